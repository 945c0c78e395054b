/*
 * Collects a corner radius, fill colour and stroke through chained setters. applyTo then builds a
 * new GradientDrawable from them and sets it as the background, so one builder can be applied to
 * several views and each gets its own drawable.
 */
package com.smart.system.commonlib.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.smart.system.commonlib.ViewUtils2;

/**
 * Builds a GradientDrawable (corners, fill, stroke) and sets it as a view's background.
 */
public class DrawableCreater {
    private final Context mContext;
    private float mRadius;
    private int mSolidColor;
    private int mStrokeWidth;
    private int mStrokeColor;

    private DrawableCreater(Context context) {
        mContext = context;
    }

    public static DrawableCreater from(Context context) {
        return new DrawableCreater(context);
    }

    /**
     * Takes dp and stores the result of ViewUtils2.dp2px, while setRoundRadius stores pixels
     * unchanged; whichever of the two is called last wins.
     */
    public DrawableCreater setCornerRadius(int dp) {
        mRadius = ViewUtils2.dp2px(mContext, dp);
        return this;
    }

    public DrawableCreater setRoundRadius(int px) {
        mRadius = px;
        return this;
    }

    public DrawableCreater setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public DrawableCreater setStrokeWidth(int px) {
        mStrokeWidth = px;
        return this;
    }

    public DrawableCreater setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public void applyTo(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mRadius);
        drawable.setColor(mSolidColor);
        // A stroke width of 0, the default, draws no border whatever the stroke colour.
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        view.setBackground(drawable);
    }
}
