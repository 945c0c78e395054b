package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.zhangtu.hotInfo.R;

/**
 * View binding of app_activity_more_tools.xml (hand-written, in the style of generated ViewBinding).
 */
public final class AppActivityMoreToolsBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView backView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final FrameLayout adContainer;

    private AppActivityMoreToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView backView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout adLayout, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.adLayout = adLayout;
        this.adContainer = adContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityMoreToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityMoreToolsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_activity_more_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityMoreToolsBinding bind(@NonNull View rootView) {
        return new AppActivityMoreToolsBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.backView),
                (RecyclerView) rootView.findViewById(R.id.recyclerView),
                (LinearLayout) rootView.findViewById(R.id.adLayout),
                (FrameLayout) rootView.findViewById(R.id.adContainer));
    }
}
