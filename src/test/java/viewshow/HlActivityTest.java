/*
 * Tests of the almanac screen against the server's day data. One test pins the day through the
 * hl_timer value and steps it with the arrows, and also checks which ad container is shown for the
 * bd answer. The other opens on today, compares with the server's own answer, and shares through
 * the popup while advine.signin.installed names WEIXIN.
 */
package viewshow;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import support.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.post;

/** The almanac: a given day, the arrows, the feed ad, and the share popup. */
@RunWith(RobolectricTestRunner.class)
public class HlActivityTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshApp();
    }

    private static String text(HlActivity activity, int id) {
        // Reads a label's current text, so the waits below can poll until a server answer has
        // arrived.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDayAndStepsWithTheArrows() {
        SPUtils.getInstance().put("bdORcsj", "bd");
        // The screen opens on this stored day instead of today.
        SPUtils.getInstance().put("hl_timer", "2024-02-09");
        HlActivity activity = Robolectric.buildActivity(HlActivity.class).setup().get();
        // The labels fill only after the server answers, hence the wait before the plain
        // assertions.
        AppTest.waitFor(() -> text(activity, R.id.hl_data_txt).equals("腊月三十"));
        assertEquals("癸卯年", text(activity, R.id.hl_txt_jr));
        assertEquals("2024年2月9日 星期五", text(activity, R.id.hl_new_timer));

        activity.findViewById(R.id.hl_img_right).performClick();
        AppTest.waitFor(() -> text(activity, R.id.hl_data_txt).equals("正月初一"));
        assertEquals("甲辰年", text(activity, R.id.hl_txt_jr));
        assertEquals("属龙", text(activity, R.id.hl_news_sx));
        assertEquals("冲狗煞南", text(activity, R.id.hl_new_chongsha));
        // Right twice, then left once, must land back on 正月初一, so the arrows step one day each
        // way.
        activity.findViewById(R.id.hl_img_right).performClick();
        AppTest.waitFor(() -> text(activity, R.id.hl_data_txt).equals("正月初二"));
        activity.findViewById(R.id.hl_img_left).performClick();
        AppTest.waitFor(() -> text(activity, R.id.hl_data_txt).equals("正月初一"));

        // "bd": the Baidu feed ad shows, the Pangle container does not.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_interstitial).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hl_express_container).getVisibility());
        assertFalse(text(activity, R.id.hlgg_txt).isEmpty());
    }

    @Test
    public void opensOnTodayAndSharesThroughThePopup() throws Exception {
        System.setProperty("advine.signin.installed", "WEIXIN");
        try {
            HlActivity activity = Robolectric.buildActivity(HlActivity.class).setup().get();
            // Today's lunar date is asked of the server directly, so the test holds on any day it
            // runs.
            String today = post("hl_xq", "date", "", "type", "today").getAsJsonObject("data").get("nongli").getAsString();
            AppTest.waitFor(() -> text(activity, R.id.hl_data_txt).equals(today));

            activity.findViewById(R.id.hl_che).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            long now = SystemClock.uptimeMillis();
            // The share target gets a raw ACTION_DOWN touch event instead of a click.
            popup.findViewById(R.id.share_weixin).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // Lets the main looper run for 300 ms, so the share result toast is shown before it is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals("分享成功", AppTest.toastText());
        } finally {
            System.clearProperty("advine.signin.installed");
        }
    }
}
