package com.smart.app.zhangtu.hotInfo;

import android.util.Log;

import com.smart.system.commonlib.config.DebugPrefs;

/**
 * The app's log: log* always, debug* only while debug logging is on (DebugPrefs).
 */
public class AppLogger {

    public static boolean isDebug() {
        return DebugPrefs.isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logFormat(String tag, String format, Object... args) {
        log(tag, String.format(format, args));
    }

    public static void debug(String tag, String msg) {
        if (isDebugEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void debugFormat(String tag, String format, Object... args) {
        if (isDebugEnabled()) {
            Log.d(tag, String.format(format, args));
        }
    }
}
