package org.braviren.xuepu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 显示公告/招聘内容的WebView。Runs scripts, reads text as utf-8 and blocks network images until the
 * page's client unblocks them (AnnouncementDetails does at full progress), so text shows first.
 */
public class HWebView extends WebView {

    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(true);
    }
}
