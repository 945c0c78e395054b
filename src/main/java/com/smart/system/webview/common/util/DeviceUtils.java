/*
 * Converts pixels to dp, rounded to nearest: 45 px at density 3 gives 15.
 */
package com.smart.system.webview.common.util;

import android.content.Context;

public class DeviceUtils {

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
