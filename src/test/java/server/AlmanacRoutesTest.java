package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.NewsRoutesTest.post;

/** The almanac's and the horoscope's server rules: lunar dates and day steps, the user's sign. */
public class AlmanacRoutesTest {

    /** A user logged in by phone with the birth date given; answers the uid. */
    public static String user(String phone, String birthDate) throws Exception {
        post("login_sendyzm", "phone", phone);
        List<String> outbox = Files.readAllLines(Paths.get(System.getProperty("advine.sms.outbox", "target/sms-outbox.txt")),
                StandardCharsets.UTF_8);
        String line = outbox.get(outbox.size() - 1);
        String code = line.substring(line.indexOf(" code ") + 6, line.indexOf(" code ") + 12);
        String uid = post("phone_login", "tel", phone, "code", code).getAsJsonObject("data").get("id").getAsString();
        post("user_xg", "uid", uid, "username", "xz" + phone, "sex", "1", "birth_date", birthDate, "birth_dz", "广东-深圳-南山");
        return uid;
    }

    private static JsonObject day(String date, String type) throws Exception {
        return post("hl_xq", "date", date, "type", type).getAsJsonObject("data");
    }

    @Test
    public void lunarDatesAndDaySteps() throws Exception {
        JsonObject newYear = day("2024-02-10", "today");
        assertEquals("正月初一", newYear.get("nongli").getAsString());
        assertEquals("甲辰年", newYear.get("suici").getAsString());
        assertEquals("属龙", newYear.get("shengxiao").getAsString());
        assertEquals("丙寅月 甲辰日", newYear.getAsJsonArray("suici2").get(0).getAsString());
        assertEquals("冲狗煞南", newYear.get("chong").getAsString() + newYear.get("sha").getAsString());
        // The eve is in the year of the rabbit; the step crosses the year.
        JsonObject eve = day("2024-02-10", "up");
        assertEquals("2024-02-09", eve.get("today_date").getAsString());
        assertEquals("腊月三十", eve.get("nongli").getAsString());
        assertEquals("癸卯年", eve.get("suici").getAsString());
        assertEquals("2024-03-01", day("2024-02-29", "down").get("today_date").getAsString());
        assertEquals(LocalDate.now().toString(), day("", "today").get("today_date").getAsString());
        JsonObject home = post("home_hl", "date", "2024-02-10").getAsJsonObject("data");
        assertEquals("正月初一 甲辰年 属龙", home.get("nongli").getAsString() + " " + home.get("suici").getAsString() + " "
                + home.get("shengxiao").getAsString());
    }

    @Test
    public void theUsersSignFollowsTheBirthDate() throws Exception {
        assertEquals("双鱼座", sign(user("13900070320", "1990-03-20")));
        assertEquals("白羊座", sign(user("13900070321", "1990-03-21")));
        assertEquals("摩羯座", sign(user("13900071222", "1990-12-22")));
        assertEquals("射手座", sign(user("13900071221", "1990-12-21")));
        // No such user: today's sign, the same as a user born today.
        assertEquals(sign(user("13900070000", LocalDate.now().toString())), sign("999999"));

        JsonObject data = post("get_xz", "uid", "999999").getAsJsonObject("data");
        JsonArray all = data.getAsJsonArray("all");
        assertEquals(11, all.size());
        for (int i = 0; i < all.size(); i++) {
            assertFalse(all.get(i).getAsJsonObject().get("astroname").getAsString().equals(sign("999999")));
        }
        // The same sign and day read the same.
        assertEquals(data, post("get_xz", "uid", "999999").getAsJsonObject("data"));
    }

    private static String sign(String uid) throws Exception {
        return post("get_xz", "uid", uid).getAsJsonObject("data").getAsJsonObject("my").get("astroname").getAsString();
    }
}
