/*
 * Binds the icon, title and switch of one tool entry whose layout is a merge, so its children live
 * directly inside the host ViewGroup and that host serves as root.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;

/** Binding for R.layout.app_tool_item_view (a merge layout). */
public final class AppToolItemViewBinding {
    private final ViewGroup rootView;
    public final ImageView iconView;
    public final TextView titleView;
    public final View switchView;

    private AppToolItemViewBinding(ViewGroup rootView, ImageView iconView, TextView titleView, View switchView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.switchView = switchView;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * A merge layout must be inflated into an existing parent, so parent is required and the
     * children are attached to it at once; bind then searches that same parent, which makes
     * getRoot return the caller's own ViewGroup.
     */
    public static AppToolItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.app_tool_item_view, parent);
        return bind(parent);
    }

    /**
     * rootView must be a ViewGroup for the cast, namely the host that already holds the merged
     * children.
     */
    public static AppToolItemViewBinding bind(View rootView) {
        return new AppToolItemViewBinding((ViewGroup) rootView,
                rootView.findViewById(R.id.iconView),
                rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.switchView));
    }
}
