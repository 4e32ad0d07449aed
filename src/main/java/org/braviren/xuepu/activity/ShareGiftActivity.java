/*
 * Shows a share-for-gift screen: on start it posts the user id with request code 1, keeps the
 * returned ShareGiftModel and shows its roles text. The stored model then feeds both actions. The
 * row opens QRCodeActivity with its share URL, key and name, and the button opens ShareActivity
 * with the share URL as the link.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.ShareGiftModel;
import org.braviren.xuepu.request.UserInfoRequest;
import org.braviren.xuepu.response.ShareGiftResponse;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.view.TitleView;

public class ShareGiftActivity extends TBaseActivity {

    @Bind(R.id.activity_share_gift_titleview)
    TitleView titleview;
    @Bind(R.id.share_gift_tip_tv)
    TextView tipsTv;
    private ShareGiftModel shareGiftModel;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_share_gift);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        requestData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @OnClick({R.id.share_gift_ll, R.id.share_gift_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_gift_ll:
                // Taps before the reply has arrived do nothing, as there is no model yet.
                if (shareGiftModel == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("QRCodeStr", shareGiftModel.getShareUrl());
                bundle.putString("OrangeKey", shareGiftModel.getOrangeKey());
                bundle.putString("RealName", shareGiftModel.getRealName());
                startNextActivity(bundle, QRCodeActivity.class);
                break;
            case R.id.share_gift_btn_tv:
                goShare();
                break;
            default:
                break;
        }
    }

    private void requestData() {
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.setUserId(mShareUtil.getUserId());
        // The request object goes through setHttpParams before httpParams is posted.
        setHttpParams(userInfoRequest);
        // Request code 1 is the one requestJsonOnSucceed checks for.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.FOR_SHARE, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String jsonstring, int requestCode) {
        super.requestJsonOnSucceed(jsonstring, requestCode);
        if (requestCode == 1) {
            ShareGiftResponse shareGiftResponse = getTByJsonString(jsonstring,
                    ShareGiftResponse.class);
            // The model is kept for later taps on the row and the share button.
            shareGiftModel = shareGiftResponse.getInfo();
            tipsTv.setText(shareGiftModel.getRoles());
        }

    }

    private void goShare() {
        String shareUrl = shareGiftModel.getShareUrl();
        Bundle bundle = new Bundle();
        // The link is the share URL from the model; title and content are fixed texts, imgUrl is
        // empty and type is 1.
        bundle.putString("link", shareUrl);
        bundle.putString("title", "梦想从学习开始！");
        bundle.putString("content", "知行网，打造全民终身学习型社会！");
        bundle.putString("imgUrl", "");
        bundle.putInt("type", 1);
        startNextActivity(bundle, ShareActivity.class);
    }
}
