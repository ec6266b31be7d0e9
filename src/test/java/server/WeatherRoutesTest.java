package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import zaltafen.TxTqEntitry;

/** The weather calls' rules: nearest city, dates from today, the forecast's keys, sun times, tracking events. */
public class WeatherRoutesTest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** A server of this class loader's own, so that EVENTS is the one it fills. */
    private static LocalServer server;
    private static String url;

    @BeforeClass
    public static void start() throws Exception {
        server = new LocalServer();
        url = server.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static String get(String path) throws Exception {
        return CLIENT.newCall(new Request.Builder().url(url + path).build()).execute().body().string();
    }

    private static JsonObject post(String call, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(url + "api/" + call).post(body.build()).build();
        return new Gson().fromJson(CLIENT.newCall(request).execute().body().string(), JsonObject.class);
    }

    @Test
    public void forecastCountsDaysFromYesterdayAndParsesByKey() throws Exception {
        LocalDate today = LocalDate.now(WeatherRoutes.CHINA);
        TxTqEntitry forecast = new Gson().fromJson(
                get("weather/common?source=pc&province=北京市&city=北京市&county=朝阳区"), TxTqEntitry.class);
        assertEquals(200, forecast.getStatus());
        TxTqEntitry.Forecast24hDTO days = forecast.getData().getForecast_24h();
        assertEquals(today.minusDays(1).toString(), days.get_$0().getTime());
        assertEquals(today.toString(), days.get_$1().getTime());
        assertEquals(today.plusDays(5).toString(), days.get_$6().getTime());
        assertEquals("25", days.get_$1().getMax_degree());
        assertEquals("北风", days.get_$3().getDay_wind_direction());
        assertEquals(404, new Gson().fromJson(get("weather/common?province=火星&city=&county="), TxTqEntitry.class).getStatus());
    }

    @Test
    public void qweatherAnswersForTheNearestCity() throws Exception {
        // Guangzhou has no data file: Shenzhen is the nearest one.
        assertEquals(post("qw_air", "location", "114.06,22.54"), post("qw_air", "location", "113.27,23.13"));
        assertEquals("良", post("qw_air", "location", "116.44,39.92").getAsJsonObject("now").get("category").getAsString());
        JsonObject daily = post("qw_daily", "location", "104.07,30.57");
        assertEquals(15, daily.getAsJsonArray("daily").size());
        assertEquals(LocalDate.now(WeatherRoutes.CHINA).toString(),
                daily.getAsJsonArray("daily").get(0).getAsJsonObject().get("fxDate").getAsString());
        JsonObject hourly = post("qw_hourly", "location", "121.47,31.23");
        assertEquals(24, hourly.getAsJsonArray("hourly").size());
        String hour = String.format("T%02d:00", LocalDateTime.now(WeatherRoutes.CHINA).getHour());
        assertTrue(hourly.getAsJsonArray("hourly").get(0).getAsJsonObject().get("fxTime").getAsString().contains(hour));
        assertEquals("200", post("qw_now", "location", "121.47,31.23").get("code").getAsString());
    }

    @Test
    public void sunTimesFollowPlaceAndSeason() throws Exception {
        String[] june = WeatherRoutes.sun(39.92, 116.44, LocalDate.of(2024, 6, 21));
        String[] december = WeatherRoutes.sun(39.92, 116.44, LocalDate.of(2024, 12, 21));
        assertEquals("04:4", june[0].substring(0, 4));
        assertEquals("19:4", june[1].substring(0, 4));
        assertEquals("07:3", december[0].substring(0, 4));
        assertEquals("16:5", december[1].substring(0, 4));
        JsonObject sun = post("qw_sun", "location", "116.44,39.92", "date", "20240621");
        assertEquals("2024-06-21T" + june[0] + "+08:00", sun.get("sunrise").getAsString());
        JsonObject times = post("getxsj", "address", "北京市-北京市-朝阳区").getAsJsonObject("data").getAsJsonObject("rcl_time");
        String[] now = WeatherRoutes.sun(39.921, 116.443, LocalDate.now(WeatherRoutes.CHINA));
        assertEquals(now[0], times.get("rc_time").getAsString());
        assertEquals(now[1], times.get("rl_time").getAsString());
        assertEquals(404, post("getxsj", "address", "--").get("code").getAsInt());
    }

    @Test
    public void mdPutKeepsTheEvent() throws Exception {
        assertEquals(200, post("md_put", "type", "androidId", "val", "probe-md", "location", "4").get("code").getAsInt());
        assertTrue(WeatherRoutes.EVENTS.stream().anyMatch(e -> e.get("val").equals("probe-md") && e.get("location").equals("4")));
    }
}
