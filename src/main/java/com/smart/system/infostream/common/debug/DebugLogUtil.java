package com.smart.system.infostream.common.debug;

import android.util.Log;

import com.smart.system.commonlib.config.DebugPrefs;
import com.smart.system.commonlib.module.console.ConsoleHelper;

/**
 * Debug log of the info stream: written only while the debug flag is on, and also shown in the
 * console panel when one is open.
 */
public class DebugLogUtil {

    public static boolean isLogcatEnable() {
        return DebugPrefs.isDebug();
    }

    /**
     * Without args the text is taken as it is (it may hold a '%' from a URL).
     */
    public static void d(String tag, String format, Object... args) {
        if (!isLogcatEnable()) {
            return;
        }
        String msg = args == null || args.length == 0 ? format : String.format(format, args);
        Log.d(tag, String.valueOf(msg));
        ConsoleHelper.appendLog(tag + ": " + msg);
    }
}
