package org.braviren.xuepu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 
 * @ClassName: WXEntryActivity
 * @Description: 微信分享
 */
public class WXEntryActivity extends WXCallbackActivity {

}
