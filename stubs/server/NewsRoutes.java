// Local replacement server (working): the news, hw_news and add_jf.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The news area of the local replacement server (stand-in: the content services can't be had).
 * From data/news.json (a few items per channel): api/news_feed (channel, page: that page of the
 * channel's items, page_size a page, empty past the end) for the content feed and the DP widgets;
 * api/hw_news (the 推荐 channel's items as title, img, pages); api/add_jf (uid, integral, source:
 * adds the points to the user, UserRoutes.addPoints). The items' placeholder images
 * (news_img/ID-N.png) and pages (news/page/ID) are made here.
 */
public final class NewsRoutes {

    private static final JsonObject DATA = new Gson().fromJson(new InputStreamReader(
            LocalServer.class.getResourceAsStream("data/news.json"), StandardCharsets.UTF_8), JsonObject.class);

    private NewsRoutes() {
    }

    static void register(LocalServer server) {
        server.route("/api/news_feed", request -> {
            JsonObject channel = channel(request.get("channel"));
            int page = number(request.get("page"));
            if (channel == null || page < 1) {
                return LocalServer.answer(400, "频道或页码不对", null);
            }
            int size = DATA.get("page_size").getAsInt();
            List<Map<String, Object>> items = items(channel, request.base);
            int from = Math.min((page - 1) * size, items.size());
            return LocalServer.ok(items.subList(from, Math.min(from + size, items.size())));
        });
        server.route("/api/hw_news", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : items(channel("1022"), request.base)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", item.get("title"));
                row.put("img", item.get("thumb"));
                row.put("pages", item.get("url"));
                list.add(row);
            }
            return LocalServer.ok(list);
        });
        server.route("/api/add_jf", request -> {
            int integral = number(request.get("integral"));
            if (integral <= 0) {
                return LocalServer.answer(400, "积分不对", null);
            }
            int total = UserRoutes.addPoints(request.get("uid"), integral, request.get("source"));
            if (total < 0) {
                return LocalServer.answer(400, "用户不存在", null);
            }
            return LocalServer.ok(total);
        });
        server.route("/news_img/*", request -> {
            String name = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".png", "");
            String[] parts = name.split("-");
            Object[] found = find(parts[0]);
            if (found == null || parts.length != 2) {
                return null;
            }
            return new LocalServer.Raw("image/png", picture(((JsonObject) found[0]).get("id").getAsInt(), number(parts[1])));
        });
        server.route("/news/*", request -> {
            Object[] found = find(request.path.substring(request.path.lastIndexOf('/') + 1));
            if (found == null) {
                return null;
            }
            JsonObject item = (JsonObject) found[1];
            String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + item.get("title").getAsString() + "</title></head><body style=\"padding:12px\">"
                    + "<h2>" + item.get("title").getAsString() + "</h2><p style=\"color:#888\">"
                    + item.get("author").getAsString() + " " + item.get("time").getAsString() + "</p>"
                    + "<img style=\"width:100%\" src=\"" + request.base + "news_img/" + found[2] + "-0.png\">"
                    + "<p>" + item.get("text").getAsString() + "</p></body></html>";
            return new LocalServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject channel(String id) {
        for (JsonElement channel : DATA.getAsJsonArray("channels")) {
            if (channel.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                return channel.getAsJsonObject();
            }
        }
        return null;
    }

    /** An item id is channel * 100 + its index: answers {channel, item, id}, or null. */
    private static Object[] find(String id) {
        int number = number(id);
        JsonObject channel = channel(String.valueOf(number / 100));
        if (channel == null || number % 100 >= channel.getAsJsonArray("items").size()) {
            return null;
        }
        return new Object[]{channel, channel.getAsJsonArray("items").get(number % 100).getAsJsonObject(), number};
    }

    private static List<Map<String, Object>> items(JsonObject channel, String base) {
        boolean video = channel.has("video") && channel.get("video").getAsBoolean();
        JsonArray data = channel.getAsJsonArray("items");
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JsonObject item = data.get(i).getAsJsonObject();
            long id = channel.get("id").getAsInt() * 100L + i;
            List<String> images = new ArrayList<>();
            for (int k = 0; k < (video ? 1 : item.get("images").getAsInt()); k++) {
                images.add(base + "news_img/" + id + "-" + k + ".png");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("type", video ? "video" : "news");
            row.put("title", item.get("title").getAsString());
            row.put("author", item.get("author").getAsString());
            row.put("time", item.get("time").getAsString());
            row.put("desc", item.get("text").getAsString());
            row.put("channel", channel.get("id").getAsInt());
            row.put("channel_name", channel.get("name").getAsString());
            row.put("images", images);
            row.put("thumb", images.isEmpty() ? null : images.get(0));
            row.put("url", base + "news/page/" + id);
            items.add(row);
        }
        return items;
    }

    /** A placeholder picture: the channel's colour, lighter for each further image. */
    private static byte[] picture(int channel, int k) throws java.io.IOException {
        Color[] colors = {new Color(0x3F7FE8), new Color(0xE53935), new Color(0xFF8A00), new Color(0x43A047), new Color(0x00897B)};
        int index = channel == 1022 ? 0 : channel == 1057 ? 1 : channel == 1001 ? 2 : channel == 1035 ? 3 : 4;
        Color color = colors[index];
        for (int i = 0; i < k; i++) {
            color = color.brighter();
        }
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 240, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
