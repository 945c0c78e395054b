package com.smart.system.commonlib.module.ad;

import android.content.Context;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.util.Logger;

import java.util.Collections;
import java.util.List;

/**
 * Loads a feed (native) ad for a scene through the ad SDK and hands a non-empty answer on to the
 * callback on the main thread.
 */
public class FeedAdWrapper {

    private static final String TAG = "FeedAdWrapper";

    public static void loadAd(Context context, String scene, String adId, AdPosition position, FeedAdCallback callback) {
        Logger.debug(TAG, "loadAd scene:" + scene + ", adId:" + adId);
        JJAdManager.getInstance().loadFeedAd(context, adId, position, datas -> {
            Logger.debug(TAG, "loadAd scene:" + scene + ", ads:" + datas.size());
            if (!datas.isEmpty()) {
                callback.loadAdSuccess(Collections.emptyList(), datas);
            }
        });
    }

    public abstract static class FeedAdCallback {
        public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> datas) {
        }

        /** The ad SDK asks to remove one of its own ad views. */
        public void removeView(AdBaseView adView) {
        }
    }
}
