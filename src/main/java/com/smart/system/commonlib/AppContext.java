package com.smart.system.commonlib;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. MyApplication.onCreate calls init.
 */
public class AppContext {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
