package com.smart.system.infostream;

/**
 * What an info widget shows (its posId) and how. The widget has no dark style, ad padding, image
 * corners, voice or scroll-settling options: their setters keep the callers' chains and set nothing.
 */
public class SmartInfoWidgetParams {
    private String posId;
    private SmartInfoTabStyle tabStyle;
    private SmartInfoEventCallback smartInfoEventCallback;

    public static SmartInfoWidgetParams obtain() {
        return new SmartInfoWidgetParams();
    }

    public SmartInfoWidgetParams setDarkStyle(boolean darkStyle) {
        return this;
    }

    public SmartInfoWidgetParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public SmartInfoWidgetParams setSupportAdPadding(boolean supportAdPadding) {
        return this;
    }

    public SmartInfoWidgetParams setImageCornerRadius(int imageCornerRadius) {
        return this;
    }

    public SmartInfoWidgetParams setListPageVoiceEnabled(boolean listPageVoiceEnabled) {
        return this;
    }

    public SmartInfoWidgetParams setCancelScrollStateSettlingWhenTouchDown(boolean cancel) {
        return this;
    }

    public SmartInfoWidgetParams setTabStyle(SmartInfoTabStyle tabStyle) {
        this.tabStyle = tabStyle;
        return this;
    }

    public SmartInfoWidgetParams setSmartInfoEventCallback(SmartInfoEventCallback callback) {
        this.smartInfoEventCallback = callback;
        return this;
    }

    String getPosId() {
        return posId;
    }

    SmartInfoTabStyle getTabStyle() {
        return tabStyle;
    }

    SmartInfoEventCallback getSmartInfoEventCallback() {
        return smartInfoEventCallback;
    }
}
