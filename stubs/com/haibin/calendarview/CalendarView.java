// Plain stand-in for the haibin CalendarView widget (not served): a type the almanac declares a field of.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the haibin calendar widget (not served; a plain stand-in): the almanac screen only
 * declares a field of this type and never uses it.
 */
public class CalendarView extends FrameLayout {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
