package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The weather tab's calls (replacement for the weather services and the app's own weather calls).
 * One data file per city (data/weather/*.json: 24 hourly values by hour of day, 16 days from
 * yesterday, air, warnings, index levels); a request is answered for the city nearest to its
 * "lon,lat" (QWeather calls) or to the place it names (forecast, getxsj), with times counted from
 * now in China time. Sunrise and sunset are computed for the place and date. md_put keeps the
 * tracking events it gets in EVENTS.
 */
public final class WeatherRoutes {
    static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    static final String[] CITIES = {"beijing", "shanghai", "shenzhen", "zhengzhou", "chengdu"};
    private static final List<JsonObject> DATA = new ArrayList<>();
    private static JsonArray places;
    /** Every md_put received: type, val, location. */
    public static final List<Map<String, String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private WeatherRoutes() {
    }

    static void register(LocalServer server) {
        server.route("/api/md_put", r -> {
            Map<String, String> event = new LinkedHashMap<>();
            event.put("type", r.get("type"));
            event.put("val", r.get("val"));
            event.put("location", r.get("location"));
            EVENTS.add(event);
            return LocalServer.answer(200, "成功", null);
        });
        server.route("/api/qw_now", r -> {
            JsonObject hour = hourly(at(r)).get(0).getAsJsonObject();
            JsonObject now = new JsonObject();
            for (String key : new String[]{"temp", "text", "icon"}) {
                now.add(key, hour.get(key));
            }
            return reply("now", now);
        });
        server.route("/api/qw_air", r -> reply("now", at(r).get("air")));
        server.route("/api/qw_hourly", r -> reply("hourly", hourly(at(r))));
        server.route("/api/qw_warning", r -> reply("warningList", at(r).get("warning")));
        server.route("/api/qw_indices", r -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : at(r).getAsJsonObject("indices").entrySet()) {
                JsonObject index = new JsonObject();
                index.addProperty("type", e.getKey());
                index.add("level", e.getValue());
                list.add(index);
            }
            return reply("dailyList", list);
        });
        server.route("/api/qw_daily", r -> {
            JsonArray days = daily(at(r));
            days.remove(0);
            return reply("daily", days);
        });
        server.route("/api/qw_sun", r -> {
            double[] lonLat = lonLat(r.get("location"));
            LocalDate date = r.get("date").matches("\\d{8}")
                    ? LocalDate.parse(r.get("date"), DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.now(CHINA);
            String[] sun = sun(lonLat[1], lonLat[0], date);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", "200");
            body.put("sunrise", date + "T" + sun[0] + "+08:00");
            body.put("sunset", date + "T" + sun[1] + "+08:00");
            return body;
        });
        server.route("/weather/common", r -> {
            double[] lonLat = place(r.get("province") + r.get("city") + r.get("county"));
            Map<String, Object> body = new LinkedHashMap<>();
            if (lonLat == null) {
                body.put("status", 404);
                body.put("message", "no such place");
                return body;
            }
            JsonArray days = daily(nearest(lonLat[0], lonLat[1]));
            JsonObject forecast = new JsonObject();
            for (int i = 0; i < 7; i++) {
                JsonObject day = days.get(i).getAsJsonObject();
                JsonObject slot = new JsonObject();
                slot.addProperty("time", day.get("fxDate").getAsString());
                slot.add("max_degree", day.get("tempMax"));
                slot.add("min_degree", day.get("tempMin"));
                slot.add("day_weather", day.get("textDay"));
                slot.add("day_wind_direction", day.get("windDirDay"));
                forecast.add(String.valueOf(i), slot);
            }
            JsonObject data = new JsonObject();
            data.add("forecast_24h", forecast);
            body.put("status", 200);
            body.put("message", "OK");
            body.put("data", data);
            return body;
        });
        server.route("/api/getxsj", r -> {
            double[] lonLat = place(r.get("address"));
            if (lonLat == null) {
                return LocalServer.answer(404, "没有这个地区", null);
            }
            String[] sun = sun(lonLat[1], lonLat[0], LocalDate.now(CHINA));
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("rc_time", sun[0]);
            time.put("rl_time", sun[1]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("forecast_1h", hourly(nearest(lonLat[0], lonLat[1])));
            data.put("rcl_time", time);
            return LocalServer.ok(data);
        });
    }

    private static Map<String, Object> reply(String key, Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "200");
        body.put(key, value);
        return body;
    }

    static synchronized List<JsonObject> data() {
        if (DATA.isEmpty()) {
            for (String city : CITIES) {
                DATA.add(read("data/weather/" + city + ".json").getAsJsonObject());
            }
        }
        return DATA;
    }

    private static JsonElement read(String resource) {
        return new JsonParser().parse(new InputStreamReader(
                WeatherRoutes.class.getResourceAsStream(resource), StandardCharsets.UTF_8));
    }

    private static JsonObject at(LocalServer.Request r) {
        double[] lonLat = lonLat(r.get("location"));
        return nearest(lonLat[0], lonLat[1]);
    }

    /** "lon,lat" as numbers. */
    static double[] lonLat(String location) {
        String[] parts = location.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The city whose data file lies nearest to the point. */
    static JsonObject nearest(double lon, double lat) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject city : data()) {
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLon = (city.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    /**
     * {lon, lat} of the district (else the city's first district) that a place text such as
     * "河南省-郑州市-金水区" names, from the city picker's data file; null when no city matches.
     */
    static synchronized double[] place(String text) {
        if (places == null) {
            places = read("/com/lljjcoder/citywheel/cities.json").getAsJsonArray();
        }
        for (JsonElement province : places) {
            for (JsonElement c : province.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (!text.contains(city.get("name").getAsString())) {
                    continue;
                }
                JsonArray districts = city.getAsJsonArray("districts");
                JsonObject found = districts.get(0).getAsJsonObject();
                for (JsonElement d : districts) {
                    if (text.contains(d.getAsJsonObject().get("name").getAsString())) {
                        found = d.getAsJsonObject();
                    }
                }
                return new double[]{found.get("lng").getAsDouble(), found.get("lat").getAsDouble()};
            }
        }
        return null;
    }

    /** 24 hours from the current hour: fxTime "yyyy-MM-ddTHH:00+08:00" and the values for that hour of day. */
    static JsonArray hourly(JsonObject city) {
        JsonArray byHour = city.getAsJsonArray("hourly");
        LocalDateTime start = LocalDateTime.now(CHINA).withMinute(0).withSecond(0).withNano(0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 24; i++) {
            LocalDateTime time = start.plusHours(i);
            JsonObject hour = byHour.get(time.getHour()).getAsJsonObject().deepCopy();
            hour.addProperty("fxTime", time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")) + "+08:00");
            list.add(hour);
        }
        return list;
    }

    /** The 16 days of the file dated from yesterday on (fxDate "yyyy-MM-dd"). */
    static JsonArray daily(JsonObject city) {
        JsonArray days = city.getAsJsonArray("daily").deepCopy();
        LocalDate yesterday = LocalDate.now(CHINA).minusDays(1);
        for (int i = 0; i < days.size(); i++) {
            days.get(i).getAsJsonObject().addProperty("fxDate", yesterday.plusDays(i).toString());
        }
        return days;
    }

    /**
     * Sunrise and sunset ("HH:mm", China time) at a point on a date: solar declination and the
     * equation of time for the day of the year, the sun's centre 0.833° below the horizon.
     */
    static String[] sun(double lat, double lon, LocalDate date) {
        int n = date.getDayOfYear();
        double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI / 365 * (n + 10)));
        double b = 2 * Math.PI * (n - 81) / 364;
        double equationOfTime = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        double phi = Math.toRadians(lat);
        double cosOmega = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(declination))
                / (Math.cos(phi) * Math.cos(declination));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosOmega)))) * 4;
        double noon = 720 - equationOfTime - 4 * (lon - 120);
        return new String[]{clock(noon - halfDay), clock(noon + halfDay)};
    }

    private static String clock(double minutes) {
        int m = (int) Math.round(minutes);
        return String.format("%02d:%02d", m / 60, m % 60);
    }
}
