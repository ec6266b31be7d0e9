// Stands for the QWeather SDK's request entry (a weather service that can't be had).
// Working replacement: each call posts "location" (= "lon,lat") to the local replacement server at
// net.OkHttp.server() (api/qw_now, qw_air, qw_hourly, qw_warning, qw_indices, qw_daily, qw_sun), which
// answers for the nearest city it holds; the listener is called on the main thread.
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import net.OkHttp;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The weather calls the app makes. */
public class QWeather {
    public interface Listener<T> {
        void onError(Throwable throwable);

        void onSuccess(T bean);
    }

    public interface OnResultWeatherNowListener extends Listener<WeatherNowBean> { }
    public interface OnResultAirNowListener extends Listener<AirNowBean> { }
    public interface OnResultWeatherHourlyListener extends Listener<WeatherHourlyBean> { }
    public interface OnResultWeatherDailyListener extends Listener<WeatherDailyBean> { }
    public interface OnResultWarningListener extends Listener<WarningBean> { }
    public interface OnResultIndicesListener extends Listener<IndicesBean> { }
    public interface OnResultSunListener extends Listener<SunBean> { }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getWeatherNow(Context context, String location, OnResultWeatherNowListener listener) {
        ask("qw_now", location, "", WeatherNowBean.class, listener);
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        // The lang argument is ignored here, so the air reply is in whatever language the server
        // gives, while the SDK asks for the language passed in.
        ask("qw_air", location, "", AirNowBean.class, listener);
    }

    public static void getWeather24Hourly(Context context, String location, OnResultWeatherHourlyListener listener) {
        ask("qw_hourly", location, "", WeatherHourlyBean.class, listener);
    }

    public static void getWeather15D(Context context, String location, OnResultWeatherDailyListener listener) {
        ask("qw_daily", location, "", WeatherDailyBean.class, listener);
    }

    public static void getWarning(Context context, String location, OnResultWarningListener listener) {
        ask("qw_warning", location, "", WarningBean.class, listener);
    }

    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types,
                                    OnResultIndicesListener listener) {
        // Neither lang nor types reaches the server here, so the reply holds whatever indices the
        // server chooses, unlike the SDK, which asks only for the listed index types in the given
        // language.
        ask("qw_indices", location, "", IndicesBean.class, listener);
    }

    /** date is "yyyyMMdd". */
    public static void getSun(Context context, String location, String date, OnResultSunListener listener) {
        ask("qw_sun", location, date, SunBean.class, listener);
    }

    private static <T> void ask(String call, String location, String date, Class<T> type, Listener<T> listener) {
        Request request = new Request.Builder().url(OkHttp.server() + "api/" + call)
                .post(new FormBody.Builder().add("location", String.valueOf(location)).add("date", date).build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + body);
                    }
                    T bean = new Gson().fromJson(body, type);
                    MAIN.post(() -> listener.onSuccess(bean));
                } catch (Exception e) {
                    MAIN.post(() -> listener.onError(e));
                }
            }
        });
    }
}
