package com.smart.system.commonlib.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.system.commonlib.AppContext;

/**
 * The debug flag, persisted in SharedPreferences.
 */
public class DebugPrefs {
    private static final String PF_NAME = "commonlib_debug_prefs";
    private static final String KEY_DEBUG = "debug";

    private static SharedPreferences getPrefs() {
        // AppContext.init has to have run first, because getContext is null until then.
        return AppContext.getContext().getSharedPreferences(PF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isDebug() {
        return getPrefs().getBoolean(KEY_DEBUG, false);
    }

    public static void setDebug(boolean debug) {
        // apply writes to disk in the background; an isDebug call made right after still sees the
        // new value through the in-memory preferences.
        getPrefs().edit().putBoolean(KEY_DEBUG, debug).apply();
    }
}
