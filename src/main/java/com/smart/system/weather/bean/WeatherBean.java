package com.smart.system.weather.bean;

/**
 * The backend's weather answer (Gson).
 */
public class WeatherBean {
    private String city;
    private TodayBean today;

    public String getCity() {
        return city;
    }

    public TodayBean getToday() {
        return today;
    }

    public static class TodayBean {
        private String weather;
        private int dayTemperature;
        private int nightTemperature;
        /** name of a drawable for this weather, or null for the default icon */
        private String icon;

        public String getWeather() {
            return weather;
        }

        public int getDayTemperature() {
            return dayTemperature;
        }

        public int getNightTemperature() {
            return nightTemperature;
        }

        public String getIcon() {
            return icon;
        }
    }
}
