/*
 * Opens the system screen for this app's notification settings, passing the package through
 * EXTRA_APP_PACKAGE, and leaves failure handling to CommonUtils.startActivity.
 */
package com.smart.app.zhangtu.hotInfo.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.smart.system.commonlib.CommonUtils;

public class SystemSettingsUtils {

    /**
     * Opens the system notification settings of this app.
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        CommonUtils.startActivity(activity, intent);
    }
}
