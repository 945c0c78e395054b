/*
 * Thin static front over the common Logger: log and logFormat write at info level every time,
 * debug writes only while Logger reports debug enabled, and logFormat builds its text with
 * String.format before logging.
 */
package com.smart.app.zhangtu.hotInfo;

import com.smart.system.commonlib.util.Logger;

/**
 * The app's log: log* always, debug* only while debug logging is on (DebugPrefs).
 */
public class AppLogger {

    /**
     * Same flag as isDebugEnabled; both read Logger directly.
     */
    public static boolean isDebug() {
        return Logger.isDebugEnabled();
    }

    public static boolean isDebugEnabled() {
        return Logger.isDebugEnabled();
    }

    public static void log(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void logFormat(String tag, String format, Object... args) {
        log(tag, String.format(format, args));
    }

    public static void debug(String tag, String msg) {
        if (isDebugEnabled()) {
            Logger.debug(tag, msg);
        }
    }

    public static void debugFormat(String tag, String format, Object... args) {
        Logger.debugFormat(tag, format, args);
    }
}
