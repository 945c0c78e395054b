package com.smart.system.infostream;

import android.app.Activity;

/**
 * Entry of the info stream: makes the news widgets and holds the app-wide feed switches.
 */
public class SmartInfoStream {
    private static final SmartInfoStream sInstance = new SmartInfoStream();
    private static volatile boolean sPersonalRecommend = true;

    public static SmartInfoStream getInstance() {
        return sInstance;
    }

    public ISmartInfoWidget createInfoWidget(Activity activity, SmartInfoWidgetParams params) {
        return new SmartInfoWidget(activity, params, sPersonalRecommend);
    }

    public ISmartInfoWidget inflateView(Activity activity, SmartInfoWidgetParams params) {
        return createInfoWidget(activity, params);
    }

    /** Whether widgets made from now on ask for personalised recommendation. */
    public static void setPersonalRecommend(boolean personalRecommend) {
        sPersonalRecommend = personalRecommend;
    }

    /** Answers the app-market audit mode of InfoStreamManager; it sets nothing. */
    public static boolean isAppMarketAuditMode(boolean check) {
        return InfoStreamManager.isAppMarketAuditMode();
    }
}
