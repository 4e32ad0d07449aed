/*
 * Hosts a Cordova web view and lets its page reach native data through a JavaScript bridge named
 * myjs. The page URL comes from the intent's webUrl extra and is loaded only if Cordova's plugin
 * manager allows navigation to it. The bridge serves user fields from shared preferences, and
 * opens the gallery or the camera page. Images that come back are turned into base64 PNG strings
 * in mPictureBase64List. After each import the page is told the new count through showMsg, and it
 * then reads entries by index with getImage. As a CordovaInterface, the activity first passes
 * activity results to a plugin that is waiting for one.
 */
package org.braviren.xuepu.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.alibaba.fastjson.JSON;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.UserEntity;
import org.selreza.com.cn.utils.ShareName;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class CordovaWebActivity extends TBaseActivity implements CordovaInterface{

    /**
     * A cached pool handed to Cordova plugins through getThreadPool; it adds threads on demand and
     * reuses idle ones.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    //调用cordova的组件，webview
    protected SystemWebView appView;
    //webview地址
    private String WebViewUrl;
    /**
     * Request code for the plugin in activityResultCallback; onActivityResult compares each
     * result's code against it before any image handling.
     */
    protected int activityResultRequestCode;
    protected CordovaPlugin activityResultCallback;
    /**
     * One dialog is reused for the loading spinner and the spinners the page opens;
     * buildProgressDialog makes a new one only if this is null.
     */
    protected ProgressDialog dialog;

    /**
     * Read by most bridge getters by key; getUserInfo uses the base class's mShareUtil instead.
     */
    private SharedPreferencesUtil shareUtil;

    //选择的图片列表
    private ArrayList<String> mSelectPathList;
    //选择的图片转化成BASE64后的存储列表
    private ArrayList<String> mPictureBase64List;

    /**
     * Request code for the gallery picker; the camera page uses 1010. A plugin result with the
     * same code would be taken by the plugin branch first.
     */
    private static final int REQUEST_IMAGE = 11002;
    private static final int CODE_FOR_WRITE_PERMISSION_PHOTO = 11003;
    private static final int CODE_FOR_WRITE_PERMISSION_CAREMA = 11004;

    //test
    private ImageView imgBtn;

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.activity_cordova_web);
        shareUtil = new SharedPreferencesUtil(this);
        //test
        imgBtn = findViewById(R.id.img_btn);

        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        // A tap fills the list with three placeholder strings and calls the page's showMsg with
        // the count 3.
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPictureBase64List.clear();
                mPictureBase64List.add("one");
                mPictureBase64List.add("two");
                mPictureBase64List.add("three");
                appView.loadUrl("javascript:showMsg(\"" + mPictureBase64List.size() + "\")");
            }
        });
        //实例化cordova控件
        appView = findViewById(R.id.tutorialView);
        //使webview支持启用javascript
        appView.getSettings().setJavaScriptEnabled(true);
        //支持文件访问
        appView.getSettings().setAllowFileAccess(true);
        appView.getSettings().setAllowFileAccess(true);
        //添加javaScript的对象，供H5调用
        appView.addJavascriptInterface(new JavaScriptInterface(this),"myjs");

        // config.xml supplies the plugin entries and preferences that init needs, so it has to be
        // parsed first.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        // Wraps the same appView that carries the myjs bridge, so Cordova and the bridge work on
        // one web view.
        org.apache.cordova.CordovaWebView cordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(appView));
        // init() sets up plugins
        cordovaWebView.init(new CordovaInterfaceImpl(this), parser.getPluginEntries(), parser.getPreferences());
        // after init, which turns these on: no file page reaches other files or sites
        appView.getSettings().setAllowFileAccessFromFileURLs(false);
        appView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //Get URL from intent
        WebViewUrl = getIntent().getStringExtra("webUrl");
        // Load url: only a page that config.xml lets navigate, since its bridges hand out the user
        if (WebViewUrl == null || !cordovaWebView.getPluginManager().shouldAllowNavigation(WebViewUrl)) {
            // A missing or disallowed URL closes the screen, and the return skips the rest of
            // setup.
            finish();
            return;
        }
        appView.loadUrl(WebViewUrl);
        // The spinner stays up until the page calls dissmissDialog, or until the user cancels it,
        // since buildProgressDialog makes it cancelable.
        buildProgressDialog("正在加载，请稍等...");
        appView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        Toast.makeText(CordovaWebActivity.this, "keyBack", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the key unconsumed, so normal back handling still runs
                // after the toast.
                return false;
            }
        });
        mPictureBase64List = new ArrayList<>();

    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Override
    public Object onMessage(String id, Object data) {
        // Only the "exit" message closes the activity; every other id is ignored and null is
        // returned.
        if("exit".equals(id)){
            super.finish();
        }
        return null;
    }

    //打开我们自己的相机页面
    private void goToPhoto() {
        Intent intent = new Intent();
        intent.putExtra("flag",1);
        intent.setClass(this, CameraActivity.class);
        // Request code 1010 sends the camera result to the branch in onActivityResult that reads
        // the result extra.
        startActivityForResult(intent, 1010);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        CordovaPlugin callback = this.activityResultCallback;
        // A waiting plugin with a matching code gets the result and is cleared first, so it is
        // called only once and the image branches are skipped.
        if (callback != null && requestCode == this.activityResultRequestCode) {
            this.activityResultCallback = null;
            callback.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        // Only result codes 12 and RESULT_OK reach the image branches; any other result is
        // dropped.
        switch (resultCode) {
            case 12: // CameraActivity answers a taken photo with result code 12
            case Activity.RESULT_OK:
                if (requestCode == REQUEST_IMAGE && intent != null) {
                    // 相册选择的图片（一张或多张）转成BASE64
                    mSelectPathList = new ArrayList<>();
                    // Multi-select answers come in ClipData, while a single pick may come only in
                    // getData. For example, three images give a clip with three URIs, and getData
                    // is ignored.
                    ClipData clip = intent.getClipData();
                    for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                        mSelectPathList.add(clip.getItemAt(i).getUri().toString());
                    }
                    if (clip == null && intent.getData() != null) {
                        mSelectPathList.add(intent.getData().toString());
                    }
                    for (String path : mSelectPathList) {
                        // try-with-resources closes each stream. An image that throws IOException
                        // or does not decode is left out, and the rest still load.
                        try (InputStream in = getContentResolver().openInputStream(Uri.parse(path))) {
                            Bitmap bmp = BitmapFactory.decodeStream(in);
                            if (bmp != null) {
                                // Every image is re-encoded as PNG before base64, so the list
                                // holds PNG data whatever the source format.
                                mPictureBase64List.add(new String(Base64.encode(Bitmap2Bytes(bmp))));
                            }
                        } catch (IOException e) {
                        }
                    }
                    // The page is told the total count, not how many were just added.
                    appView.loadUrl("javascript:showMsg(\""+mPictureBase64List.size() +"\")");
                }
                if (requestCode == 1010) {
                    if(intent != null){
                        Bitmap bmp = intent.getParcelableExtra("result");
                        String imgName = intent.getStringExtra("imgUrl");
                        // The camera page's Bitmap from the result extra goes through the same PNG
                        // and base64 encoding as gallery images.
                        byte[] bytes = Bitmap2Bytes(bmp);
                        String s = new String(Base64.encode(bytes));

                        // Guard for a result arriving while the list was never created.
                        if(mPictureBase64List == null){
                            mPictureBase64List = new ArrayList<>();
                        }
                        mPictureBase64List.add(s);
                        appView.loadUrl("javascript:showMsg(\""+mPictureBase64List.size() +"\")");
                    }

                }
                break;
        }
    }

    public void buildProgressDialog(String message){
        if(dialog == null){
            dialog = new ProgressDialog(this);
        }
        // An already showing dialog just gets the new message.
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void cancleProgressDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
    /**
     * 供H5调用的JS接口，
     * android 4.2之后的版本方法必须要加@JavascriptInterface注解,否则无法调用
     */
    public class JavaScriptInterface{
        /**
         * Stored but unused; the methods work through the outer activity.
         */
        Context context;
        public JavaScriptInterface(Context c){
            context = c;
        }

        /*
         *通过JS调用这个方法-直接前往我们自己的相机界面
         */
        @JavascriptInterface
        public void goCarema(){
            goToPhoto();
        }
        /**
         * JS获取这个User的对象，以JSON字符串交给页面（桥只能传字符串）
         * @return
         */
        @JavascriptInterface
        public String getUserInfo(){
            // Built from the base class's mShareUtil, unlike the getters below, which read
            // shareUtil.
            UserEntity user = new UserEntity();
            user.setUserId(mShareUtil.getUserId());
            user.setCode(mShareUtil.getCode());

            JSONObject jsonBook = null;

            try {
                jsonBook = new JSONObject(JSON.toJSONString(user));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If parsing failed, jsonBook stays null and the page receives the string "null".
            return String.valueOf(jsonBook);
        }
        /**
         * toast 这个函数
         */
        @JavascriptInterface
        public void toast(String msg){
            // Bridge methods run on a background thread, so UI work such as this toast is posted
            // to the UI thread.
            runOnUiThread(() -> Toast.makeText(CordovaWebActivity.this,msg,Toast.LENGTH_SHORT).show());
        }

        /**
         * 获得UserId
         * @return
         */
        @JavascriptInterface
        public int getUserId(){
            // Returns 0 when no UserId is stored; the cast needs the stored value to be an
            // Integer.
            return (Integer)shareUtil.getData("UserId",0);
        }

        /**
         * 获取用户的code
         * @return
         */
        @JavascriptInterface
        public String getCode(){
            return (String)shareUtil.getData(ShareName.RegisterTime,"");
        }

        /**
         * 获取用户的名字
         * @return
         */
        @JavascriptInterface
        public String getUserName(){
            return (String)shareUtil.getData(ShareName.UserNickName,"");
        }

        /**
         * 获取用户性别
         * @return
         */
        @JavascriptInterface
        public int getSex(){
            return (Integer)shareUtil.getData(ShareName.UserSex,0);
        }

        /**
         * 获取用户头像的地址
         * @return
         */
        @JavascriptInterface
        public String getPhotoUrl(){
            String path = (String) shareUtil.getData(ShareName.UserImg,"");
            // Returns an empty string when no avatar path is stored.
            return (String) shareUtil.getData(ShareName.UserImg,"");
        }

        /**
         * 调用手机相册选择图片
         * @param pictureNum ：选择图片的数量
         */
        @JavascriptInterface
        public void getAlbum(int pictureNum){
            // Clearing first means the list holds only the new selection; pickPicture, by
            // contrast, keeps the existing entries.
            mPictureBase64List.clear();
            pickImage(pictureNum);
        }

        /**
         * 获取选择的图片集
         * @param position
         * @return
         */
        @JavascriptInterface
        public String getImage(int position){
           // position must lie from 0 to count minus 1, where count is the number last passed to
           // showMsg; anything else throws.
           return mPictureBase64List.get(position);
        }

        /**
         * 删除选择的图片集
         * @param position
         */
        @JavascriptInterface
        public void deletePicture(int position){
            // remove(int) shifts later entries down: removing index 0 from [a, b, c] leaves b at
            // index 0.
            mPictureBase64List.remove(position);
        }

        /**
         * 清空选择的图片集
         */
        @JavascriptInterface
        public void ClearList(){
            if(mPictureBase64List != null){
                mPictureBase64List.clear();
            }
        }

        /**
         * 直接调取拍照功能，拍取后直接将获取的信息保存在数据中供H5使用
         */
        @JavascriptInterface
        public void takePhoto(){
            // Starts a fresh list, so after one photo comes back the page is told 1.
            mPictureBase64List.clear();
            goToPhoto();
        }

        /**
         * 打开相机页面拍照，不清空已有的图片集
         */
        @JavascriptInterface
        public void pickPicture(){
            goToPhoto();
        }
        /**
         * 获取用户手机号码(11位号码中间四位隐藏)
         */
        @JavascriptInterface
        public String getUserPhone(){
            String phone = (String) shareUtil.getData(ShareName.UserPhone,"");
            // Only 11-character numbers are masked: characters 3 to 6 are replaced, so 12345678901
            // becomes 123****8901. Other lengths are returned unchanged.
            if(phone.length() == 11){
                StringBuffer stringBuffer =new StringBuffer(phone);
                stringBuffer.replace(3,7,"****");
                phone = stringBuffer.toString();
            }
            return phone;

        }
        /*
          退出webview
         */
        @JavascriptInterface
        public void  finishWebView(){
            finish();
        }

        /**
         * 开启对话框(用于上传图片等耗时操作时调用该方法)
         * @param message
         */
        @JavascriptInterface
        public void buildProgressDialogByJs(String message){
            runOnUiThread(() -> buildProgressDialog(message));
        }
        /**
         * 取消对话框(用于上传图片等耗时操作时调用该方法)
         */
        @JavascriptInterface
        public void dissmissDialog(){
            runOnUiThread(() -> cancleProgressDialog());
        }

    }
    /**
     * Launch an activity for which you would like a result when it finished. When this activity exits,
     * your onActivityResult() method will be called.
     *
     * @param command
     *            The command object
     * @param intent
     *            The intent to start
     * @param requestCode
     *            The request code that is passed to callback to identify the activity
     */
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // Any plugin already waiting is sent RESULT_CANCELED before this one replaces it.
        this.setActivityResultCallback(command);
        this.activityResultRequestCode = requestCode;
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) { // E.g.: ActivityNotFoundException
            // Clearing the callback when the launch fails keeps a later result from going to this
            // plugin; the exception is then rethrown to the caller.
            this.activityResultCallback = null;
            throw e;
        }
    }


    //将Bitmap对象转化为PNG字节数组
    private byte[] Bitmap2Bytes(Bitmap bm){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bm.compress(Bitmap.CompressFormat.PNG,100,bos);
        return bos.toByteArray();
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        // The plugin being replaced is told its request was cancelled, using its own request code,
        // so it is never left waiting.
        if(this.activityResultCallback!=null){
            this.activityResultCallback.onActivityResult(this.activityResultRequestCode,
                    Activity.RESULT_CANCELED, null);
        }
        this.activityResultCallback = plugin;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean hasPermission(String permission) {
        return false;
    }

    @Override
    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {
    }

    @Override
    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {
    }

    private void pickImage(int maxNum){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Multiple selection is allowed whenever maxNum is above 1; the exact count is not passed
        // to the picker.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }


}
