package com.smart.system.infostream;

/**
 * What an info widget shows (its posId) and how.
 */
public class SmartInfoWidgetParams {
    private boolean darkStyle;
    private String posId;
    private boolean supportAdPadding;
    private int imageCornerRadius;
    private boolean listPageVoiceEnabled;
    private boolean cancelScrollStateSettlingWhenTouchDown;
    private SmartInfoTabStyle tabStyle;
    private SmartInfoEventCallback smartInfoEventCallback;

    public static SmartInfoWidgetParams obtain() {
        return new SmartInfoWidgetParams();
    }

    public SmartInfoWidgetParams setDarkStyle(boolean darkStyle) {
        this.darkStyle = darkStyle;
        return this;
    }

    public SmartInfoWidgetParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public SmartInfoWidgetParams setSupportAdPadding(boolean supportAdPadding) {
        this.supportAdPadding = supportAdPadding;
        return this;
    }

    public SmartInfoWidgetParams setImageCornerRadius(int imageCornerRadius) {
        this.imageCornerRadius = imageCornerRadius;
        return this;
    }

    public SmartInfoWidgetParams setListPageVoiceEnabled(boolean listPageVoiceEnabled) {
        this.listPageVoiceEnabled = listPageVoiceEnabled;
        return this;
    }

    public SmartInfoWidgetParams setCancelScrollStateSettlingWhenTouchDown(boolean cancel) {
        this.cancelScrollStateSettlingWhenTouchDown = cancel;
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

    boolean isDarkStyle() {
        return darkStyle;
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
