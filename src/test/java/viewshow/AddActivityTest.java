/*
 * Drives the add-event screen from the home tab and checks what a save leaves behind. filled
 * selects the type, colour and year through their popups, and each popup's result is asserted
 * before the next step. The tests then read the rows back from the server by ANDROID_ID and the
 * event from the installed calendar provider. The advine.down property fails the add_sj call, so
 * the error path and a retry can be checked.
 */
package viewshow;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;
import com.wx.wheelview.widget.WheelView;

import net.OkHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import support.AppTest;
import support.CalendarProvider;
import zaltafen.AllSjEntitry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding an event (J4): the form, its type, colour and wheel popups, the calendar and the server. */
@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    /**
     * Reads back every event the server holds for this ANDROID_ID with an empty comment filter.
     * blockingFirst waits for the answer, so each assertion sees the server's state right after
     * the save.
     */
    private static List<AllSjEntitry.DataDTO> stored(String androidId) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("android_id", RequestBody.create(MultipartBody.FORM, androidId));
        map.put("comment", RequestBody.create(MultipartBody.FORM, ""));
        return OkHttp.getInstance().api.getall_sj(map).blockingFirst().getData();
    }

    /** The add screen opened from the home tab on a device with this ANDROID_ID, filled in: 看牙, a birthday, 洋红色, 2091. */
    private static AddActivity filled(String androidId) {
        MainActivity main = EventsTest.home(androidId);
        // Both calendar permissions are granted before the screen opens, so saving can write to
        // the calendar that CalendarProvider.install sets up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CalendarProvider.install();
        AddActivity add = EventsTest.open(main, R.id.home_add);
        ((EditText) add.findViewById(R.id.add_ed_name)).setText("看牙");
        ((EditText) add.findViewById(R.id.add_ed_value)).setText("牙医复诊");
        add.findViewById(R.id.add_re_lx).performClick();
        // The type popup's shenri_che entry is the one expected to turn into 生日提醒 on the form and
        // the type 生日 on the server.
        AppTest.popup().findViewById(R.id.shenri_che).performClick();
        // Lets the main looper run for 300 ms, so the popup's choice reaches the form before the
        // label is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("生日提醒", ((TextView) add.findViewById(R.id.add_txt_lxlxlx)).getText().toString());
        add.findViewById(R.id.add_tj_ys).performClick();
        View colours = AppTest.popup();
        RecyclerView grid = colours.findViewById(R.id.add_ys_xre);
        // All twenty colour cells must be laid out before one is clicked; getChildAt(2) would
        // otherwise find nothing or the wrong cell.
        AppTest.waitFor(() -> grid.getChildCount() == 20);
        // Cell index 2 is the colour that the save test later expects back as tagcolor 2.
        grid.getChildAt(2).performClick();
        colours.findViewById(R.id.add_ys_true).performClick();
        assertEquals("洋红色", ((TextView) add.findViewById(R.id.add_cololololoo)).getText().toString());
        add.findViewById(R.id.add_timer).performClick();
        View wheels = AppTest.popup();
        ((WheelView) wheels.findViewById(R.id.start_year)).setSelection(2091 - 1900);
        wheels.findViewById(R.id.tv_ok).performClick();
        assertTrue(((TextView) add.findViewById(R.id.add_time_txt)).getText().toString().startsWith("2091年"));
        return add;
    }

    @Test
    public void addedEventGoesToTheCalendarAndTheServer() {
        AddActivity add = filled("events-add");
        add.findViewById(R.id.add_btn_true).performClick();
        // The screen finishes only after a save succeeds, so this wait also waits for the server
        // call.
        AppTest.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        AllSjEntitry.DataDTO row = stored("events-add").get(0);
        assertEquals("牙医复诊", row.getComment());
        assertEquals("生日", row.getType());
        // tagcolor 2 matches the cell index clicked in filled.
        assertEquals(2, row.getTagcolor());
        assertTrue(row.getRq().startsWith("2091-"));
        // The event is found by title alone, and moveToFirst shows at least one row was written
        // with the form's description.
        try (Cursor event = add.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null,
                CalendarContract.Events.TITLE + " = ?", new String[]{"看牙"}, null)) {
            assertTrue(event.moveToFirst());
            assertEquals("牙医复诊", event.getString(event.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
        }
    }

    /** A save that fails, without network or refused by the server (no ANDROID_ID), says so and can be sent again. */
    @Test
    public void failedSaveSaysSoAndCanBeSentAgain() {
        AddActivity add = filled("events-retry");
        // While advine.down names add_sj, that call fails as if there were no network. The finally
        // clears it even when the wait times out, so later saves are not failed too.
        System.setProperty("advine.down", "add_sj");
        try {
            add.findViewById(R.id.add_btn_true).performClick();
            AppTest.waitFor(() -> "添加失败".equals(AppTest.toastText()));
        } finally {
            System.clearProperty("advine.down");
        }
        // The failed save keeps the screen open and stores nothing, so the retry below starts from
        // an empty server list.
        assertTrue(!add.isFinishing() && stored("events-retry").isEmpty());
        add.findViewById(R.id.add_btn_true).performClick();
        AppTest.waitFor(add::isFinishing);
        // Exactly one row after the retry, so the failed attempt left no duplicate behind.
        assertEquals(1, stored("events-retry").size());

        // An empty ANDROID_ID is refused by the server rather than by the network.
        AddActivity refused = filled("");
        refused.findViewById(R.id.add_btn_true).performClick();
        AppTest.waitFor(() -> "添加失败".equals(AppTest.toastText()));
        // The toast is cleared so the next wait needs a new 添加失败 toast, not the one already shown.
        ShadowToast.reset();
        refused.findViewById(R.id.add_btn_true).performClick();
        AppTest.waitFor(() -> "添加失败".equals(AppTest.toastText()));
        assertTrue(!refused.isFinishing());
    }

    @Test
    public void emptyNameIsRefused() {
        // Only the description is filled; the empty name must be refused before anything reaches
        // the server.
        AddActivity add = EventsTest.open(EventsTest.home("events-empty"), R.id.home_add);
        ((EditText) add.findViewById(R.id.add_ed_value)).setText("没有名字");
        add.findViewById(R.id.add_btn_true).performClick();
        // Waits for any toast, so the next line can fail with the text actually shown.
        AppTest.waitFor(() -> AppTest.toastText() != null);
        assertEquals("请补充完整再提交", AppTest.toastText());
        assertTrue(!add.isFinishing() && stored("events-empty").isEmpty());
    }
}
