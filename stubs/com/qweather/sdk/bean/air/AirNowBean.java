// Stands for the QWeather SDK's air-quality reply (a weather service that can't be had).
// Working replacement: filled from the local server's answer (api/qw_air).
package com.qweather.sdk.bean.air;

import com.qweather.sdk.bean.base.Code;

/** Current air quality: AQI and its category. */
public class AirNowBean {
    private Code code;
    private NowBean now;

    public Code getCode() { return code; }
    public NowBean getNow() { return now; }

    /**
     * Holds only aqi and category; the SDK reading also carries pollutant values such as pm2p5.
     */
    public static class NowBean {
        private String aqi;
        private String category;

        public String getAqi() { return aqi; }
        public String getCategory() { return category; }
    }
}
