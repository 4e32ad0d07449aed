/*
 * Shows the update prompt for the first version entry of a VersionResponse and opens the apk link
 * in an app that can view it. A forced update keeps the dialog open after the update button is
 * tapped.
 */
package org.braviren.xuepu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import org.braviren.xuepu.response.VersionResponse;
import org.selreza.com.cn.utils.CommonDialog;

/**
 * 版本更新：服务器版本较新时弹框提示，更新时用浏览器打开服务器给的下载地址
 */
public class UpdateManager {
    private Context mContext;
    //安装包下载地址
    private String apkUrl;
    private Activity mActivity;

    public UpdateManager(Context context, String apkUrl, Activity activity) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.mActivity = activity;
    }

    /**
     * The caller has already compared the versions. A forced update hides the cancel button and
     * the dialog cannot be closed.
     */
    public void checkUpdateInfo(VersionResponse versionResponse) {
        // Only the first entry of the version list is used, so the list must contain at least one
        // entry.
        VersionResponse.InfoEntity.VersionInfoEntity info = versionResponse.getInfo().getInfo().get(0);
        showNoticeDialog(info.getRemark(), info.isAndroidForceUpdate());
    }

    private void showNoticeDialog(String remark, final boolean force) {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.show();
        // With force set, the back key cannot close the dialog; a touch outside never closes it.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        // With an empty or missing remark a generic question is shown; otherwise the remark
        // follows the first line.
        dialog.setDialogText(remark == null || remark.isEmpty() ? "发现新版本，是否更新？" : "发现新版本\n" + remark);
        if (force) {
            dialog.setCancel(false, "立即更新");
        } else {
            dialog.setCancel(true, "以后再说");
            dialog.setDialog_text("立即更新");
        }
        dialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced dialog is not dismissed, so it stays on screen after the browser opens.
                if (!force) {
                    dialog.dismiss();
                }
                downloadApk();
            }
        });
    }

    /**
     * Opens apkUrl with ACTION_VIEW. The resolveActivity check shows a toast instead of starting
     * an intent that no installed app can handle.
     */
    private void downloadApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(intent);
        } else {
            Toast.makeText(mContext, "未找到可以打开下载地址的浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
