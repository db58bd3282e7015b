package com.lanrevo.sdk;

import android.util.Log;

/**
 * Logging helpers shared by the plug-in. Debug output is switched on per device with the system
 * log property of this tag, e.g. "adb shell setprop log.tag.Utile DEBUG".
 */
public class Utile {
    private static final String TAG = "Utile";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void LogDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void LogWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void LogError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
