/*
 * Static helpers that change an activity's window flags. One lays the content out under a
 * see-through status bar. The other switches the bar's icons between dark and light and leaves
 * every other flag as it was.
 */
package net;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look: a transparent bar over the content, and dark or light bar icons.
 */
public class StatusBarUtils {

    /** Lets the content draw under a transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the translucent flag is off and the window
            // draws the system bar backgrounds, so both flags are set this way first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The new flags are ORed into the current ones so that earlier bits, such as a light
            // status bar, survive. The two layout flags let the content start at the very top of
            // the screen.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** dark true: dark icons for a light bar; false: light icons. */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // The light status bar flag exists from API 23 on; on older systems this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only that one bit is set or cleared; all other visibility flags keep their values.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
