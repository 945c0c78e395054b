/*
 * Sends one app_start event tagged with the install channel, which is an empty string when the
 * manifest has none.
 */
package com.smart.app.zhangtu.hotInfo;

import android.app.Activity;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.analysis.EventTracker;

/**
 * Start-up analytics, through EventTracker (no analytics SDK).
 */
public class UmengSdkInitializer {

    public static void onAppStart(Activity activity) {
        EventTracker.onEvent(activity, "app_start", DataMap.create().putString("channel", MyApplication.getChannel()));
    }
}
