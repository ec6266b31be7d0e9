// Stands for the QWeather SDK's sunrise/sunset reply (a weather service that can't be had).
// Working replacement: filled from the local server's answer (api/qw_sun, computed for the date).
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.base.Code;

/** Sunrise and sunset, "yyyy-MM-ddTHH:mm+08:00". */
public class SunBean {
    private Code code;
    private String sunrise;
    private String sunset;

    public Code getCode() { return code; }
    public String getSunrise() { return sunrise; }
    public String getSunset() { return sunset; }
}
