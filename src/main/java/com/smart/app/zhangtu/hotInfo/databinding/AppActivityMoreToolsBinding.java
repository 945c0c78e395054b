/*
 * View binding for the more-tools layout: a back view, a list, and an ad area with its container,
 * looked up once in bind.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.zhangtu.hotInfo.R;

/** Binding for R.layout.app_activity_more_tools. */
public final class AppActivityMoreToolsBinding {
    private final LinearLayout rootView;
    public final TextView backView;
    /**
     * A RecyclerView shows nothing until the activity sets both an adapter and a layout manager on
     * it.
     */
    public final RecyclerView recyclerView;
    public final LinearLayout adLayout;
    public final FrameLayout adContainer;

    private AppActivityMoreToolsBinding(LinearLayout rootView, TextView backView, RecyclerView recyclerView,
                                        LinearLayout adLayout, FrameLayout adContainer) {
        this.rootView = rootView;
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.adLayout = adLayout;
        this.adContainer = adContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppActivityMoreToolsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached to one.
        return bind(inflater.inflate(R.layout.app_activity_more_tools, null, false));
    }

    public static AppActivityMoreToolsBinding bind(View rootView) {
        // Arguments are positional: the lookups must follow the constructor's parameter order, and
        // a wrong view type throws ClassCastException while an absent id gives null.
        return new AppActivityMoreToolsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.backView),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.adLayout),
                rootView.findViewById(R.id.adContainer));
    }
}
