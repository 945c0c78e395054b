package com.smart.system.infostream.ui.ad;

import com.smart.system.advertisement.AdBaseView;
import com.smart.system.infostream.entity.AdSdkNativeAd;

/**
 * An ad on screen, either native data or the ad SDK's own view; destroy() takes it off screen.
 */
public class ResponseAdObject {

    private AdSdkNativeAd nativeAd;
    private AdBaseView adView;

    public ResponseAdObject(AdSdkNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public ResponseAdObject(AdBaseView adView) {
        this.adView = adView;
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.setShowedOnScreen(false);
            nativeAd = null;
        }
        if (adView != null) {
            adView.setShowedOnScreen(false);
            adView = null;
        }
    }
}
