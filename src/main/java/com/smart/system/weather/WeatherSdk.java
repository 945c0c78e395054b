package com.smart.system.weather;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.smart.system.commonlib.DataCallback;
import com.smart.system.commonlib.network.client.NetworkClient;
import com.smart.system.commonlib.util.Logger;
import com.smart.system.weather.bean.WeatherBean;

/**
 * The current weather from the backend ("weather") and the weather screen.
 */
public class WeatherSdk {
    private static final String TAG = "WeatherSdk";

    /**
     * Delivers the weather on the main thread, or null when the backend gives none.
     */
    public static void getCurrentWeather(DataCallback<WeatherBean> callback) {
        NetworkClient.INSTANCE.get("weather", body -> {
            WeatherBean bean = null;
            try {
                bean = new Gson().fromJson(body, WeatherBean.class);
            } catch (JsonParseException e) {
                Logger.warn(TAG, "getCurrentWeather " + e);
            }
            callback.call(bean);
        });
    }

    public static void startActivity(Activity activity, String from) {
        activity.startActivity(new Intent(activity, WeatherActivity.class).putExtra("from", from));
    }
}
