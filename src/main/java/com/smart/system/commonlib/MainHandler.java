/*
 * Creates one Handler on the main looper when first asked and shares it with every caller;
 * synchronized so that two first calls cannot create two handlers.
 */
package com.smart.system.commonlib;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static Handler sHandler;

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}
