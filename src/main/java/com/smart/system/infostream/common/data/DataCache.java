/*
 * Screen width in pixels, read from the context's current display metrics.
 */
package com.smart.system.infostream.common.data;

import android.content.Context;

public class DataCache {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
