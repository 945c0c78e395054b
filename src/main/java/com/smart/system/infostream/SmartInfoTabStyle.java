package com.smart.system.infostream;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Look of the channel tabs of an info widget. The tabs are always on top, keep their own width and
 * have no custom layout or setting button: those setters set nothing.
 */
public class SmartInfoTabStyle {
    Drawable tabBackgroundDrawable;
    int tabTxtColor = 0xff777777;
    int tabTxtSelectColor = 0xff222222;
    boolean tabTxtBold;
    boolean tabTxtSelectBold = true;
    boolean indicatorEnable = true;
    float tabTxtSelectScale = 1f;
    int tabTxtSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    float tabTxtSize = 16f;

    public static SmartInfoTabStyle obtain() {
        return new SmartInfoTabStyle();
    }

    public SmartInfoTabStyle setTabBackgroundDrawable(Drawable drawable) {
        this.tabBackgroundDrawable = drawable;
        return this;
    }

    public SmartInfoTabStyle setTabTxtColor(int color) {
        this.tabTxtColor = color;
        return this;
    }

    public SmartInfoTabStyle setTabTxtSelectColor(int color) {
        this.tabTxtSelectColor = color;
        return this;
    }

    public SmartInfoTabStyle setTabTxtBold(boolean bold) {
        this.tabTxtBold = bold;
        return this;
    }

    public SmartInfoTabStyle setTabTxtSelectBold(boolean bold) {
        this.tabTxtSelectBold = bold;
        return this;
    }

    public SmartInfoTabStyle setTabGravity(int gravity) {
        return this;
    }

    public SmartInfoTabStyle setTabFixed(boolean fixed) {
        return this;
    }

    public SmartInfoTabStyle setIndicatorEnable(boolean enable) {
        this.indicatorEnable = enable;
        return this;
    }

    public SmartInfoTabStyle setCustomTabLayout(boolean customTabLayout) {
        return this;
    }

    /** The selected tab's text is this many times the tab text size. */
    public SmartInfoTabStyle setTabTxtSelectScale(float scale) {
        this.tabTxtSelectScale = scale;
        return this;
    }

    /** @param unit a TypedValue.COMPLEX_UNIT_* */
    public SmartInfoTabStyle setTabTxtSize(int unit, float size) {
        this.tabTxtSizeUnit = unit;
        this.tabTxtSize = size;
        return this;
    }

    public SmartInfoTabStyle setSupportBtnSetting(boolean supportBtnSetting) {
        return this;
    }
}
