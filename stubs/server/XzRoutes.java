// Local replacement server (working): the horoscope.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The horoscope call (part of the local replacement server, working): get_xz. The user's sign
 * comes from the birth date the user centre stores (UserRoutes.constellation); a user without one
 * gets the sign of today. Each sign's day, week, month and year are drawn from the text table
 * data/xingzuo.txt, the same for the same sign and period.
 */
public final class XzRoutes {

    private static final Map<String, List<String>> TABLE = new HashMap<>();

    private XzRoutes() {
    }

    static void register(LocalServer server) {
        server.route("/api/get_xz", request -> {
            LocalDate today = LocalDate.now();
            String mine = UserRoutes.constellation(request.get("uid"));
            if (mine.isEmpty()) {
                mine = UserRoutes.sign(today.toString());
            }
            List<Object> all = new ArrayList<>();
            for (String sign : table("sign")) {
                if (!sign.equals(mine)) {
                    all.add(horoscope(sign, today));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("my", horoscope(mine, today));
            data.put("all", all);
            return LocalServer.ok(data);
        });
    }

    /** One sign's MyDTO / AllDTO for the date. */
    static Map<String, Object> horoscope(String sign, LocalDate date) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("astroname", sign);
        entry.put("today", day(sign, date));
        entry.put("tomorrow", day(sign, date.plusDays(1)));
        Random week = random(sign, "week", date.with(DayOfWeek.MONDAY));
        entry.put("week", texts(week, "love", "career", "money", "health"));
        Random month = random(sign, "month", date.withDayOfMonth(1));
        entry.put("month", texts(month, "love", "career", "money", "health", "summary"));
        Random year = random(sign, "year", date.withDayOfYear(1));
        entry.put("year", texts(year, "love", "career", "money", "summary"));
        return entry;
    }

    private static Map<String, Object> day(String sign, LocalDate date) {
        Random random = random(sign, "day", date);
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("star", sign);
        day.put("color", pick(random, "color"));
        day.put("number", String.valueOf(1 + random.nextInt(9)));
        day.put("presummary", pick(random, "presummary"));
        day.put("love_jj", pick(random, "love"));
        day.put("sy_jj", pick(random, "career"));
        day.put("money_jj", pick(random, "money"));
        day.put("jk_jj", pick(random, "health"));
        day.put("summary", 1 + random.nextInt(5));
        day.put("health", 1 + random.nextInt(5));
        day.put("money", 1 + random.nextInt(5));
        day.put("love", 3 + random.nextInt(8));
        return day;
    }

    private static Map<String, Object> texts(Random random, String... keys) {
        Map<String, Object> texts = new LinkedHashMap<>();
        for (String key : keys) {
            texts.put(key, pick(random, key));
        }
        return texts;
    }

    private static Random random(String sign, String period, LocalDate start) {
        return new Random((sign + period).hashCode() * 100003L + start.toEpochDay());
    }

    private static String pick(Random random, String key) {
        List<String> lines = table(key);
        return lines.get(random.nextInt(lines.size()));
    }

    private static synchronized List<String> table(String key) {
        if (TABLE.isEmpty()) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    LocalServer.class.getResourceAsStream("data/xingzuo.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    int space = line.indexOf(' ');
                    if (!line.startsWith("#") && space > 0) {
                        TABLE.computeIfAbsent(line.substring(0, space), k -> new ArrayList<>()).add(line.substring(space + 1));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return TABLE.get(key);
    }
}
