/*
 * View binding for the main activity layout, whose root is a FrameLayout with no child views kept.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.smart.app.zhangtu.hotInfo.R;

/** Binding for R.layout.app_activity_main. */
public final class AppActivityMainBinding {
    private final FrameLayout rootView;

    private AppActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static AppActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller sets the root as content.
        return bind(inflater.inflate(R.layout.app_activity_main, null, false));
    }

    public static AppActivityMainBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here.
        return new AppActivityMainBinding((FrameLayout) rootView);
    }
}
