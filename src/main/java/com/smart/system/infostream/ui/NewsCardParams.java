/*
 * Builder-style holder of a news card's look: each setter returns the same instance for chaining,
 * and ad views such as TopImgBottomTxtAdView2 read the getters when applying the look. Only corner
 * radius, title lines, title size, title colour and layout padding are stored.
 */
package com.smart.system.infostream.ui;

import android.graphics.Rect;

import com.smart.system.infostream.SmartInfoWidgetParams;

/**
 * Look of a news or ad card (title text, image corners, padding). The cards have no property text
 * or slide action: those setters set nothing.
 */
public class NewsCardParams {
    /**
     * Unset int fields stay 0 and are passed on as they are; a title colour of 0 is fully
     * transparent and a max-lines of 0 leaves the title no lines.
     */
    private int imageCornerRadius;
    private int titleMaxLines;
    private int titleTextSize;
    private int titleTextColor;
    /**
     * Null until setNewsLayoutPadding is called; TopImgBottomTxtAdView2 reads its fields directly,
     * so it must be set before the card params are applied.
     */
    private Rect newsLayoutPadding;

    public static NewsCardParams obtain() {
        return new NewsCardParams();
    }

    public NewsCardParams setImageCornerRadius(int imageCornerRadius) {
        this.imageCornerRadius = imageCornerRadius;
        return this;
    }

    public NewsCardParams setSupportAdSlideAction(boolean supportAdSlideAction) {
        return this;
    }

    public NewsCardParams setSmartInfoWidgetParams(SmartInfoWidgetParams smartInfoWidgetParams) {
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

    public NewsCardParams setPropertyTextSize(int propertyTextSize) {
        return this;
    }

    public NewsCardParams setPropertyTextColor(int propertyTextColor) {
        return this;
    }

    public NewsCardParams setNewsLayoutPadding(Rect newsLayoutPadding) {
        this.newsLayoutPadding = newsLayoutPadding;
        return this;
    }

    /** @return dp */
    public int getImageCornerRadius() {
        return imageCornerRadius;
    }

    public int getTitleMaxLines() {
        return titleMaxLines;
    }

    /** @return pixels */
    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public Rect getNewsLayoutPadding() {
        return newsLayoutPadding;
    }
}
