/*
 * Builds its image and text children in code and is shown or hidden through two calls:
 * showLoadErrorPage fills both and makes the page visible, and setGone hides it again.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full page with an image over a text, shown in place of content that cannot be shown.
 */
public class LoadErrorView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public LoadErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView);
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff666666);
        // 24 is in pixels, so the gap under the image changes in size with screen density.
        textView.setPadding(0, 24, 0, 0);
        addView(textView);
    }

    public void setGone() {
        setVisibility(GONE);
    }

    public void showLoadErrorPage(String text, int drawableRes, OnClickListener listener) {
        textView.setText(text);
        imageView.setImageResource(drawableRes);
        // The listener is set on the whole page, so a tap anywhere on it triggers the action; each
        // call replaces the previous listener, and setGone leaves it in place.
        setOnClickListener(listener);
        setVisibility(VISIBLE);
    }
}
