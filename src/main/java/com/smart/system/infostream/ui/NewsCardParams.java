package com.smart.system.infostream.ui;

import android.graphics.Rect;

import com.smart.system.infostream.SmartInfoWidgetParams;

/**
 * Look of a news or ad card (title/property text, corners, padding).
 */
public class NewsCardParams {
    private int imageCornerRadius;
    private boolean supportAdSlideAction;
    private SmartInfoWidgetParams smartInfoWidgetParams;
    private int titleMaxLines;
    private int titleTextSize;
    private int titleTextColor;
    private int propertyTextSize;
    private int propertyTextColor;
    private Rect newsLayoutPadding;

    public static NewsCardParams obtain() {
        return new NewsCardParams();
    }

    public NewsCardParams setImageCornerRadius(int imageCornerRadius) {
        this.imageCornerRadius = imageCornerRadius;
        return this;
    }

    public NewsCardParams setSupportAdSlideAction(boolean supportAdSlideAction) {
        this.supportAdSlideAction = supportAdSlideAction;
        return this;
    }

    public NewsCardParams setSmartInfoWidgetParams(SmartInfoWidgetParams smartInfoWidgetParams) {
        this.smartInfoWidgetParams = smartInfoWidgetParams;
        return this;
    }

    public NewsCardParams setTitleMaxLines(int titleMaxLines) {
        this.titleMaxLines = titleMaxLines;
        return this;
    }

    /** @param titleTextSize pixels */
    public NewsCardParams setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public NewsCardParams setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    /** @param propertyTextSize pixels */
    public NewsCardParams setPropertyTextSize(int propertyTextSize) {
        this.propertyTextSize = propertyTextSize;
        return this;
    }

    public NewsCardParams setPropertyTextColor(int propertyTextColor) {
        this.propertyTextColor = propertyTextColor;
        return this;
    }

    public NewsCardParams setNewsLayoutPadding(Rect newsLayoutPadding) {
        this.newsLayoutPadding = newsLayoutPadding;
        return this;
    }
}
