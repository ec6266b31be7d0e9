// Stands for the AMap search SDK's weather query (a map service, not served).
// Plain stand-in: TqFragment only declares a field of this type.
package com.amap.api.services.weather;

/** Weather query (unused). */
public class WeatherSearchQuery {
}
