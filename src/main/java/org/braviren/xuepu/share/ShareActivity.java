/*
 * Lets the user send a course link through the system share chooser and, for a course not shared
 * before, claims share points from the server. setRootView reads the link, texts, course id and
 * notFx flag from the extras; the send button builds an ACTION_SEND intent and starts the chooser
 * for a result. Whatever the chooser returns, onShared either posts the points request or finishes
 * at once; a successful reply sets RESULT_SHARED, and any reply or error then finishes the screen.
 */
package org.braviren.xuepu.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;
import org.braviren.xuepu.request.ShareResquest;
import org.braviren.xuepu.response.BaseResponse;

/**
 * 分享页：通过系统分享发送标题、内容和链接。课程首次分享（notFx）后向服务器领取分享积分，
 * 并以100001返回调用页
 */
public class ShareActivity extends TBaseActivity {
    public static final int RESULT_SHARED = 100001;
    private static final int REQUEST_SHARE = 1;

    private String link;
    private String title;
    private String content;
    private String id;
    //课程未分享过，分享后可得积分
    private boolean notFx;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_share);
        Bundle bundle = getIntent().getExtras();
        // Without extras the strings stay null and notFx stays false, so no points are claimed.
        if (bundle != null) {
            link = bundle.getString("link", "");
            title = bundle.getString("title", "");
            content = bundle.getString("content", "");
            id = bundle.getString("id", "");
            notFx = bundle.getBoolean("notFx", false);
        }
        ((TextView) findViewById(R.id.share_title_tv)).setText(title);
        ((TextView) findViewById(R.id.share_content_tv)).setText(content);
        findViewById(R.id.share_send_tv).setOnClickListener(this);
        findViewById(R.id.share_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_send_tv:
                share();
                break;
            case R.id.share_cancel_tv:
                finish();
                break;
        }
    }

    /**
     * The link is added to the text unless the content already is the link.
     */
    private void share() {
        // Example: content "Java" and link L give "Java\nL"; null content, or content equal to L,
        // gives L alone.
        String text = content == null || content.equals(link) ? link : content + "\n" + link;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        // Started for a result only to learn when the chooser closes; the result code is not read.
        startActivityForResult(Intent.createChooser(intent, "分享到"), REQUEST_SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            // Any result, a cancel included, leads here.
            onShared();
        }
    }

    /**
     * Only a course not shared before earns points; request code 1 routes the reply.
     */
    private void onShared() {
        if (notFx && !TextUtils.isEmpty(id) && getIsLogin()) {
            ShareResquest request = new ShareResquest();
            request.setUserId(mShareUtil.getUserId());
            request.setCode(mShareUtil.getCode());
            // id must be numeric, as parseInt throws NumberFormatException otherwise; emptiness is
            // checked above.
            request.setCourseId(Integer.parseInt(id));
            setHttpParams(request);
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SharePointUpdate, httpParams, 1);
        } else {
            finish();
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int tag) {
        super.requestJsonOnSucceed(json, tag);
        if (tag == 1) {
            BaseResponse response = getTByJsonString(json, BaseResponse.class);
            if (response != null && response.isMsg()) {
                ToastorByShort(TextUtils.isEmpty(response.getMessage()) ? "分享成功" : response.getMessage());
                // RESULT_SHARED reaches the calling page only on a successful reply; otherwise the
                // default canceled result stays.
                setResult(RESULT_SHARED);
            }
            finish();
        }
    }

    @Override
    public void requestJsonOnError(int tag) {
        super.requestJsonOnError(tag);
        // A failed request still closes the screen, with no points result.
        finish();
    }
}
