/*
 * Home-page tool strip with font-scale and weather shortcuts plus a "more" button. All three views
 * share one OnCustomClickListener that wraps this view, and that listener reaches onClick. The
 * "more" button opens MoreToolsActivity with "homePage" as the source, and the shortcuts log
 * clicks with the same source. refresh re-fetches the weather shown on the weather view.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.analysis.HotInfoAnalysis;
import com.smart.app.zhangtu.hotInfo.databinding.AppToolsHeaderViewBinding;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.fontscale.SystemFontScaleActivity;
import com.smart.system.infostream.ui.OnCustomClickListener;
import com.smart.system.weather.WeatherSdk;

public class ToolsHeaderView extends FrameLayout implements View.OnClickListener {

    private AppToolsHeaderViewBinding binding;

    public ToolsHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = AppToolsHeaderViewBinding.inflate(LayoutInflater.from(context), this);

        OnCustomClickListener onClickListener = new OnCustomClickListener(this);
        binding.fontScaleView.setOnClickListener(onClickListener);
        binding.weatherView.setOnClickListener(onClickListener);
        binding.moreView.setOnClickListener(onClickListener);

        // Gives the "more" button a light grey background with a 12 corner radius.
        DrawableCreater builder = DrawableCreater.from(getContext());
        builder.setCornerRadius(12);
        builder.setSolidColor(0xfff0f0f0);
        builder.applyTo(binding.moreView);
    }

    @Override
    public void onClick(View v) {
        if (binding.moreView == v) {
            MoreToolsActivity.start(getContext(), "homePage");
        } else if (binding.weatherView == v) {
            // WeatherSdk needs an Activity. From any other context the tap does nothing, and no
            // click is logged.
            if (getContext() instanceof Activity) {
                WeatherSdk.startActivity((Activity) getContext(), "toolBox");
                // 天气入口点击统计
                HotInfoAnalysis.trackToolClick("weather", "homePage");
            }
        } else if (binding.fontScaleView == v) {
            SystemFontScaleActivity.start(getContext(), "toolBox");
            // 一键放大入口点击统计
            HotInfoAnalysis.trackToolClick("fontScale", "homePage");
        }
    }

    public void refresh() {
        // Delegates to the weather view's refreshWeather, so the header can update the weather
        // without rebinding.
        binding.weatherView.refreshWeather();
    }
}
