/*
 * Builds a new Bundle on each call with KEY_JAVASCRIPT and KEY_DOM_STORAGE both true, so a caller
 * may change its copy without affecting other callers.
 */
package com.smart.system.commonlib.util;

import android.content.Context;
import android.os.Bundle;

/**
 * The WebView settings BrowserActivity applies.
 */
public class BrowserUtils {
    public static final String KEY_JAVASCRIPT = "javaScriptEnabled";
    public static final String KEY_DOM_STORAGE = "domStorageEnabled";

    public static Bundle getDefaultConfig(Context context) {
        Bundle config = new Bundle();
        config.putBoolean(KEY_JAVASCRIPT, true);
        config.putBoolean(KEY_DOM_STORAGE, true);
        return config;
    }
}
