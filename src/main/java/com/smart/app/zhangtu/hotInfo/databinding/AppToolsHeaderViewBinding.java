package com.smart.app.zhangtu.hotInfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.ui.tools.ToolItemView;
import com.smart.app.zhangtu.hotInfo.ui.tools.ToolItemWeatherView;

/**
 * View binding of app_tools_header_view.xml (hand-written, in the style of generated ViewBinding).
 */
public final class AppToolsHeaderViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ToolItemView fontScaleView;
    @NonNull
    public final ToolItemWeatherView weatherView;
    @NonNull
    public final TextView moreView;

    private AppToolsHeaderViewBinding(@NonNull ViewGroup rootView, @NonNull ToolItemView fontScaleView, @NonNull ToolItemWeatherView weatherView, @NonNull TextView moreView) {
        this.rootView = rootView;
        this.fontScaleView = fontScaleView;
        this.weatherView = weatherView;
        this.moreView = moreView;
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static AppToolsHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.app_tools_header_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AppToolsHeaderViewBinding bind(@NonNull View rootView) {
        return new AppToolsHeaderViewBinding((ViewGroup) rootView,
                (ToolItemView) rootView.findViewById(R.id.fontScaleView),
                (ToolItemWeatherView) rootView.findViewById(R.id.weatherView),
                (TextView) rootView.findViewById(R.id.moreView));
    }
}
