// Stands for the QWeather SDK's life-index type (a weather service that can't be had).
// Working replacement: ALL asks the local server for every index the city's data holds.
package com.qweather.sdk.bean.base;

/** Which life indices to ask for. */
public enum IndicesType { ALL }
