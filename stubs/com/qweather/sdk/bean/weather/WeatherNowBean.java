// Stands for the QWeather SDK's current-weather reply (a weather service that can't be had).
// Working replacement: filled from the local server's answer (api/qw_now).
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

/** Current weather: temperature, text and icon code. */
public class WeatherNowBean {
    private Code code;
    private NowBaseBean now;

    public Code getCode() { return code; }
    public NowBaseBean getNow() { return now; }

    public static class NowBaseBean {
        private String temp;
        private String text;
        private String icon;

        public String getTemp() { return temp; }
        public String getText() { return text; }
        public String getIcon() { return icon; }
    }
}
