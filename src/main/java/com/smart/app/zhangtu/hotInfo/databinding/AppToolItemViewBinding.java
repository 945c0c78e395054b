package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.smart.app.zhangtu.hotInfo.R;

/**
 * View binding of app_tool_item_view.xml (hand-written, in the style of generated ViewBinding).
 */
public final class AppToolItemViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View switchView;

    private AppToolItemViewBinding(@NonNull ViewGroup rootView, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull View switchView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.switchView = switchView;
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static AppToolItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.app_tool_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AppToolItemViewBinding bind(@NonNull View rootView) {
        return new AppToolItemViewBinding((ViewGroup) rootView,
                (ImageView) rootView.findViewById(R.id.iconView),
                (TextView) rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.switchView));
    }
}
