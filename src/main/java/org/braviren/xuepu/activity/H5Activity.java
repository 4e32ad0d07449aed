/*
 * Hosts a web page in a WebView and bridges it to the app's native screens. The URL comes from the
 * "webUrl" intent extra and is kept in a static field. HWebViewClient uses it to keep same-host
 * links inside the WebView and to decide what the back key does. Two JavaScript interface objects
 * let the page finish the screen, open login, registration, course, share or camera screens, or
 * log out. Page-load callbacks drive a shared progress dialog, an error layout and the deferred
 * loading of network images. A connectivity receiver is registered on the first resume and
 * unregistered in onDestroy.
 */
package org.braviren.xuepu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.utils.DeviceUtils;
import org.braviren.xuepu.utils.NetworkReceiver;
import org.braviren.xuepu.view.TitleView;
import org.selreza.com.cn.utils.ShareName;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.assist.Network;

/**
 * H5页面
 */
public class H5Activity extends TBaseActivity implements  View.OnClickListener {

    /**
     * Webview
     */
    private WebView mWebView; // 加载Html网页的WebView对象

    private TitleView titleView;
    /**
     * Static, so it holds the URL of the most recently built H5Activity and is shared by every
     * instance; both the link filter and the back-key check compare against it.
     */
    public static String WebViewUrl;

//拍照
    public static int PHOTO_PICKED_WITH_DATA = 1001; // 相册选择
    public static int CAMERA_WITH_DATA = 1002; // 相机拍摄

    private File[] files;   // 上传的文件数组  可以上传多张

    private List<String> paths = new ArrayList<String>();   // 路径

    /**
     * LinearLayout
     */
    private LinearLayout mLoadErrorLn; // 加载失败显示

    /**
     * TextView
     */
    private TextView mReloadTv; // 重新加载
    private TextView mGoHomeTv; // 返回首页
    /**
     * Reset to false by mHandler whenever a plain message reaches its handleMessage.
     */
    private static boolean isExit = false;

    private int PaMainId; // 附件编号
    private String PaCode ; // 附件编码

    private ImageView iv_jobapplyform;

    /**
     * True while network images are blocked; onProgressChanged clears it at 100 percent so images
     * are unblocked only once.
     */
    boolean blockLoadingNetworkImage = false;

    /**
     * Holds the latest title reported by the page and is copied into the title bar.
     */
    private String strPageTitle = "";

    /**
     * Stays null until the first onResume; onDestroy unregisters it only when it is non-null.
     */
    private NetworkReceiver networkReceiver;

    /**
     * ProgressDialog
     */
    protected ProgressDialog mProgressDialog; // 加载进度对话框
    /**
     * Created on the main thread, so it is bound to the main looper and is used to move work off
     * the JavaScript bridge thread. Runnables posted to it run their own code and do not reach
     * handleMessage.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            isExit = false;
        }
    };

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_h5);
        mWebView = findViewById(R.id.wv_main_html); // 加载Html网页的WebView对象
        titleView = findViewById(R.id.h5_titleview);
        // Null when the extra is absent; loadUrl below then falls back to a fixed address.
        WebViewUrl = getIntent().getStringExtra("webUrl");
        mLoadErrorLn = findViewById(R.id.ln_load_error_btn_html);

        mReloadTv = findViewById(R.id.tv_reload_html);
        mGoHomeTv = findViewById(R.id.tv_home_html);
        // Starts visible; the first onPageStarted hides it again.
        mLoadErrorLn.setVisibility(View.VISIBLE);

        WebSettings mWebSettings = mWebView.getSettings(); // WeiVew的设置
        mWebSettings.setJavaScriptEnabled(true);  //运行执行js脚本

        mWebSettings.setAllowFileAccess(true);//允许访问文件

        mWebSettings.setGeolocationEnabled(true);

        //设置支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        //设置不支持缩放
        mWebSettings.setSupportZoom(false);

        mWebSettings.setPluginState(WebSettings.PluginState.ON);

        //允许js自动打开窗口
        mWebSettings .setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends the app version to the default user agent string, so every request the page
        // makes carries it.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " HAIER-APP-AGENT/" + DeviceUtils.getAppVersion(this));

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mWebSettings.setDefaultTextEncodingName("utf-8");

        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);


        // 首次加载的时候，阻塞图片加载，当渲染第一页面后开启图片加载
        mWebSettings.setBlockNetworkImage(true);
        // Network images are held back until the first page reaches full progress, so layout
        // renders first.
        blockLoadingNetworkImage = true;

        // 加载布局和加载图片
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Below API 19, automatic image loading starts off and is switched on in onPageFinished.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }

        // Both names expose the same methods, and only those marked @JavascriptInterface. The page
        // may call them through either name.
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "AndroidPickPhoto");
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "APPH5Interface");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mWebView.setWebViewClient(new HWebViewClient());
        mWebView.setWebChromeClient(new HWebViewChromeClient());
        // An empty or null URL loads the fallback address instead.
        mWebView.loadUrl((TextUtils.isEmpty(WebViewUrl) ? "www.baidu.com" : WebViewUrl)); // 加载在线网页

        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not start.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }
    /**
     * JavaScriptInterface
     * @description:  js交互
     */
    public class JavaScriptInterface {
        Context mContxt;
        public JavaScriptInterface (Context context){
            mContxt = context;
        }

        @JavascriptInterface
        public void upLoadPhoto(int id, String code) {
            // Saves the id and code into the "settings" preferences as UserID and Code. commit()
            // writes synchronously, so the values are stored before the camera screen opens.
            SharedPreferences.Editor editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
            editor.putInt("UserID", id);
            editor.putString("Code", code);
            editor.commit();
            // Bridge methods run off the UI thread, so the camera launch is posted to the
            // main-thread handler.
            mHandler.post(new Runnable() {
                public void run() {
                    uploadPhoto();
                }
            });

        }

        @JavascriptInterface
        public void GoUrl(int value) {
            // Values 0 and 1 both close the screen; any other value does nothing.
            switch (value) {
                case 0:
                    finish();
                    break;
                case 1:
                    finish();
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public void GoSkillData() {
            startNextActivity(DataBaseActivity.class, true);
        }


        @JavascriptInterface
        public void GoLogOut() {
            // Blanks the saved registration time before opening the login screen.
            SharedPreferencesUtil mSpUtil = new SharedPreferencesUtil(H5Activity.this); // shareed存储工具类
            mSpUtil.saveData(ShareName.RegisterTime, ""); // 注册的时间
            startNextActivity(LoginActivity.class, true);
        }

        @JavascriptInterface
        public void GoRegister(){
            startNextActivity(RegisterActivity.class, true);
        }

        @JavascriptInterface
        public void GoLogin(){
            startNextActivity(LoginActivity.class, true);
        }

        @JavascriptInterface
        public void GoMyClass(){
            H5Activity.this.finish();
        }

        @JavascriptInterface
        public void GoCourse(int courseId, int courseType){
            // Nothing happens unless checkIsLogin() returns true.
            if (checkIsLogin()) {
                Bundle bundle = new Bundle();
                bundle.putInt("CourseID", courseId);
                bundle.putInt("webUrl", courseId);
                // Type 2 opens the PDF viewer. Every other type goes to the video screen, with the
                // type passed as "playState".
                if (courseType == 2) {
                    startNextActivity(bundle, PdfPlayActivity.class);
                }else {
                    bundle.putInt("playState", courseType);
                    startNextActivity(bundle, DemanVideoActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void PlayVideo(int vid, int courseId) {
        }

        @JavascriptInterface
        public void shareUrlInfo(String shareUrl, String tile) {
            Bundle mBundle = new Bundle();
            mBundle.putString("link", shareUrl);
            mBundle.putString("title", tile);
            mBundle.putString("content", shareUrl);

            String courseId = "";

            // 13 is the length of "class/course/", so the id is everything after it. For example,
            // ".../class/course/42" gives "42" with type 1.
            if(shareUrl.indexOf("class/course/") != -1){

                courseId = shareUrl.substring(shareUrl.indexOf("class/course/") + 13);
                mBundle.putInt("type", 1);
            } else {
                // 14 is the length of "teacherdetail/". The id runs from just after it up to the
                // last seven characters of the URL, which are dropped; type 2.
                courseId = shareUrl.substring(shareUrl.indexOf("teacherdetail/") + 14, shareUrl.length() - 7);
                mBundle.putInt("type", 2);
            }
            mBundle.putString("id",courseId);
            startNextActivity(mBundle, ShareActivity.class);
        }
    }

    /**
     * WebViewClient
     */
    private class HWebViewClient extends WebViewClient {

        /**
         * Time of the last onPageStarted, read again in onPageFinished.
         */
        long millis;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) { // 重写点击动作,本站页面用webview载入,外站交给浏览器
            // Links only stay in the WebView when their host equals the host of WebViewUrl. When
            // WebViewUrl is null, every link goes to an external handler.
            if (WebViewUrl != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewUrl).getHost())) {
                view.loadUrl(url);
            } else {
                // If no app can handle the URL, the exception is swallowed and the click does
                // nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
            }
            // Always returning true means the WebView never navigates by itself; every load goes
            // through the branches above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i("webView", "onPageStarted");
            // Only on the very first page start is the same URL loaded once more; the flag stops
            // this from repeating.
            if(!isLoadUrl){
                isLoadUrl = true;
                view.loadUrl(url);
            }
            millis = System.currentTimeMillis();

            // This undoes the hiding done by onReceivedError, so a reload that succeeds shows the
            // page again.
            mWebView.setVisibility(View.VISIBLE);
            mLoadErrorLn.setVisibility(View.GONE); // 图标层加载失败显示
            // The dialog is closed in onPageFinished or when progress reaches 100.
            buildProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("webView", "onPageFinished");
            dismissProgressDialog();
            long now = System.currentTimeMillis();
            long delay = now - millis;

            // Turns on automatic image loading that was left off on older API levels; on API 19+
            // it is already true, so nothing changes.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Swaps the page for the error layout, whose reload and home buttons are handled in
            // onClick.
            mWebView.setVisibility(View.GONE);
            mLoadErrorLn.setVisibility(View.VISIBLE);
        }

        @SuppressLint("NewApi")
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    private class HWebViewChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 percent the dialog is closed and, on the first page only, network images are
            // unblocked.
            if(newProgress >= 100){
                dismissProgressDialog();
                if (blockLoadingNetworkImage) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    blockLoadingNetworkImage = false;
                }
            }
            // Runs on every progress update, so the crash reporter's JavaScript monitor is
            // attached to the current page.
            CrashReport.setJavascriptMonitor(view, true);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        // 获取网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Stored so the last reported title stays available after the callback.
            strPageTitle = title;

            //显示标题
            titleView.setTitleTv(strPageTitle);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mReloadTv.setOnClickListener(this);
        mGoHomeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_reload_html:
                // Reloading fires onPageStarted again, which hides the error layout and shows the
                // dialog.
                mWebView.reload(); // 重新加载网页

                break;

            case R.id.tv_home_html:
                // 返回首页
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * @description: 显示加载进度对话框
     */
    public void buildProgressDialog() {
        // A single dialog is created lazily and reused for every page load.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(H5Activity.this);
        }
        mProgressDialog.setMessage(getString(R.string.app_wait));
        mProgressDialog.setCancelable(true);
        try {
            // A dialog that is already showing is dismissed first, so show() restarts it. Any
            // exception from showing is ignored.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * @description: 消失进度对话框
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, but the guard in registerNetWorkReceiver registers the receiver
        // only once. Its messages go to the handler field.
        registerNetWorkReceiver(handler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // The WebView is destroyed after the dialog is closed. Afterwards the receiver is
        // unregistered, and any exception from that is ignored.
        mWebView.destroy();
        if(networkReceiver!=null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch(Exception e1) {
            }
        }
    }

    public void registerNetWorkReceiver(Handler mHandler) {
        if (networkReceiver != null) { // 已注册的接收器沿用到onDestroy注销
            return;
        }
        networkReceiver = new NetworkReceiver(mHandler);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Receives messages from NetworkReceiver. Only what 3000 combined with netState 3001 shows a
     * toast; every other value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 网络状态变化，无网络时提示
            if (msg.what == 3000) {
                Bundle data = msg.getData();
                // Reads 0 when the bundle has no "netState" key, which falls through to the
                // default branch.
                int netState = data.getInt("netState");
                switch (netState) {
                    case 3001:
                        ToastorByShort("没有网络连接");
                        break;

                    default:
                        break;
                }
            }
        }

    };

    /**
     * @description: 按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String currentUrl = mWebView.getUrl();
            // With no connection, back skips WebView history and goes straight to the default back
            // behaviour.
            if (Network.isConnected(H5Activity.this) == false) {
                super.onKeyDown(keyCode, event);
                return true;
            }

            // While the current URL does not contain the starting URL, back steps through WebView
            // history. Once it does, back goes to the default handling.
            if (mWebView.getUrl() !=null && WebViewUrl != null && !mWebView.getUrl().contains(WebViewUrl)) {
                mWebView.goBack();
                return true;
            }

            super.onKeyDown(keyCode, event);
            return true;
        } else {
            // Every other key is passed to the superclass, and true is returned no matter what.
            super.onKeyDown(keyCode, event);
            return true;
        }
    }

    /**
     * @description: 清除webview缓存
     */
    public void clearWebViewCache() {
        try {
            // Deletes the app's two WebView database files by name; any failure is only printed.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read in onPageStarted; it starts false, so the first page start triggers the extra load.
     */
    boolean isLoadUrl = false;

    /**
     *@Description 拍照
     */
    private void uploadPhoto(){

        // Request code 1010 is the value onActivityResult checks before reloading.
        Intent intent=new Intent();
        intent.putExtra("flag", 1);
        intent.setClass(this, CameraActivity.class);
        startActivityForResult(intent, 1010);

    }

    /**
     * Results other than RESULT_OK and 12 are ignored. For request 1010, the page is reloaded 1000
     * ms later through a new handler on the main thread, so the page can fetch what the camera
     * screen produced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CameraActivity answers a taken photo with result code 12
        if (resultCode != Activity.RESULT_OK && resultCode != 12) {
            return;
        }

        else if(requestCode == 1010){
            //延时refresh刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            },1000);

        }
    }
}
