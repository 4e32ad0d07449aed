/*
 * Shows one announcement passed in the launching extras. setRootView reads the item, source flag
 * and title, fills the headline and publish time and loads the item's HTML body, and finishes the
 * activity when the extras or the item are missing. initData then sets the title, adds a share
 * button when source is not 0, and attaches the web view clients. These clients show a progress
 * dialog from page start to page finish and lift the network image block at full progress, using
 * the flag they share with initWebView.
 */
package org.braviren.xuepu.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.model.AnnounAndRecruit;
import org.braviren.xuepu.share.ShareActivity;
import org.selreza.com.cn.utils.StringUtils;
import org.braviren.xuepu.view.HWebView;
import org.braviren.xuepu.view.TitleView;
import org.selreza.com.cn.UiHelp;

public class AnnouncementDetails extends TBaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.tv_announcement_title)
    TextView tvAnnouncementTitle;
    @Bind(R.id.tv_announcement_source)
    TextView tvAnnouncementSource;
    @Bind(R.id.tv_announcement_content)
    HWebView mWebView;

    /**
     * Set in initWebView and cleared by onProgressChanged the first time progress reaches 100, so
     * images are unblocked at most once each time it is set.
     */
    private boolean blockLoadingNetworkImage = false;
    private AnnounAndRecruit announAndRecruit = null;
    private int source = 0;
    private String title = "";
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_announcement_details);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            announAndRecruit = (AnnounAndRecruit) bundle.getSerializable("announAndRecruit");
            // source is 0 when the extra is absent, which initData takes as no share button.
            source = bundle.getInt("source", 0);
            title = bundle.getString("title");
            if(announAndRecruit != null){
                tvAnnouncementTitle.setText(announAndRecruit.getTitle());
                tvAnnouncementSource.setText(announAndRecruit.getPublishTime());
                // With a null base URL, relative links in the body have no page origin to resolve
                // against; the body goes through StringUtils.getNewContent first and is then read
                // as UTF-8 HTML.
                mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(announAndRecruit.getContent()), "text/html", "utf-8", null);
            }else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void initData() {
        super.initData();
        if (source == 0) {
            titleView.getRightImg().setVisibility(View.GONE);
        } else {
            titleView.getRightImg().setVisibility(View.VISIBLE);
            titleView.getRightImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The share link is the share prefix with the item id appended, so id 42 gives
                    // RECTUIT_SHARE followed by 42; the same string is sent as both link and
                    // content.
                    String url = HttpUrlConstant.RECTUIT_SHARE + announAndRecruit.getId();
                    bundle.putString("link", url);
                    bundle.putString("title", announAndRecruit.getTitle());
                    bundle.putString("content", url);
                    bundle.putString("id", String.valueOf(announAndRecruit.getId()));
                    bundle.putInt("type", 1);
                    startNextActivity(bundle, ShareActivity.class);
                }
            });
        }
        titleView.setTitleTv(title);
        initWebView();
    }

    private void initWebView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // WebView加载前设置Bolck标志
        blockLoadingNetworkImage = true;
        mWebView.setWebViewClient(new HWebViewClient());
        mWebView.setWebChromeClient(new HWebViewChromeClient());
        // Returning true consumes every long press, so the web view shows no text selection or
        // context menu.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed, and the progress dialog is dismissed so it does
        // not outlive the activity.
        super.onDestroy();
        // Passing true also removes cached files on disk; destroy comes last because the web view
        // may not be used after it.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.clearView();
        mWebView.destroy();
        uihelp.cancleProgressDialog();

    }

    /**
     * Keeps all navigation inside this web view and shows the progress dialog while each page
     * loads.
     */
    class HWebViewClient extends WebViewClient {

        long millis;

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps links in this web view instead of
            // handing them to another app such as a browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            millis = System.currentTimeMillis();
            mWebView.setVisibility(View.VISIBLE);
            if (uihelp == null) {
                uihelp = new UiHelp(AnnouncementDetails.this);
            }
            uihelp.buildProgressDialog("加载中");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            long currentTime = System.currentTimeMillis();
            long deleteTime = currentTime - millis;
            uihelp.cancleProgressDialog();
            // Turns automatic image loading back on only when it had been switched off; otherwise
            // the setting is left as it is.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int code, String description, String url) {
            super.onReceivedError(webView, code, description, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书无效时停止加载
        }
    }

    /**
     * Leaves JavaScript alert, prompt and confirm to the default handling and adds only the image
     * unblocking step on progress.
     */
    class HWebViewChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);

        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100; with reports of 40, 100 and 100, images are unblocked
            // at the first 100 and the cleared flag skips the second.
            if (newProgress >= 100 && blockLoadingNetworkImage) {
                //网页图片加载
                mWebView.getSettings().setBlockNetworkImage(false);
                blockLoadingNetworkImage = false;
            }
        }
    }
}
