/*
 * Picks the drawable for a weather answer by the icon name the backend sends.
 */
package com.smart.system.weather;

import android.content.Context;
import android.text.TextUtils;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.commonlib.AppContext;
import com.smart.system.weather.bean.WeatherBean;

public class WeatherIconUtils {

    /**
     * The drawable that today's icon names, else the default weather icon.
     */
    public static int getIconRes(WeatherBean bean) {
        WeatherBean.TodayBean today = bean.getToday();
        if (today != null && !TextUtils.isEmpty(today.getIcon())) {
            Context context = AppContext.getContext();
            // getIdentifier gives 0 when the package has no drawable of that name, which falls
            // through to the default icon; bean itself must not be null.
            int res = context.getResources().getIdentifier(today.getIcon(), "drawable", context.getPackageName());
            if (res != 0) {
                return res;
            }
        }
        return R.drawable.app_tool_weather_icon;
    }
}
