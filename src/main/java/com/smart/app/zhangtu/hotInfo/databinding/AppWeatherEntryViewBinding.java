/*
 * Binds the floating entry button and its close button, merged directly into the host view.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.ui.DragEntryButton;

/** Binding for R.layout.app_weather_entry_view (a merge layout). */
public final class AppWeatherEntryViewBinding {
    /**
     * Typed as View rather than ViewGroup, so bind accepts any view and performs no cast; the root
     * is the host passed to inflate or bind.
     */
    private final View rootView;
    public final DragEntryButton entryBtn;
    public final TextView closeBtn;

    private AppWeatherEntryViewBinding(View rootView, DragEntryButton entryBtn, TextView closeBtn) {
        this.rootView = rootView;
        this.entryBtn = entryBtn;
        this.closeBtn = closeBtn;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the merged entry and close buttons to parent and binds them there; parent must not
     * be null.
     */
    public static AppWeatherEntryViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.app_weather_entry_view, parent);
        return bind(parent);
    }

    public static AppWeatherEntryViewBinding bind(View rootView) {
        return new AppWeatherEntryViewBinding(rootView,
                rootView.findViewById(R.id.entryBtn),
                rootView.findViewById(R.id.closeBtn));
    }
}
