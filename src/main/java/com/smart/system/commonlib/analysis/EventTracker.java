package com.smart.system.commonlib.analysis;

import android.content.Context;

import com.smart.system.commonlib.util.Logger;

/**
 * Records analytics events; no analytics SDK is bundled, so each event goes to the log.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void onEvent(Context context, String name) {
        onEvent(context, name, null);
    }

    public static void onEvent(Context context, String name, DataMap map) {
        Logger.info(TAG, "event " + name + " " + (map == null ? "{}" : map));
    }
}
