// Stand-in for KJFrame (not served by any registry here): reads and writes values in a named SharedPreferences file.
package org.kymjs.kjframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private static SharedPreferences get(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String fileName, String k, String v) {
        get(context, fileName).edit().putString(k, v).apply();
    }

    public static void write(Context context, String fileName, String k, boolean v) {
        get(context, fileName).edit().putBoolean(k, v).apply();
    }

    /** Returns null when nothing is stored under k. */
    public static String readString(Context context, String fileName, String k) {
        return get(context, fileName).getString(k, null);
    }

    public static boolean readBoolean(Context context, String fileName, String k, boolean defv) {
        return get(context, fileName).getBoolean(k, defv);
    }
}
