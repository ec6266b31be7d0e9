/*
 * Makes a user on the local server the way the app does. It asks for a login code, reads that code
 * back from the SMS outbox file, logs in with it and answers the uid. logIn then fills the basic
 * info and writes the logged-in keys through SPUtils.
 */
package support;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.UserRoutes;

/** The user centre tests' shared steps: a user made on the local server, logged in on the app. */
public final class Users {

    private Users() {
    }

    /** The last login code the SMS outbox holds for the phone. */
    public static String outboxCode(String phone) throws Exception {
        String code = null;
        // Every matching line overwrites code, so the newest code for the phone wins; if no line
        // matches, the method answers null.
        for (String line : Files.readAllLines(UserRoutes.outbox().toPath(), StandardCharsets.UTF_8)) {
            if (line.contains(" phone " + phone + " code ")) {
                // The code is the six characters after the first " code ", so a line ending "phone
                // 13900000301 code 482913" gives 482913. A shorter tail would throw.
                code = line.split(" code ")[1].substring(0, 6);
            }
        }
        return code;
    }

    /** Creates (or finds) the user of this phone through the code from the outbox; answers uid. */
    public static String create(String phone) throws Exception {
        AppTest.server();
        // The send comes first: without it the outbox holds no code for the phone_login call
        // below.
        AppTest.post("login_sendyzm", "phone", phone);
        JsonObject login = AppTest.post("phone_login", "tel", phone, "code", outboxCode(phone));
        return login.getAsJsonObject("data").get("id").getAsString();
    }

    /** Creates the user, fills its basic info and stores it on the app as logged in. */
    public static String logIn(String phone, String name) throws Exception {
        String uid = create(phone);
        AppTest.post("user_xg", "uid", uid, "username", name, "sex", "0", "birth_date", "1990-04-05",
                "birth_dz", "河南省-郑州市-金水区");
        // The uid comes from the server first, so the app is never marked as logged in for a user
        // that was not made.
        SPUtils.getInstance().put("uid", uid);
        SPUtils.getInstance().put("islogin", true);
        SPUtils.getInstance().put("isisiishav", "yzm");
        return uid;
    }
}
