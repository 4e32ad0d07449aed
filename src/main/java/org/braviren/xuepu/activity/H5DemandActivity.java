/*
 * Shows a course page in a WebView only after a rewarded video ad has paid its reward or failed to
 * load. initData starts three things: the course-detail request, whose JSON fills courseInfoModel
 * for sharing; the banner ad; and the rewarded ad. The reward listener then either calls
 * playVideo, which configures mWebView and loads it, or finishes the activity. The nested WebView
 * and Chrome clients switch the error panel, the wait dialog, image loading and a full-screen
 * video mode on and off. A connectivity receiver is registered again on every resume and released
 * with both ads in onDestroy.
 */
package org.braviren.xuepu.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.adhub.ads.BannerAd;
import com.adhub.ads.BannerAdListener;
import com.adhub.ads.RewardedVideoAd;
import com.adhub.ads.RewardedVideoAdListener;
import com.tencent.bugly.crashreport.CrashReport;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.model.CourseInfoModel;
import org.braviren.xuepu.request.GetVideoInfoEntity;
import org.braviren.xuepu.response.VideoInfoResponse;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.utils.DeviceUtils;
import org.braviren.xuepu.utils.NetworkReceiver;
import org.braviren.xuepu.view.TitleView;
import org.selreza.com.cn.utils.assist.Network;

/**
 * h5课件
 */

public class H5DemandActivity extends TBaseActivity {

    public static final String TAG = "H5DemandActivity";
    /**
     * Intent extra key for the course id. When the extra is absent, courseId falls back to -1, and
     * that value is still sent in the detail request and the share link.
     */
    public static final String COURSE_ID = "courseId";
    protected ProgressDialog mProgressDialog;

    private WebView mWebView;
    /**
     * Start URL read from the intent. playVideo loads it, and onKeyDown treats any page whose URL
     * contains it as the starting page.
     */
    public String WebViewUrl;
    /**
     * True from playVideo until the first progress report of 100, the span in which network images
     * are blocked in mWebView's settings.
     */
    boolean blockLoadingNetworkImage = false;
    private TitleView titleView;
    private LinearLayout mLoadErrorLn;
    private TextView mReloadTv;
    private TextView mGoHomeTv;
    private NetworkReceiver networkReceiver;
    private String strPageTitle = "";

    private FrameLayout frameLayout;
    /**
     * Set only by the reward callback. onRewardedVideoAdClosed uses it to decide whether the
     * course plays or the activity closes.
     */
    private boolean hasReward = false;
    private int courseId;
    /**
     * Filled only by a successful detail response. goShare returns early while it is null.
     */
    private CourseInfoModel courseInfoModel;
    private int PaMainId;
    private String PaCode;
    private ImageView iv_jobapplyform;

    /**
     * Request code used to start ShareActivity; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE = 1008;
    /**
     * Holds the full-screen video view. It is a different container from frameLayout, which holds
     * the banner.
     */
    private FrameLayout videoFrameLayout;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.demand_h5);
        mWebView = findViewById(R.id.deman_h5_main_html);
        titleView = findViewById(R.id.deman_h5_titleview);
        // The webUrl extra must be present, because it is trimmed without a null check.
        WebViewUrl = getIntent().getStringExtra("webUrl").trim();
        courseId = getIntent().getIntExtra(COURSE_ID, -1);
        mLoadErrorLn = findViewById(R.id.deman_h5_ln_load_error_btn_html);
        mReloadTv = findViewById(R.id.deman_h5_tv_reload_html);
        mGoHomeTv = findViewById(R.id.deman_h5_tv_home_html);
        frameLayout = findViewById(R.id.deman_h5_fl);
        videoFrameLayout = findViewById(R.id.demand_h5_fl);
        //右上角分享点击监听
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShare();
            }
        });
    }

    private BannerAd bannerAd;

    /**
     * 加载广告
     */
    private void loadAd() {
        // Destroys any previous banner first, so only one BannerAd is held at a time.
        initAd();
        bannerAd = new BannerAd(H5DemandActivity.this, "YOUR_BANNER_AD_ID", bannerAdListener, 10000L);
        float screenWidthDp = getScreenWidthDp(getApplicationContext());
        // The banner height is the dp width divided by 6.4 and rounded: a width of 360.5 dp gives
        // round(56.33) = 56.
        int adHeight = Math.round(screenWidthDp / 6.4f);
        bannerAd.loadAd(screenWidthDp, adHeight, frameLayout);//加载并展示
    }

    private void destroyReward() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    /**
     * Converts the display width from pixels to dp. For example, 1080 px at density 3.0 gives 360
     * + 0.5 = 360.5, and the extra 0.5 stays in the float result. A density of zero or less is
     * treated as 1.
     */
    public float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int sw = context.getResources().getDisplayMetrics().widthPixels;
        if (density <= 0) {//防止除数为0
            density = 1;
        }
        return (sw / density) + 0.5f;//四舍五入
    }

    /**
     * 销毁横幅广告
     */
    private void initAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mReloadTv.setOnClickListener(this);
        mGoHomeTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the courseId read in setRootView. The response comes back through
        // requestJsonOnSucceed with request code 1.
        courseDetailRequest(courseId);
        loadAd();
        // The course page itself loads only from the reward listener, through playVideo.
        loadRewardAd();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 40001:
                case 40002:
                    Bundle data = msg.getData();
                    requestedOrientation = data.getInt("ACTION");
                    Log.d(TAG, "handleMessage: " + requestedOrientation);
                    break;
            }
        }
    };

    /**
     * 点击事件
     */
    @OnClick({R.id.deman_h5_tv_home_html, R.id.deman_h5_tv_reload_html})
    @Override
    public void onClick(View v) {
        // Reload belongs to the error panel shown by onReceivedError; the next page start hides
        // that panel again.
        switch (v.getId()) {
            case R.id.deman_h5_tv_reload_html:
                mWebView.reload();
                break;
            case R.id.deman_h5_tv_home_html:
                finish();
                break;
        }
    }

    /**
     * Keeps one dialog per activity. A dialog that is already showing is dismissed and shown
     * again, and any exception from showing is swallowed.
     */
    public void buildProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }

        mProgressDialog.setMessage(getString(R.string.app_wait));
        mProgressDialog.setCancelable(true);
        try {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 页面的网络异常监听
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 3000:
                    Bundle extras = msg.getData();

                    if (3001 == extras.getInt("netState"))
                        ToastorByShort("没有网络连接");
                    break;
            }
        }
    };

    /**
     * 网络异常监听
     */
    public void registerNetWorkReceiver(Handler handler) {
        // 先注销上一次注册的接收器，避免重复注册
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (Exception e) {
            }
        }
        // The receiver stays registered until the next onResume replaces it or onDestroy
        // unregisters it.
        networkReceiver = new NetworkReceiver(handler);
        IntentFilter inf = new IntentFilter();
        inf.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, inf);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on each resume. The method unregisters the previous receiver first, so
        // repeated resumes leave only one receiver.
        registerNetWorkReceiver(handler);
    }

    @Override
    public void requestJsonOnSucceed(String json, int RequestWhat) {
        super.requestJsonOnSucceed(json, RequestWhat);
        Log.d(TAG, "requestJsonOnSucceed: " + json);
        // Code 1 is the code courseDetailRequest passes to the HTTP call; other codes are ignored
        // here.
        switch (RequestWhat) {
            case 1:
                setVideoInfoJson(json);
                break;
        }
    }

    /**
     * 课程详情数据
     */
    private void setVideoInfoJson(String json) {
        VideoInfoResponse response = getTByJsonString(json,
                VideoInfoResponse.class);
        // On a failed response courseInfoModel keeps its previous value, which is null before any
        // success, so sharing stays unavailable.
        if (response.isMsg()) {
            courseInfoModel = response.getInfo().getDetailInfos();
        }
    }

    private void courseDetailRequest(int courseid) {
        GetVideoInfoEntity entity = new GetVideoInfoEntity();

        // Users who are not logged in send empty strings for the user id and code.
        if (checkIsLogin()) {
            entity.setUserID(String.valueOf(mShareUtil.getUserId()));
            entity.setCode(mShareUtil.getCode());
        } else {
            entity.setUserID("");
            entity.setCode("");
        }
        entity.setCourseID(courseid);
        entity.setPlayType(1);
        setHttpParams(entity);
        Log.d(TAG, "courseDetailRequest: " + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetCatalogByVideo, httpParams, 1);
    }

    /**
     * 分享页面
     */
    private void goShare() {
        // 课程详情尚未加载成功时无法分享
        if (courseInfoModel == null) {
            return;
        }
        String coursePic = courseInfoModel.getCoursePic();
        // For courseId 42 the link is WebCourse followed by share-open-player?courseId=42.
        String paramsLink = HttpUrlConstant.WebCourse + "share-open-player?courseId=" + courseId;
        Log.d(TAG, "goShare: " + paramsLink);
        Bundle bundle = new Bundle();
        bundle.putString("link", paramsLink);
        bundle.putString("title", courseInfoModel.getCourseName());
        bundle.putString("content",
                "百姓学，打造全民终身学习型社会！");
        bundle.putString("imgUrl", coursePic);
        bundle.putString("id", String.valueOf(courseId));
        // notFx is true when the course's isFx flag is 0. onActivityResult sets the flag to 1
        // after a share.
        bundle.putBoolean("notFx", courseInfoModel.getIsFx() == 0);
        bundle.putInt("type", 1);
        Intent intent = new Intent(aty, ShareActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Result 100001 from ShareActivity marks the course as shared, so the next share
                // sends notFx false. courseInfoModel is non-null here because goShare starts
                // ShareActivity only after checking it.
                if (resultCode == 100001) {
                    courseInfoModel.setIsFx(1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. When offline, or on the start page (a null URL or one
        // containing WebViewUrl), it goes to the base handler. On any other page it steps back in
        // the WebView history, so after following a link away, back returns toward the course page
        // first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String url = mWebView.getUrl();
            Log.d(TAG, "onKeyDown: " + url);
            Log.d(TAG, "onKeyDown: " + WebViewUrl.trim());
            if (!Network.isConnected(this)) {
                Log.d(TAG, "onKeyDown: 1");
                super.onKeyDown(keyCode, event);
                return true;
            } else {
                if (!(url == null || url.contains(WebViewUrl))) {
                    Log.d(TAG, "onKeyDown: 2");
                    mWebView.goBack();
                    return true;
                } else {
                    Log.d(TAG, "onKeyDown: 3");
                    super.onKeyDown(keyCode, event);
                    return true;
                }
            }
        } else {
            Log.d(TAG, "onKeyDown: 4");
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog, WebView, banner, rewarded ad and network receiver. Unregistering may throw
        // if the receiver was never registered, so that case is swallowed.
        dismissProgressDialog();
        mWebView.destroy();
        initAd();
        destroyReward();
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Guards the single extra loadUrl in onPageStarted. It is never reset, so that second load
     * happens once per activity.
     */
    boolean isLoadUrl = false;

    private class HWebViewClient extends WebViewClient {
        /**
         * Time of the last page start, which onPageFinished uses to compute the load duration.
         */
        long millis;

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished");
            dismissProgressDialog();

            long totalTime = System.currentTimeMillis() - millis;

            // Turns automatic image loading back on after playVideo turned it off below API 19.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "onPageStarted");

            // On the first page start the same URL is loaded again through view.loadUrl; later
            // starts skip this step.
            if (!isLoadUrl) {
                isLoadUrl = true;
                view.loadUrl(url);
            }

            millis = System.currentTimeMillis();
            // Each page start hides the error panel and shows the wait dialog. onPageFinished or
            // 100 percent progress dismisses the dialog.
            mWebView.setVisibility(View.VISIBLE);
            mLoadErrorLn.setVisibility(View.GONE);
            buildProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d(TAG, "onReceivedError: ");
            // Swaps the WebView for the error panel, whose buttons reload the page or close the
            // activity.
            mWebView.setVisibility(View.GONE);
            mLoadErrorLn.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading: " + url);
            // Every link opens in this same WebView, and returning true stops the default
            // handling.
            view.loadUrl(url);
            return true;
        }

    }

    private int requestedOrientation;

    private class HWebViewChromeClient extends WebChromeClient {

        Bundle bundle;

        public HWebViewChromeClient() {
            bundle = new Bundle();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 percent the dialog closes and the image block set by playVideo is lifted,
            // once.
            if (newProgress >= 100) {
                dismissProgressDialog();

                if (blockLoadingNetworkImage) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    blockLoadingNetworkImage = false;
                }

            }
            // The crash reporter's JavaScript monitor is set on every progress callback.
            CrashReport.setJavascriptMonitor(view, true);

            super.onProgressChanged(view, newProgress);

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);
        }

        /**
         * myView is the video view currently shown full screen, and parent is the container
         * mWebView came from, kept for onHideCustomView.
         */
        View myView = null;
        ViewGroup parent = null;
        CustomViewCallback mCustomViewCallBack;

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            Log.d(TAG, "onHideCustomView: ");
            // Acts only after onShowCustomView has run. mWebView is appended back to its old
            // parent with no index, so it lands after any siblings rather than at its former
            // position.
            if (myView != null) {
                videoFrameLayout.removeAllViews();
                parent.addView(mWebView);
                videoFrameLayout.setVisibility(View.GONE);
                myView = null;
                quitFullScreen();
            }
        }

        @Override
        public void onShowCustomView(View ChildView, CustomViewCallback callback) {
            super.onShowCustomView(ChildView, callback);
            Log.d(TAG, "onShowCustomView: ");
            // The parent is saved before mWebView is detached, because onHideCustomView must add
            // it back there.
            parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            videoFrameLayout.addView(ChildView);
            videoFrameLayout.setVisibility(View.VISIBLE);
            this.myView = ChildView;
            setFullScreen();
        }
    }

    /**
     * Hides the title bar, locks landscape and sets the window full screen; quitFullScreen undoes
     * each of these steps.
     */
    private void setFullScreen() {
        titleView.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() {
        titleView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // This clears only the FULLSCREEN flag set in setFullScreen and keeps the other flags.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        // Also clears the LAYOUT_NO_LIMITS window flag if it is set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int PHOTO_PICKED_WITH_DATA = 1001;

    public static int CAMERA_WITH_DATA = 1002;

    /**
     * Configures mWebView and loads WebViewUrl. The reward listener calls it when the ad fails to
     * load, or when the ad closes after a reward. Network images are held back until loading
     * reaches 100 percent, and the screen is locked to portrait until a custom video view goes
     * full screen.
     */
    private void playVideo() {
        Log.d(TAG, WebViewUrl);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);// 提供javascript定位
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);// 不支持手势缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends an app marker and the app version to the default user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() +
                " HAIER-APP-AGENT/" + DeviceUtils.getAppVersion(this));
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // 加载前先阻塞网络图片，页面加载完成后再放开
        webSettings.setBlockNetworkImage(true);
        blockLoadingNetworkImage = true;
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Below API 19 images start switched off and are turned on in onPageFinished.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The clients are set before loadUrl so that the first page start reaches onPageStarted.
        mWebView.setWebViewClient(new HWebViewClient());
        mWebView.setWebChromeClient(new HWebViewChromeClient());
        mWebView.loadUrl(WebViewUrl);
        // 屏蔽长按
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so the WebView's default long-press
                // handling does not run.
                return true;
            }
        });
    }

    /**
     * Shows the banner container when an ad loads and hides it when the ad is closed. Failures are
     * only logged.
     */
    BannerAdListener bannerAdListener = new BannerAdListener() {

        @Override
        public void onAdLoaded() {
            frameLayout.setVisibility(View.VISIBLE);
            Log.d(TAG, "onAdLoaded: 广告加载完成");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed:广告关闭");
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick: 广告点击");
        }

        @Override
        public void onAdShown() {
            Log.d(TAG, "onAdShown: 广告展示");
        }

        @Override
        public void onAdFailed(int statusCode) {
            Log.d(TAG, "onAdFailed: 广告加载失败，错误码：" + statusCode);

        }
    };

    private RewardedVideoAd rewardedVideoAd;

    private void loadRewardAd() {
        // Any previous rewarded ad is destroyed before a new one is created and loaded.
        destroyReward();
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_REWARD_AD_ID", rewardedVideoAdListener, 10000L, 1);
        rewardedVideoAd.loadAd();
    }

    /**
     * Decides whether the course opens. A loaded ad is shown at once, and a failed load plays the
     * course directly. Closing the ad plays the course only if onRewarded fired first; otherwise a
     * toast appears and the activity finishes.
     */
    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

        @Override
        public void onRewarded() {
            Log.d("reward", "onRewarded: 获取奖励");
            hasReward = true;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d("reward", "onRewardedVideoAdLoaded: 加载成功");
            showAd();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            Log.d("reward", "onRewardedVideoAdFailedToLoad: " + "加载失败" + errorCode);
            playVideo();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.d("reward", "onRewardedVideoAdClosed: 广告关闭");
            if (hasReward) {
                playVideo();
            } else {
                ToastorByShort("广告未观看完成，无法进行学习");
                finish();
            }
        }

        @Override
        public void onRewardedVideoAdShown() {
            Log.d("reward", "onRewardedVideoAdShown: 广告展示");
        }

        @Override
        public void onRewardedVideoClick() {
            Log.d("reward", "onRewardedVideoClick: 广告点击");
        }
    };

    private void showAd() {
        // Shows the ad only when it exists and reports that it has loaded.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.showAd(this);
        }
    }

}
