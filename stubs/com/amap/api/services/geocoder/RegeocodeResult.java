// Stands for the AMap search SDK's reverse-geocode result (a map service, not served).
// Plain stand-in: the code only names it in a listener it never triggers.
package com.amap.api.services.geocoder;

/** Reverse geocode result (never produced here). */
public class RegeocodeResult {
}
