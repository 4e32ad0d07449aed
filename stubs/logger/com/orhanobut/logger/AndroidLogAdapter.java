// Stand-in for com.orhanobut:logger (not served by any registry here): writes a message to android.util.Log when isLoggable allows it.
package com.orhanobut.logger;

import android.util.Log;

public class AndroidLogAdapter {

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
