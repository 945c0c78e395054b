package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for Huawei's ads-installreferrer DeeplinkClient (the delayed deeplink of an install
 * from AppGallery). The SDK is not served by any registry, so this reads the deeplink from a
 * setting on this machine: the app's SharedPreferences file "huawei_install_referrer":
 *   "deeplink" (String): the deeplink to report; absent or empty reports null;
 *   "delay_ms" (long): how long the lookup takes before it reports (default 0).
 * request() reads the setting at once (a value of the wrong type throws, as a failing service
 * would) and reports on the main thread after the delay. The listener's answer is stored in the
 * same file under "launched" (boolean).
 */
public class DeeplinkClient {
    public static final String PREFS_NAME = "huawei_install_referrer";
    public static final String KEY_DEEPLINK = "deeplink";
    public static final String KEY_DELAY_MS = "delay_ms";
    public static final String KEY_LAUNCHED = "launched";
    private static final String TAG = "DeeplinkClient";

    private final Context context;
    private final OnDeeplinkAcquiredListener listener;

    public DeeplinkClient(Context context, OnDeeplinkAcquiredListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void request() {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deeplink = prefs.getString(KEY_DEEPLINK, null);
        long delay = prefs.getLong(KEY_DELAY_MS, 0);
        final Uri uri = TextUtils.isEmpty(deeplink) ? null : Uri.parse(deeplink);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean launched = listener.launchDeeplink(uri);
                Log.i(TAG, "launchDeeplink " + uri + " -> " + launched);
                prefs.edit().putBoolean(KEY_LAUNCHED, launched).apply();
            }
        }, delay);
    }
}
