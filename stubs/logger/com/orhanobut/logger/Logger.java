// Stand-in for com.orhanobut:logger (not served by any registry here): hands each message to the added adapters.
package com.orhanobut.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {
    private static final String TAG = "Logger";
    private static final List<AndroidLogAdapter> adapters = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        adapters.add(adapter);
    }

    public static void d(String message) {
        for (AndroidLogAdapter adapter : adapters) {
            if (adapter.isLoggable(Log.DEBUG, TAG)) {
                adapter.log(Log.DEBUG, TAG, String.valueOf(message));
            }
        }
    }
}
