/*
 * View binding for the minor-mode layout: looks up its fragment container, quit button and
 * load-error view once in bind and exposes them as final fields.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.ui.LoadErrorView;

/** Binding for R.layout.app_activity_minor_mode. */
public final class AppActivityMinorModeBinding {
    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    public final TextView btnQuit;
    public final LoadErrorView loadErrorView;

    private AppActivityMinorModeBinding(LinearLayout rootView, FrameLayout fragmentContainer, TextView btnQuit,
                                        LoadErrorView loadErrorView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.btnQuit = btnQuit;
        this.loadErrorView = loadErrorView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppActivityMinorModeBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so the caller must set or add the root itself.
        return bind(inflater.inflate(R.layout.app_activity_minor_mode, null, false));
    }

    public static AppActivityMinorModeBinding bind(View rootView) {
        // Each findViewById result is cast to the parameter's type, so a view of another type
        // throws ClassCastException, while a missing id leaves that field null.
        return new AppActivityMinorModeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fragmentContainer),
                rootView.findViewById(R.id.btnQuit),
                rootView.findViewById(R.id.loadErrorView));
    }
}
