package com.smart.app.zhangtu.hotInfo.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.smart.app.zhangtu.hotInfo.AppLogger;

public class ClassAvailability {

    /**
     * Opens the system notification settings of this app.
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.log("ClassAvailability", "openNotificationSettings " + e);
        }
    }
}
