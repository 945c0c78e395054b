/*
 * Routes messages to android.util.Log at debug, info, warn and error level, and passes a null
 * message as the text "null" through String.valueOf.
 */
package com.smart.system.commonlib.util;

import android.util.Log;

import com.smart.system.commonlib.config.DebugPrefs;

/**
 * Log output of the library; debugFormat only formats while debug logging is on.
 */
public class Logger {

    /**
     * DebugPrefs is read on every call, so a change there takes effect on the next debugFormat.
     */
    public static boolean isDebugEnabled() {
        return DebugPrefs.isDebug();
    }

    /**
     * Writes even when DebugPrefs reports debug off; only debugFormat is gated.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debugFormat(String tag, String format, Object... args) {
        if (isDebugEnabled()) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
