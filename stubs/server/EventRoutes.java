// Local replacement server (working): the events and the image of the day.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The home tab's calls: events stored per android_id (add_sj, getall_sj) and the image of the day
 * (home_tu, served under /tu/DATE.png).
 */
public class EventRoutes {

    /** Labels of AddActivity's type codes 0..4, as the list and detail screens switch on them. */
    static final String[] TYPES = {"普通", "生日", "纪念日", "倒数日", "4"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static final Map<String, List<Map<String, Object>>> EVENTS = new HashMap<>();
    private static int nextId = 1;

    static void register(LocalServer server) {
        server.route("/api/add_sj", request -> reply(add(request)));
        server.route("/api/getall_sj", request -> LocalServer.ok(list(request.get("android_id"), request.get("comment"))));
        server.route("/api/home_tu", request -> {
            String date = request.get("date").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : request.get("date");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("date", date);
            data.put("img", request.base + "tu/" + date + ".png");
            return LocalServer.ok(data);
        });
        server.route("/tu/*", request -> new LocalServer.Raw("image/png",
                image(request.path.substring(4).replace(".png", ""))));
    }

    private static Map<String, Object> reply(String error) {
        return error == null ? LocalServer.ok(null) : LocalServer.answer(400, error, null);
    }

    /** Stores one event; answers the reason it was refused, or null. */
    static synchronized String add(LocalServer.Request request) {
        int type = request.get("type").matches("[0-4]") ? Integer.parseInt(request.get("type")) : -1;
        if (request.get("name").isEmpty() || request.get("android_id").isEmpty() || type < 0
                || !request.get("rq").matches("\\d{4}-\\d{2}-\\d{2}") || !request.get("remind_time").matches("\\d{2}:\\d{2}")) {
            return "参数错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setLenient(false);
        Date at;
        try {
            at = format.parse(request.get("rq") + " " + request.get("remind_time"));
        } catch (java.text.ParseException e) {
            return "参数错误";
        }
        int tqDay = request.get("tq_day").matches("\\d+") ? Integer.parseInt(request.get("tq_day")) : 0;
        Calendar remind = Calendar.getInstance();
        remind.setTime(at);
        remind.add(Calendar.DAY_OF_MONTH, -tqDay);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", nextId++);
        row.put("name", request.get("name"));
        row.put("comment", request.get("comment"));
        row.put("rq", request.get("rq"));
        row.put("remind_time", request.get("remind_time"));
        row.put("remind_timestamp", String.valueOf(remind.getTimeInMillis() / 1000));
        row.put("type", TYPES[type]);
        row.put("tq_day", tqDay);
        row.put("tagcolor", request.get("tagcolor").matches("\\d+") ? Integer.parseInt(request.get("tagcolor")) : 0);
        row.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("tx_rq", new SimpleDateFormat("yyyy-MM-dd").format(remind.getTime()));
        row.put("tx_time", format.format(remind.getTime()));
        row.put("tx_week", WEEK[remind.get(Calendar.DAY_OF_WEEK) - 1]);
        EVENTS.computeIfAbsent(request.get("android_id"), id -> new ArrayList<>()).add(row);
        return null;
    }

    /** The events of one device whose comment holds the text ("" for all), soonest reminder first. */
    static synchronized List<Map<String, Object>> list(String androidId, String comment) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : EVENTS.getOrDefault(androidId, new ArrayList<>())) {
            if (((String) row.get("comment")).contains(comment)) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("remind_timestamp")), Long.parseLong((String) b.get("remind_timestamp"))));
        return rows;
    }

    /** A 720x400 picture for the date: a sky whose colour turns with the day of the year, over a hill. */
    static byte[] image(String date) throws Exception {
        int day = Math.abs(date.hashCode());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            day = calendar.get(Calendar.DAY_OF_YEAR);
        } catch (java.text.ParseException ignored) {
        }
        float hue = (day % 366) / 366f;
        int sky = java.awt.Color.HSBtoRGB(hue, 0.45f, 0.95f);
        int hill = java.awt.Color.HSBtoRGB((hue + 0.33f) % 1f, 0.6f, 0.55f);
        BufferedImage image = new BufferedImage(720, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 720; x++) {
            int ridge = 260 + (int) (50 * Math.sin((x + day * 7) / 90.0));
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, y < ridge ? sky : hill);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
