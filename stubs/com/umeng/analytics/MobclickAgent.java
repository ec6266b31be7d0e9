// Plain stand-in for Umeng's analytics (an outside service, not served): events go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng's analytics service (not served, an outside service): an event is written to
 * the log instead of being reported.
 */
public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d("MobclickAgent", eventId + " " + map);
    }
}
