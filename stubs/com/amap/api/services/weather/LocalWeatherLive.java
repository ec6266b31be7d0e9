// Stands for the AMap search SDK's live weather (a map service, not served).
// Plain stand-in: TqFragment only declares a field of this type.
package com.amap.api.services.weather;

/** Live weather (unused). */
public class LocalWeatherLive {
}
