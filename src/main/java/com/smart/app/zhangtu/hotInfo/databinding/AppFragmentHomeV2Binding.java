/*
 * Holds typed references to the views of the home page layout so callers reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind, which looks up each
 * child by id once and stores it in a final field. getRoot gives back the top LinearLayout to
 * place on screen.
 */
package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.ui.HeaderLayout;
import com.smart.app.zhangtu.hotInfo.ui.SearchBoxView;
import com.smart.app.zhangtu.hotInfo.ui.tools.ToolsHeaderView;

/** Binding for R.layout.app_fragment_home_v2. */
public final class AppFragmentHomeV2Binding {
    private final LinearLayout rootView;
    public final LinearLayout topBar;
    public final TextView titleView;
    public final SearchBoxView searchBox;
    public final TextView settingBtn;
    public final ToolsHeaderView toolboxView;
    public final HeaderLayout headerLayout;
    public final RelativeLayout infoContainer;

    private AppFragmentHomeV2Binding(LinearLayout rootView, LinearLayout topBar, TextView titleView,
                                     SearchBoxView searchBox, TextView settingBtn, ToolsHeaderView toolboxView,
                                     HeaderLayout headerLayout, RelativeLayout infoContainer) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.titleView = titleView;
        this.searchBox = searchBox;
        this.settingBtn = settingBtn;
        this.toolboxView = toolboxView;
        this.headerLayout = headerLayout;
        this.infoContainer = infoContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the settings button receives the listener; the title, search box and other views keep
     * whatever click handling they already have.
     */
    public void setClickListener(View.OnClickListener listener) {
        settingBtn.setOnClickListener(listener);
    }

    /**
     * The layout is always inflated unattached and then added by hand, so with attachToParent true
     * the parent must not be null; with false, parent only supplies layout params and may be null.
     */
    public static AppFragmentHomeV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_fragment_home_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout, so a view of another type fails here; ids are not checked,
     * so a child missing from the layout leaves its field null.
     */
    public static AppFragmentHomeV2Binding bind(View rootView) {
        return new AppFragmentHomeV2Binding((LinearLayout) rootView,
                rootView.findViewById(R.id.topBar),
                rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.searchBox),
                rootView.findViewById(R.id.settingBtn),
                rootView.findViewById(R.id.toolboxView),
                rootView.findViewById(R.id.headerLayout),
                rootView.findViewById(R.id.infoContainer));
    }
}
