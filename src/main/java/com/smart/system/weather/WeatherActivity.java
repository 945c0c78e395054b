/*
 * Builds a centred vertical column in code with three white text rows, sized 24, 20 and 32 sp for
 * place, weather and temperature, then asks WeatherSdk.getCurrentWeather once and fills the rows
 * from its callback. The "from" extra that WeatherSdk.startActivity puts on the intent is only
 * logged.
 */
package com.smart.system.weather;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.system.commonlib.util.Logger;
import com.smart.system.weather.bean.WeatherBean;

/**
 * Shows the current weather: place, weather and the night and day temperatures.
 */
public class WeatherActivity extends Activity {
    private static final String TAG = "WeatherActivity";
    private TextView cityView;
    private TextView weatherView;
    private TextView temperatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate from:" + getIntent().getStringExtra("from"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xff0e87f2);
        cityView = addText(root, 24);
        weatherView = addText(root, 20);
        temperatureView = addText(root, 32);
        setContentView(root);

        // With no answer, or an answer without a today part, only the weather row gets the
        // fallback text; the place and temperature rows stay empty.
        WeatherSdk.getCurrentWeather(bean -> {
            if (bean == null || bean.getToday() == null) {
                weatherView.setText("暂无天气");
                return;
            }
            WeatherBean.TodayBean today = bean.getToday();
            cityView.setText(bean.getCity());
            weatherView.setText(today.getWeather());
            // Night temperature comes first: night 18 and day 26 show as "18°~26°".
            temperatureView.setText(today.getNightTemperature() + "°~" + today.getDayTemperature() + "°");
        });
    }

    private TextView addText(LinearLayout root, int sizeSp) {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        root.addView(view);
        return view;
    }
}
