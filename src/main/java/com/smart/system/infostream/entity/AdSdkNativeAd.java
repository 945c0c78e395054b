package com.smart.system.infostream.entity;

import com.smart.system.advertisement.AdBaseData;

/**
 * A native ad from the ad SDK as the news cards show it: its data, whether it is on screen and how
 * long its request took.
 */
public class AdSdkNativeAd {

    private final AdBaseData adData;
    private boolean showedOnScreen;
    private long reqElapsedTime;

    public AdSdkNativeAd(AdBaseData adData) {
        this.adData = adData;
    }

    public String getTitle() {
        return adData.getTitle();
    }

    public void setShowedOnScreen(boolean showedOnScreen) {
        this.showedOnScreen = showedOnScreen;
    }

    public void setReqElapsedTime(long reqElapsedTime) {
        this.reqElapsedTime = reqElapsedTime;
    }

    @Override
    public String toString() {
        return "AdSdkNativeAd{" + adData + ", showedOnScreen=" + showedOnScreen + ", reqElapsedTime=" + reqElapsedTime + "}";
    }
}
