package com.smart.system.advertisement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK (no ad SDK is used). It answers one plain ad, a title, for each
 * configured ad id and none for any other id. The configured ids are the string-array
 * R.array.stub_ad_ids (res/values/ads.xml: the splash id A1409 and "tools_bottom_ad_id"); the
 * system property "stub.ad.ids" (comma-separated, may be empty) replaces that list when set.
 * Answers are posted to the main thread.
 */
public class JJAdManager {

    private static final String TAG = "JJAdManager";
    private static final JJAdManager INSTANCE = new JJAdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface FeedAdListener {
        /** datas is empty when there is no ad. */
        void onAdLoaded(List<AdBaseData> datas);
    }

    public interface SplashAdListener {
        /** The splash's skip control was clicked. */
        void onAdClose();

        void onNoAd();
    }

    public static JJAdManager getInstance() {
        return INSTANCE;
    }

    public void onResume(List<String> adIds) {
        Log.d(TAG, "onResume " + adIds);
    }

    public void onPause(List<String> adIds) {
        Log.d(TAG, "onPause " + adIds);
    }

    public void onDestroy(List<String> adIds) {
        Log.d(TAG, "onDestroy " + adIds);
    }

    public void loadFeedAd(Context context, String adId, AdPosition position, FeedAdListener listener) {
        Log.d(TAG, "loadFeedAd " + adId);
        AdBaseData data = findAd(context, adId);
        List<AdBaseData> datas = data == null ? Collections.emptyList() : Collections.singletonList(data);
        handler.post(() -> listener.onAdLoaded(datas));
    }

    /** Shows the splash (the ad's title and a skip control) in container, or reports onNoAd. */
    public void showSplashAd(Activity activity, String adId, ViewGroup container, SplashAdListener listener) {
        Log.d(TAG, "showSplashAd " + adId);
        AdBaseData data = findAd(activity, adId);
        handler.post(() -> {
            if (data == null || activity.isFinishing()) {
                listener.onNoAd();
                return;
            }
            AdBaseView splash = new AdBaseView(activity);
            splash.setBackgroundColor(Color.WHITE);
            TextView title = new TextView(activity);
            title.setText(data.getTitle());
            title.setTextColor(Color.BLACK);
            title.setTextSize(24);
            splash.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView skip = new TextView(activity);
            skip.setText(R.string.stub_ad_skip);
            skip.setTextColor(Color.WHITE);
            skip.setBackgroundColor(Color.DKGRAY);
            skip.setPadding(32, 16, 32, 16);
            skip.setOnClickListener(v -> listener.onAdClose());
            splash.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    private AdBaseData findAd(Context context, String adId) {
        String property = System.getProperty("stub.ad.ids");
        List<String> ids = property != null
                ? Arrays.asList(property.split(","))
                : Arrays.asList(context.getResources().getStringArray(R.array.stub_ad_ids));
        if (TextUtils.isEmpty(adId) || !ids.contains(adId)) {
            Log.d(TAG, "no ad for " + adId);
            return null;
        }
        return new AdBaseData(adId, context.getString(R.string.stub_ad_title, adId));
    }
}
