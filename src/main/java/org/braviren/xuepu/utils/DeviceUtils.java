/*
 * Reads the app's versionName through AppUtil and reports the active network as one of three int
 * codes, checking first for a connection and then for Wi-Fi.
 */
package org.braviren.xuepu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.selreza.com.cn.utils.AppUtil;

/**
 * 设备信息：应用版本号、网络类型
 */
public class DeviceUtils {
    /**
     * The three codes only need to differ from each other; callers compare against these
     * constants.
     */
    public static final int NETWORK_NONE = 3001;
    public static final int NETWORK_WIFI = 3002;
    public static final int NETWORK_MOBILE = 3003;

    /**
     * The app's versionName, or "" when it is unknown.
     */
    public static String getAppVersion(Context context) {
        PackageInfo packageInfo = AppUtil.getPackageInfo(context);
        return packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
    }

    /**
     * NETWORK_NONE (3001) without a connection, else NETWORK_WIFI or NETWORK_MOBILE.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected network that is not Wi-Fi, not only a cellular one, is reported as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
