/*
 * Horizontal settings row made in code: a black title that takes the remaining width and a grey
 * value that wraps at the right end. The title comes from android:text when inflated from XML, and
 * both texts can be changed later through the setters or the exposed TextViews.
 */
package com.smart.system.uikit.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its title (android:text in XML) on the left, a value on the right.
 */
public class SettingItem extends LinearLayout {
    private final TextView titleTextView;
    private final TextView valueTextView;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setText(readText(context, attrs));
        // Width 0 with weight 1 makes the title fill the space the value leaves, pushing the value
        // to the end.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueTextView = new TextView(context);
        valueTextView.setTextColor(Color.GRAY);
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * android:text of the XML element, or null.
     */
    static CharSequence readText(Context context, AttributeSet attrs) {
        // The single-entry attribute array puts android:text at index 0; recycle returns the
        // TypedArray to the framework after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }

    public void setValue(String value) {
        valueTextView.setText(value);
    }
}
