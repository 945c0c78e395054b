package com.smart.system.infostream;

import com.smart.system.commonlib.util.Logger;

/**
 * State of the info stream shared by its widgets.
 */
public class InfoStreamManager {
    private static final String TAG = "InfoStreamManager";
    private static final InfoStreamManager sInstance = new InfoStreamManager();
    private static final InfoAdManager sInfoAdManager = new InfoAdManager();
    private static final Config sConfig = new Config();

    public static InfoStreamManager getInstance() {
        return sInstance;
    }

    /** Whether the user left the feed of posId for another page of the app. */
    public void setIsJumpOtherPage(String posId, boolean jump) {
        Logger.debug(TAG, "setIsJumpOtherPage " + posId + " " + jump);
    }

    /** Whether the feed runs in app-market audit mode: this app's feed never does. */
    public static boolean isAppMarketAuditMode() {
        return false;
    }

    public static InfoAdManager getInfoAdManager() {
        return sInfoAdManager;
    }

    public static Config getConfig() {
        return sConfig;
    }

    /**
     * Ads inside the feed. The ad service offers no slide-action ads.
     */
    public static class InfoAdManager {
        public boolean supportAdSlideAction(String adScene) {
            return false;
        }

        public void setLastSlideActionShowTime(String adScene, long time) {
            Logger.debug(TAG, "setLastSlideActionShowTime " + adScene + " " + time);
        }
    }

    /**
     * Fixed settings of the feed.
     */
    public static class Config {

        /** Lines of a related title (e.g. an ad card's title). */
        public int getRelatedTextMaxLines() {
            return 2;
        }
    }
}
