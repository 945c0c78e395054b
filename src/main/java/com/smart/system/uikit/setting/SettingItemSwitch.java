/*
 * Builds a horizontal, vertically centred settings row in code, with no layout file: a black title
 * TextView that takes the row's spare width and a Switch at its natural size after it. The title
 * starts from the XML attributes through SettingItem.readText; callers change it or the checked
 * state later, or reach both children through the getters.
 */
package com.smart.system.uikit.setting;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings row with a switch: its title (android:text in XML) on the left, the switch on the right.
 */
public class SettingItemSwitch extends LinearLayout {
    private final TextView titleTextView;
    private final Switch switchView;

    public SettingItemSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setText(SettingItem.readText(context, attrs));
        // Width 0 with weight 1 gives the title whatever width the switch leaves, so a long title
        // never pushes the switch off the row.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new Switch(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Switch getSwitch() {
        return switchView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }
}
