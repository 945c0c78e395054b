package com.smart.system.advertisement;

/**
 * Stand-in for the ad SDK's native ad data (see JJAdManager): a plain ad that holds only its ad id
 * and a title.
 */
public class AdBaseData {

    private final String adId;
    private final String title;

    public AdBaseData(String adId, String title) {
        this.adId = adId;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "AdBaseData{adId=" + adId + ", title=" + title + "}";
    }
}
