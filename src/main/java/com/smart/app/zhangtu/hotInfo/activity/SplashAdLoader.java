/*
 * Shows a splash ad through the ad SDK and reports dismissal to one listener at most once per
 * load, whichever comes first of close, no-ad or a five-second timeout. load stores the scene and
 * listener and posts the timeout; dismiss and destroy clear them.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.app.Activity;
import android.view.ViewGroup;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.MainHandler;

/**
 * Asks the ad SDK for a splash into a container and reports its dismissal once: when the splash
 * is closed, when there is no ad, or when the timeout passes first.
 */
public class SplashAdLoader {

    private static final String TAG = "SplashAdLoader";
    private static final long TIMEOUT_MS = 5000L;

    private SplashAdListener listener;
    private String scene;
    private final Runnable timeout = () -> {
        AppLogger.log(TAG, "timeout");
        dismiss();
    };

    public interface SplashAdListener {
        void onSplashAdDismiss(String scene);
    }

    public void load(Activity activity, ViewGroup container, String scene, String adSceneId, SplashAdListener listener) {
        this.scene = scene;
        this.listener = listener;
        AppLogger.log(TAG, "load scene:" + scene + ", adSceneId:" + adSceneId);
        // Posted before the SDK call so that a stalled ad still ends after 5000 ms.
        MainHandler.getHandler().postDelayed(timeout, TIMEOUT_MS);
        JJAdManager.getInstance().showSplashAd(activity, adSceneId, container, new JJAdManager.SplashAdListener() {
            @Override
            public void onAdClose() {
                AppLogger.log(TAG, "onAdClose");
                dismiss();
            }

            @Override
            public void onNoAd() {
                AppLogger.log(TAG, "onNoAd");
                dismiss();
            }
        });
    }

    private void dismiss() {
        // Taking the listener before destroy nulls it means a later close or timeout finds null
        // and reports nothing.
        SplashAdListener l = listener;
        destroy();
        if (l != null) {
            l.onSplashAdDismiss(scene);
        }
    }

    /**
     * Call when the host goes away to drop the pending timeout and the listener.
     */
    public void destroy() {
        MainHandler.getHandler().removeCallbacks(timeout);
        listener = null;
    }
}
