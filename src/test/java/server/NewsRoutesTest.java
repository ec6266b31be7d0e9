package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import support.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The news area's server rules: paging by channel, the items' pages, and points. */
public class NewsRoutesTest {

    public static JsonObject post(String call, String... parts) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("_", "");
        for (int i = 0; i < parts.length; i += 2) {
            body.addFormDataPart(parts[i], parts[i + 1]);
        }
        Request request = new Request.Builder().url(AppTest.server() + "api/" + call).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    @Test
    public void pagesOfAChannelFollowEachOtherAndEnd() throws Exception {
        JsonArray first = post("news_feed", "channel", "1035", "page", "1").getAsJsonArray("data");
        JsonArray second = post("news_feed", "channel", "1035", "page", "2").getAsJsonArray("data");
        assertEquals(8, first.size());
        assertEquals(2, second.size());
        assertEquals(0, post("news_feed", "channel", "1035", "page", "3").getAsJsonArray("data").size());
        assertTrue(first.get(7).getAsJsonObject().get("id").getAsLong() < second.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals("生活", first.get(0).getAsJsonObject().get("channel_name").getAsString());
        assertEquals("video", post("news_feed", "channel", "1057", "page", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("type").getAsString());
        assertEquals(400, post("news_feed", "channel", "999", "page", "1").get("code").getAsInt());
        assertEquals(400, post("news_feed", "channel", "1022", "page", "0").get("code").getAsInt());

        String url = first.get(0).getAsJsonObject().get("url").getAsString();
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains(first.get(0).getAsJsonObject().get("title").getAsString()));
        }
        String img = first.get(0).getAsJsonObject().getAsJsonArray("images").get(2).getAsString();
        try (Response picture = new OkHttpClient().newCall(new Request.Builder().url(img).build()).execute()) {
            assertEquals("image/png", picture.header("Content-Type"));
        }
    }

    @Test
    public void pointsGoToAKnownUserOnly() throws Exception {
        String uid = post("sf_login", "openid", "news-points-1", "username", "读者").getAsJsonObject("data").get("id").getAsString();
        assertEquals(200, post("add_jf", "uid", uid, "integral", "10", "source", "6").get("code").getAsInt());
        assertEquals(200, post("add_jf", "uid", uid, "integral", "10", "source", "6").get("code").getAsInt());
        assertEquals("20", post("user_myjf", "uid", uid).getAsJsonObject("data").get("integral").getAsString());
        assertEquals(400, post("add_jf", "uid", "no-such-user", "integral", "10", "source", "6").get("code").getAsInt());
        assertEquals(400, post("add_jf", "uid", uid, "integral", "-5", "source", "6").get("code").getAsInt());
    }
}
