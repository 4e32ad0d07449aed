package org.braviren.xuepu.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * 运行时权限检查
 */
public class PermissionUtil {

    /**
     * True when every permission is granted. Otherwise the whole list is requested under
     * requestCode, so the activity's onRequestPermissionsResult gets a result for each of them,
     * and false is returned.
     */
    public static boolean checkPermission(Activity activity, List<String> permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
                return false;
            }
        }
        return true;
    }
}
