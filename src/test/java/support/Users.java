package support;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import server.UserRoutesTest;

/** The user centre tests' shared steps: a user made on the local server, logged in on the app. */
public final class Users {

    private Users() {
    }

    /** Creates (or finds) the user of this phone through the code from the outbox; answers uid. */
    public static String create(String phone) throws Exception {
        AppTest.server();
        UserRoutesTest.post("login_sendyzm", "phone", phone);
        JsonObject login = UserRoutesTest.post("phone_login", "tel", phone, "code", UserRoutesTest.outboxCode(phone));
        return login.getAsJsonObject("data").get("id").getAsString();
    }

    /** Creates the user, fills its basic info and stores it on the app as logged in. */
    public static String logIn(String phone, String name) throws Exception {
        String uid = create(phone);
        UserRoutesTest.post("user_xg", "uid", uid, "username", name, "sex", "0", "birth_date", "1990-04-05",
                "birth_dz", "河南省-郑州市-金水区");
        SPUtils.getInstance().put("uid", uid);
        SPUtils.getInstance().put("islogin", true);
        SPUtils.getInstance().put("isisiishav", "yzm");
        return uid;
    }
}
