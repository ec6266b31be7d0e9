// Stands for the QWeather SDK's language choice (a weather service that can't be had).
// Working replacement: the local server answers in Chinese.
package com.qweather.sdk.bean.base;

/** Reply language. */
public enum Lang { ZH_HANS }
