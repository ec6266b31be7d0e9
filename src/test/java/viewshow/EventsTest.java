/*
 * Tests for the upcoming-events list, the event search and the detail screen. Events are posted
 * straight to the server for a test's own ANDROID_ID. The home window is built on that ANDROID_ID,
 * and its entries open each screen through AppTest.follow. Each test uses its own ANDROID_ID, so
 * rows added by one test do not show up in another.
 */
package viewshow;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

import net.OkHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import support.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The upcoming events, the event search and the detail screen (J5, J6). */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * parts is read as key/value pairs, index i the key and i + 1 the value, so it must keep an
     * even length. The 200 check fails the test at once if the server refuses the event.
     */
    static void add(String androidId, String comment, String rq, String type) {
        Map<String, RequestBody> map = new HashMap<>();
        // Events added this way always have the name n, remind time 09:30, tq_day 0 and tagcolor
        // 1, so the list and detail assertions can count on 09:30.
        String[] parts = {"name", "n", "comment", comment, "rq", rq, "remind_time", "09:30", "android_id", androidId,
                "type", type, "tq_day", "0", "tagcolor", "1"};
        for (int i = 0; i < parts.length; i += 2) {
            map.put(parts[i], RequestBody.create(MultipartBody.FORM, parts[i + 1]));
        }
        assertEquals(200, OkHttp.getInstance().api.add_sj(map).blockingFirst().getCode());
    }

    /** The main window on a device with this ANDROID_ID, which MainActivity stores for the screens. */
    static MainActivity home(String androidId) {
        AppTest.server();
        AppTest.freshApp();
        // ANDROID_ID must be set before the activity is built, since MainActivity stores it for
        // the screens at that point.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home tab's entry and opens the screen it asks for. */
    @SuppressWarnings("unchecked")
    static <T> T open(MainActivity main, int entry) {
        // The cast is unchecked: T is taken from the caller's variable, so a wrong type fails only
        // where the result is assigned.
        main.findViewById(entry).performClick();
        return (T) AppTest.follow(main);
    }

    static RecyclerView rows(RecyclerView list, int count) {
        // Waits for an adapter and an exact child count. A list that stops at a different count
        // fails by timeout rather than by assertion.
        AppTest.waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    @Test
    public void upcomingListLeavesPastEventsOutAndOpensTheDetail() {
        MainActivity main = home("events-list");
        // One event lies in the past and one in the future; a count of 1 below shows the past one
        // is left out.
        add("events-list", "去年的事", "2001-05-01", "0");
        add("events-list", "将来的纪念日", "2091-05-01", "2");
        SjListActivity list = open(main, R.id.home_sjlist);
        View row = rows(list.findViewById(R.id.sjlist_xre), 1).getChildAt(0);
        assertEquals("将来的纪念日", ((TextView) row.findViewById(R.id.sj_item_nr)).getText().toString());
        assertEquals("09:30", ((TextView) row.findViewById(R.id.sj_item_timer)).getText().toString());
        row.findViewById(R.id.sj_list_rerere).performClick();
        // getNextStartedActivity removes the intent from the queue, and the detail screen is built
        // from that same intent.
        Intent detail = shadowOf(list).getNextStartedActivity();
        SjXqActivity xq = Robolectric.buildActivity(SjXqActivity.class, detail).setup().get();
        assertEquals("将来的纪念日", ((TextView) xq.findViewById(R.id.sjxq_nr)).getText().toString());
        // The type 2 given to add shows as 纪念日 on the detail screen.
        assertEquals("纪念日", ((TextView) xq.findViewById(R.id.sjxq_lx)).getText().toString());
        assertEquals("2091-05-01 09:30", ((TextView) xq.findViewById(R.id.sjxq_tx_timer)).getText().toString());
    }

    @Test
    public void searchFindsByContentAndSaysWhenNothingMatches() {
        MainActivity main = home("events-search");
        add("events-search", "妈妈的生日", "2090-03-08", "1");
        add("events-search", "结婚纪念", "2090-06-01", "2");
        SsSjListActivity search = open(main, R.id.home_ss);
        EditText text = search.findViewById(R.id.sssj_ed);
        TextView none = search.findViewById(R.id.add_ss_txtxtx);
        // 生日 occurs only in the first event's content, so exactly one row proves the search
        // matches on content.
        text.setText("生日");
        search.findViewById(R.id.sssj_imgimgimg).performClick();
        View row = rows(search.findViewById(R.id.ss_list_xre), 1).getChildAt(0);
        assertEquals("妈妈的生日", ((TextView) row.findViewById(R.id.sj_item_nr)).getText().toString());
        // Without network the search says so and no longer shows the previous results.
        System.setProperty("advine.down", "getall_sj");
        try {
            search.findViewById(R.id.sssj_imgimgimg).performClick();
            AppTest.waitFor(() -> "搜索失败".equals(AppTest.toastText()));
        } finally {
            System.clearProperty("advine.down");
        }
        // After the failed search the old result list stays hidden and is not shown stale.
        assertEquals(View.GONE, search.findViewById(R.id.ss_list_xre).getVisibility());
        // 春节 matches neither event, so the empty-result text must appear while the list stays
        // gone.
        text.setText("春节");
        search.findViewById(R.id.sssj_imgimgimg).performClick();
        AppTest.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.ss_list_xre).getVisibility());
    }
}
