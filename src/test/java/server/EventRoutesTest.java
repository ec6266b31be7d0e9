package server;

import net.OkHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import support.AppTest;
import zaltafen.AllSjEntitry;
import zaltafen.HomeTuEntitry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server's rules for events and the image of the day, through the app's own client. */
@RunWith(RobolectricTestRunner.class)
public class EventRoutesTest {

    private static Map<String, RequestBody> parts(String... pairs) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], RequestBody.create(MultipartBody.FORM, pairs[i + 1]));
        }
        return map;
    }

    private static int add(String id, String comment, String rq, String time, String type, String tqDay) {
        return OkHttp.getInstance().api.add_sj(parts("name", "n", "comment", comment, "rq", rq, "remind_time", time,
                "android_id", id, "type", type, "tq_day", tqDay, "tagcolor", "3")).blockingFirst().getCode();
    }

    private static List<AllSjEntitry.DataDTO> all(String id, String comment) {
        return OkHttp.getInstance().api.getall_sj(parts("android_id", id, "comment", comment)).blockingFirst().getData();
    }

    @Test
    public void storesLabelsAndTimestampsPerDevice() throws Exception {
        AppTest.server();
        for (int type = 0; type <= 4; type++) {
            assertEquals(200, add("rules-a", "c" + type, "2031-0" + (5 - type) + "-10", "08:30", String.valueOf(type), "0"));
        }
        assertEquals(200, add("rules-a", "early", "2031-06-10", "08:30", "0", "2"));
        List<AllSjEntitry.DataDTO> rows = all("rules-a", "c");
        assertEquals(5, rows.size());
        // soonest first: type 4 was given the earliest date
        String[] labels = {"4", "倒数日", "纪念日", "生日", "普通"};
        for (int i = 0; i < 5; i++) {
            assertEquals(labels[i], rows.get(i).getType());
        }
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2031-01-10 08:30").getTime() / 1000;
        assertEquals(String.valueOf(at), rows.get(0).getRemind_timestamp());
        assertEquals(3, rows.get(0).getTagcolor());
        // tq_day moves the reminder that many days earlier
        long early = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2031-06-08 08:30").getTime() / 1000;
        assertEquals(String.valueOf(early), all("rules-a", "early").get(0).getRemind_timestamp());
        assertEquals(6, all("rules-a", "").size());
        assertTrue(all("rules-b", "").isEmpty());
    }

    @Test
    public void refusesBadEventsAndServesTheImageOfTheDay() throws Exception {
        AppTest.server();
        assertEquals(400, add("rules-c", "x", "2031-13-40", "08:30", "0", "0"));
        assertEquals(400, add("rules-c", "x", "2031-01-10", "08:30", "7", "0"));
        assertTrue(all("rules-c", "").isEmpty());
        HomeTuEntitry tu = OkHttp.getInstance().api.home_tu(parts("date", "2031-01-10")).blockingFirst();
        assertEquals(AppTest.server() + "tu/2031-01-10.png", tu.getData().getImg());
        okhttp3.Response image = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(tu.getData().getImg()).build()).execute();
        assertEquals("image/png", image.header("Content-Type"));
        assertTrue(image.body().bytes().length > 100);
    }
}
