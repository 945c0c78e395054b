package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.Intent;

import com.smart.system.commonlib.CommonUtils;

/**
 * Opens the deeplink that a launch intent carries in its string extra "deeplink".
 */
public class DeeplinkHandler {
    private static final String EXTRA_DEEPLINK = "deeplink";

    public void handleLaunch(Activity activity) {
        handleNewIntent(activity, activity.getIntent());
    }

    public void handleNewIntent(Activity activity, Intent intent) {
        if (intent != null) {
            CommonUtils.openDeeplink(activity, intent.getStringExtra(EXTRA_DEEPLINK));
        }
    }
}
