package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * A view that shows a native ad as a news card and reports its click and its close control.
 */
public abstract class AbsNativeAdView extends FrameLayout {

    protected AdViewEventListener adViewEventListener;

    public interface AdViewEventListener {
        void onAdClick();

        void onClickRemoved();
    }

    public AbsNativeAdView(Context context) {
        super(context);
    }

    public abstract void setNewsCardParams(NewsCardParams newsCardParams);

    public void setAdViewEventListener(AdViewEventListener adViewEventListener) {
        this.adViewEventListener = adViewEventListener;
    }

    public abstract void fillAdData(AdSdkNativeAd nativeAd);
}
