/*
 * Binds the tools header shown on the home page: a font scale tool, a weather tool and a "more"
 * label, all merged straight into the host ViewGroup. As with the other merge bindings, inflate
 * attaches the children to the given parent and bind looks them up inside it, so getRoot is that
 * parent.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.ui.tools.ToolItemView;
import com.smart.app.zhangtu.hotInfo.ui.tools.ToolItemWeatherView;

/** Binding for R.layout.app_tools_header_view (a merge layout). */
public final class AppToolsHeaderViewBinding {
    private final ViewGroup rootView;
    public final ToolItemView fontScaleView;
    public final ToolItemWeatherView weatherView;
    public final TextView moreView;

    private AppToolsHeaderViewBinding(ViewGroup rootView, ToolItemView fontScaleView, ToolItemWeatherView weatherView,
                                      TextView moreView) {
        this.rootView = rootView;
        this.fontScaleView = fontScaleView;
        this.weatherView = weatherView;
        this.moreView = moreView;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * The parent receives the header's children and becomes the binding's root; calling this twice
     * on one parent adds a second set, and each lookup then finds the first view with that id.
     */
    public static AppToolsHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.app_tools_header_view, parent);
        return bind(parent);
    }

    public static AppToolsHeaderViewBinding bind(View rootView) {
        return new AppToolsHeaderViewBinding((ViewGroup) rootView,
                rootView.findViewById(R.id.fontScaleView),
                rootView.findViewById(R.id.weatherView),
                rootView.findViewById(R.id.moreView));
    }
}
