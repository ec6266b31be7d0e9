// Working replacement for the WheelView library's helpers (not served).
package com.wx.wheelview.util;

import android.util.Log;

/**
 * Replacement for the helpers of the WheelView library (not served): the calls the app makes.
 */
public class WheelUtils {

    public static void log(String msg) {
        Log.d("WheelView", msg);
    }
}
