/*
 * Weather tool card that replaces its static icon and title with live data. Each bind first
 * applies the ToolItem through the base class, then asks WeatherSdk for the current weather. A
 * non-null result swaps in a weather icon and a temperature range as the title. ToolsHeaderView
 * reuses refreshWeather for its own refresh.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.DataCallback;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.weather.WeatherIconUtils;
import com.smart.system.weather.WeatherSdk;
import com.smart.system.weather.bean.WeatherBean;

public class ToolItemWeatherView extends ToolItemView {

    public ToolItemWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Gives the icon a rounded, translucent white backing with 5 dp padding so weather icons
        // sit on a tile.
        DrawableCreater builder = DrawableCreater.from(getContext());
        builder.setCornerRadius(9);
        builder.setSolidColor(0x33FFFFFF);
        builder.applyTo(binding.iconView);
        int padding = ViewUtils2.dp2px(getContext(), 5);
        binding.iconView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setToolItem(ToolItem toolItem) {
        super.setToolItem(toolItem);
        // Runs after super.setToolItem, so the weather result overwrites the item's title and icon
        // rather than the other way round.
        refreshWeather();
    }

    public void refreshWeather() {
        WeatherSdk.getCurrentWeather(new DataCallback<WeatherBean>() {
            @Override
            public void call(WeatherBean weatherBean) {
                // If the bean is null, the static title and icon are kept; if there is no today
                // data, only the icon changes.
                if (weatherBean != null) {
                    int iconRes = WeatherIconUtils.getIconRes(weatherBean);
                    binding.iconView.setImageResource(iconRes);
                    WeatherBean.TodayBean today = weatherBean.getToday();
                    if (today != null) {
                        // Formats the text as night then day temperature, so night 12 and day 20
                        // give "12°~20°".
                        StringBuilder builder = new StringBuilder()
                                .append(today.getNightTemperature())
                                .append("°").append("~")
                                .append(today.getDayTemperature())
                                .append("°");

                        binding.titleView.setText(builder.toString());
                    }
                }
            }
        });
    }
}
