/*
 * Robolectric tests drive the horoscope screen against the test server that setUp starts. The
 * first test logs a user in and waits for the screen to fill. It reads the server's get_xz answer
 * itself and compares the screen with those values. It then picks another sign from the popup list
 * and switches to the week tab. The second test sends a real touch pair through the share popup.
 * It checks that exactly one share is logged, a toast appears and the popup closes.
 */
package viewshow;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.stone.Advine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import support.AppTest;
import support.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.post;

/** The horoscope: the user's own sign, another sign from the popup, the period tabs, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class NewXzActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one builds its activity with the server already up and
        // the app reset by AppTest.freshApp.
        AppTest.server();
        AppTest.freshApp();
    }

    /**
     * Casts whatever view has that id to TextView. A missing id fails with a NullPointerException
     * and a non-text view with a ClassCastException.
     */
    private static String text(NewXzActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersSignThenAnotherAndItsWeek() throws Exception {
        // born 1990-04-05
        String uid = Users.logIn("13900081111", "星友");
        NewXzActivity activity = Robolectric.buildActivity(NewXzActivity.class).setup().get();
        // The sign label fills in after the server answers, so the test polls until it shows the
        // sign for the stated birth date before reading anything else.
        AppTest.waitFor(() -> text(activity, R.id.dqxz_txt).equals("白羊座"));
        // The expected texts come from the same server answer the screen used, so the assertions
        // do not depend on hard-coded horoscope content.
        JsonObject data = post("get_xz", "uid", uid).getAsJsonObject("data");
        JsonObject today = data.getAsJsonObject("my").getAsJsonObject("today");
        assertEquals(today.get("presummary").getAsString(), text(activity, R.id.xzys_wzms));
        // The screen shows the love score with "0%" appended, so a love value of 8 is expected as
        // "80%".
        assertEquals(today.get("love").getAsInt() + "0%", text(activity, R.id.xz_aq_nmb));

        // The sign popup: row 0 is the user's sign, row 3 the third of the others.
        activity.findViewById(R.id.xz_xzgd).performClick();
        // The sign popup is found as the application's most recent popup window, not through the
        // activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.pop_re);
        // A RecyclerView binds no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1200);
        assertEquals(12, list.getAdapter().getItemCount());
        // Adapter position p stands for entry p - 1 of the "all" array, because row 0 is the
        // user's own sign. Position 3 therefore matches all[2], which is read below.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Runs the main-thread tasks due within the next 300 ms, so the screen's update after the
        // row tap has happened before the labels are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        JsonObject other = data.getAsJsonArray("all").get(2).getAsJsonObject();
        assertEquals(other.get("astroname").getAsString(), text(activity, R.id.dqxz_txt));
        assertEquals(other.getAsJsonObject("today").get("presummary").getAsString(), text(activity, R.id.xzys_wzms));

        // The week texts are read from the chosen sign ("other"), not the user's own sign, so the
        // tab applies to whichever sign is selected.
        activity.findViewById(R.id.xz_dj_bz).performClick();
        JsonObject week = other.getAsJsonObject("week");
        assertEquals(week.get("love").getAsString(), text(activity, R.id.xzys_aqms));
        assertEquals(week.get("health").getAsString(), text(activity, R.id.xzys_jkys));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xz_img_bz).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.xz_img_zt).getVisibility());
    }

    /** One tap (down, then up) on a share row shares once. */
    @Test
    public void oneTapOnAShareRowSharesOnce() {
        // The property is set before the activity is built and cleared in finally, so later tests
        // in the same JVM do not inherit it.
        System.setProperty("advine.signin.installed", "QQ");
        try {
            NewXzActivity activity = Robolectric.buildActivity(NewXzActivity.class).setup().get();
            activity.findViewById(R.id.xingzuo_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View row = AppTest.popup().findViewById(R.id.share_qq);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // The tap point is the row's centre in window coordinates. A row at (20, 500) that is
            // 300 by 60 would give x = 170 and y = 530.
            float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
            // As the system sends a finger's tap: to the popup window's root, at the row's centre.
            View root = row.getRootView();
            long now = SystemClock.uptimeMillis();
            // The events go through the popup's root view rather than performClick, so the popup's
            // own touch handling runs. A row that acted on both the down and the up event would
            // log two shares and fail the count below.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // Both events share the same downTime. The up comes 80 ms after the down, which is a
            // short tap and not a long press.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(1, ShadowLog.getLogsForTag("ShareAction").size());
            assertEquals("成功了", AppTest.toastText());
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        } finally {
            System.clearProperty("advine.signin.installed");
        }
    }
}
