package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import support.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The user centre's server rules: login codes, their expiry and unknown users, through HTTP.
 */
public class UserRoutesTest {

    public static JsonObject post(String call, String... parts) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < parts.length; i += 2) {
            body.addFormDataPart(parts[i], parts[i + 1]);
        }
        Request request = new Request.Builder().url(AppTest.server() + "api/" + call).post(body.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The last code the outbox holds for the phone. */
    public static String outboxCode(String phone) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("target/sms-outbox.txt"), StandardCharsets.UTF_8);
        String code = null;
        for (String line : lines) {
            if (line.contains(" phone " + phone + " code ")) {
                code = line.split(" code ")[1].substring(0, 6);
            }
        }
        return code;
    }

    @Test
    public void codeIsGoodOnceAndOnlyUntilItExpires() throws Exception {
        assertEquals(0, post("login_sendyzm", "phone", "12345").get("code").getAsInt());
        assertEquals(200, post("login_sendyzm", "phone", "13900000001").get("code").getAsInt());
        String code = outboxCode("13900000001");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", post("phone_login", "tel", "13900000001", "code", wrong).get("msg").getAsString());
        JsonObject login = post("phone_login", "tel", "13900000001", "code", code);
        assertEquals(200, login.get("code").getAsInt());
        assertEquals("", login.getAsJsonObject("data").get("birth_date").getAsString());
        assertEquals(0, post("phone_login", "tel", "13900000001", "code", code).get("code").getAsInt());

        System.setProperty("advine.code.ttl", "0");
        try {
            post("login_sendyzm", "phone", "13900000001");
            JsonObject late = post("phone_login", "tel", "13900000001", "code", outboxCode("13900000001"));
            assertTrue(late.get("msg").getAsString().contains("过期"));
        } finally {
            System.clearProperty("advine.code.ttl");
        }
        post("login_sendyzm", "phone", "13900000001");
        JsonObject again = post("phone_login", "tel", "13900000001", "code", outboxCode("13900000001"));
        assertEquals(login.getAsJsonObject("data").get("id"), again.getAsJsonObject("data").get("id"));
    }

    @Test
    public void unknownOrDeletedUserIsRefused() throws Exception {
        for (String call : new String[]{"user_getxx", "user_myjf", "zx_zh", "user_zx", "user_xg"}) {
            assertEquals(call, "用户不存在", post(call, "uid", "999").get("msg").getAsString());
        }
        assertEquals(400, post("add_jf", "uid", "999", "integral", "10", "source", "news").get("code").getAsInt());
        String uid = post("sf_login", "openid", "qq-rules", "username", "Q", "headimg", "")
                .getAsJsonObject("data").get("id").getAsString();
        assertEquals(25, post("add_jf", "uid", uid, "integral", "25", "source", "news").get("data").getAsInt());
        assertEquals("25", post("user_myjf", "uid", uid).getAsJsonObject("data").get("integral").getAsString());
        assertEquals(200, post("user_zx", "uid", uid).get("code").getAsInt());
        assertEquals(0, post("user_getxx", "uid", uid).get("code").getAsInt());
        assertEquals(400, post("add_jf", "uid", uid, "integral", "1", "source", "news").get("code").getAsInt());
    }
}
