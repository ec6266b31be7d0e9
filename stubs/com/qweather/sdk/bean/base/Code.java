// Stands for the QWeather SDK's status code (a weather service that can't be had).
// Working replacement: the status the local server answers with each weather reply.
package com.qweather.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

/** A reply's status: code "200" with its text, or an error. */
public enum Code {
    /**
     * There are fewer statuses than in the SDK's enum, and Gson maps any other code to null.
     */
    @SerializedName("200") SUCCESS("200", "请求成功"),
    @SerializedName("204") NO_DATA("204", "请求成功，但你查询的地区暂时没有你需要的数据"),
    @SerializedName("400") ERROR_PARAM("400", "请求错误"),
    @SerializedName("404") NOT_FOUND("404", "查询的数据或地区不存在");

    private final String code;
    private final String txt;

    Code(String code, String txt) {
        this.code = code;
        this.txt = txt;
    }

    public String getCode() { return code; }
    public String getTxt() { return txt; }
}
