// Stands for the QWeather SDK's hourly-forecast reply (a weather service that can't be had).
// Working replacement: filled from the local server's answer (api/qw_hourly, 24 hours from now).
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

/** 24 hourly entries; fxTime is "yyyy-MM-ddTHH:mm+08:00". */
public class WeatherHourlyBean {
    private Code code;
    private List<HourlyBean> hourly;

    public Code getCode() { return code; }
    public List<HourlyBean> getHourly() { return hourly; }

    public static class HourlyBean {
        private String fxTime;
        private String temp;
        private String icon;
        private String text;
        private String windScale;

        public String getFxTime() { return fxTime; }
        public String getTemp() { return temp; }
        public String getIcon() { return icon; }
        public String getText() { return text; }
        public String getWindScale() { return windScale; }
    }
}
