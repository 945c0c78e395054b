/*
 * View binding for the pure-info layout: a fragment container and an exit button, found once in
 * bind.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;

/** Binding for R.layout.app_activity_pure_info. */
public final class AppActivityPureInfoBinding {
    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    public final TextView btnExit;

    private AppActivityPureInfoBinding(LinearLayout rootView, FrameLayout fragmentContainer, TextView btnExit) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.btnExit = btnExit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppActivityPureInfoBinding inflate(LayoutInflater inflater) {
        // Not attached to a parent; the caller sets the root as content.
        return bind(inflater.inflate(R.layout.app_activity_pure_info, null, false));
    }

    public static AppActivityPureInfoBinding bind(View rootView) {
        // A root other than LinearLayout, or an id bound to another view type, throws
        // ClassCastException; an absent id leaves the field null.
        return new AppActivityPureInfoBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fragmentContainer),
                rootView.findViewById(R.id.btnExit));
    }
}
