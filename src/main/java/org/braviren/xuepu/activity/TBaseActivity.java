/*
 * Base for the app's activities that adds user state and helpers on top of BaseActivity.
 * setRootView reads the stored UserId into userId, sets the default image, and wraps the inherited
 * shareUtil in the ShareUtil that subclasses use as mShareUtil. checkIsLogin opens LoginActivity
 * when the stored login flag is false. The two shorter showNoticeDialog overloads delegate to the
 * seven-argument one, which builds the CommonDialog. The permission helpers check and request
 * permissions and route the results to doRequesrPermission, which subclasses override.
 */
package org.braviren.xuepu.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import org.braviren.xuepu.R;
import org.braviren.xuepu.utils.ShareUtil;
import org.selreza.com.cn.BaseActivity;
import org.selreza.com.cn.utils.CommonDialog;

public class TBaseActivity extends BaseActivity {
    /**
     * Permissions subclasses can pass to checkPermission and requestPermission; the list holds one
     * entry.
     */
    protected static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.CHANGE_WIFI_STATE
    };
    /**
     * Request code to pass to requestPermission and match again in doRequesrPermission.
     */
    protected static final int ACTION_REQUEST_PERMISSIONS = 1;
    /**
     * 用户Id及未登录时默认Id为0
     */
    protected int userId = 0;
    /**
     * 用户是否登录
     */
    protected boolean isLogin = false;
    /**
     * 默认图片id
     */
    protected int defaultImg;
    /**
     * 自用的ShareUtil
     */
    protected ShareUtil mShareUtil;

    @Override
    public void setRootView() {
        super.setRootView();
        // The stored value is cast to Integer, so it must have been saved as an int; 0 is passed
        // as the fallback.
        userId = (Integer) shareUtil.getData("UserId", 0);
        defaultImg = R.drawable.moren;
        // Subclasses call super.setRootView first, so mShareUtil is ready for their initData and
        // handlers.
        mShareUtil = new ShareUtil(shareUtil);
    }

    /**
     * 获取用户是否登陆
     *
     * @return true为已登录
     */
    protected boolean getIsLogin() {
        return mShareUtil.getIsLogin();
    }

    /**
     * 检查用户是否登陆
     *
     * @return true为已登录, 否则跳转到登陆页面
     */
    @Override
    protected boolean checkIsLogin() {
        // Refreshes the cached isLogin from storage on every call rather than trusting an earlier
        // value.
        isLogin = getIsLogin();
        if (!isLogin) {
            startNextActivity(LoginActivity.class);
        }
        return isLogin;
    }



    /**
     * 带cancel按钮的对话框
     *
     * @param title               显示文字
     * @param cancelText          取消按钮文字
     * @param noticeDialogOkClickEvent 确定按键点击事件
     */
    protected void showNoticeDialog(String title, String text, Boolean isShowCancel,
                                          String cancelText, final NoticeDialogOkClickEvent noticeDialogOkClickEvent, final int okTextColor, final int cancelTextColor) {
        // The dialog is shown first and then configured, so its text, buttons and colours are set
        // while it is already visible.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        dialog.setCancel(isShowCancel, cancelText);
        // Neither back nor an outside touch can dismiss it.
        dialog.setCancelable(false);
        dialog.setDialogText(title);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialog_text(text);
        // 0 means keep CommonDialog's own colour, which is why the shorter overloads pass 0 for
        // the colour they omit.
        if (okTextColor!=0){
            dialog.setOkTextColor(okTextColor);
        }
        if (cancelTextColor!=0){
            dialog.setCancelTextColor(cancelTextColor);
        }
        dialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed; the dialog is still dismissed.
                if(noticeDialogOkClickEvent!=null)
                noticeDialogOkClickEvent.okClick();
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * 带cancel按钮的对话框
     *  @param title               显示文字
     * @param cancelText          取消按钮文字
     * @param noticeDialogOkClickEvent 确定按键点击事件
     */
    protected void showNoticeDialog(String title, String text, Boolean isShowCancel,
                                    String cancelText, final NoticeDialogOkClickEvent noticeDialogOkClickEvent,int okTextColor ) {
        // Example: okTextColor set with cancelTextColor 0 leaves the cancel button at its default
        // colour.
        showNoticeDialog(title, text, isShowCancel,
                cancelText, noticeDialogOkClickEvent,okTextColor ,0);
    }

    /**
     * 带确定按钮的对话框
     *  @param title               显示文字
     * @param text                  显示文字
     *
     * @param noticeDialogOkClickEvent 确定按键点击事件
     */
    protected void showNoticeDialog(String title, String text, String cancelText, final NoticeDialogOkClickEvent noticeDialogOkClickEvent,int cancelTextColor) {
        // Always shows the cancel button and keeps the OK colour at its default; only the cancel
        // colour is customised.
        showNoticeDialog(title, text, true, cancelText, noticeDialogOkClickEvent,0,cancelTextColor);
    }

    /**
     * 自定义点击事件接口
     */
    public interface NoticeDialogOkClickEvent {
        void okClick();
    }

    /**
     * 判断是否拥有权限
     *
     * @param permissions permission
     * @return true拥有 false没有
     */
    protected boolean checkPermission(String... permissions) {
        // Below Android 6.0 (API 23) permissions are granted at install, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        for (String permission : permissions) {
            // Returns false at the first missing permission; an empty argument list returns true.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     *
     * @param requestCode 请求代码
     * @param permissions permission
     */
    protected void requestPermission(int requestCode, String... permissions) {
        // Results come back through onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the hook so subclasses can handle results without overriding this framework
        // method.
        doRequesrPermission(requestCode, permissions, grantResults);
    }

    /**
     * 请求权限结果
     *
     * @param requestCode  请求代码
     * @param permissions  permission
     * @param grantResults 请求结果
     */
    protected void doRequesrPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}
