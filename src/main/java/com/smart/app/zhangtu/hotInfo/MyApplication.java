/*
 * Application entry point that keeps a static self-reference, sets up the shared AppContext and
 * holds one lazily made flashlight controller. getInstance and getChannel read the reference set
 * in onCreate, so they need onCreate to have run; initSdks is a separate step the caller runs
 * later.
 */
package com.smart.app.zhangtu.hotInfo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.smart.app.zhangtu.hotInfo.ui.tools.FlashlightController;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.util.clock.TimeTickManager;
import com.smart.system.infostream.SmartInfoStream;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static MyApplication sInstance;
    private FlashlightController flashlightController;

    public static MyApplication getInstance() {
        return sInstance;
    }

    /**
     * The channel from the manifest meta-data APP_CHANNEL, or "" when it is missing.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = sInstance.getPackageManager()
                    .getApplicationInfo(sInstance.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString with a default gives "" when the key is absent; missing meta-data
            // or an unknown package also gives "".
            return info.metaData != null ? info.metaData.getString("APP_CHANNEL", "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.log(TAG, "getChannel " + e);
            return "";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppContext.init so anything reached during init can already use getInstance.
        sInstance = this;
        AppContext.init(this);
    }

    /**
     * Runs after the user's consent, in minors mode too: hands the stored recommendation choice to
     * the news feed and starts the minute tick.
     */
    public void initSdks() {
        TimeTickManager.getInstance().start(this);
        SmartInfoStream.setPersonalRecommend(PreferenceHelper.getBoolean("personalized_recommendation", true));
    }

    public FlashlightController getFlashlightController() {
        // Made on the first call and reused for the rest of the process.
        if (flashlightController == null) {
            flashlightController = new FlashlightController(this);
        }
        return flashlightController;
    }
}
