// Part of the local replacement server (working): the user centre's calls, the SMS outbox and the points store.
package server;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The user centre's calls on the local replacement server (working replacement): login codes,
 * users (by phone or by QQ / WeChat openid), basic info, avatar, feedback and points. State is
 * kept in memory for the server's life.
 *
 * The SMS gateway's stand-in is the outbox: login_sendyzm prints each code on the console and
 * appends it as a line to the file named by the system property advine.sms.outbox (default
 * target/sms-outbox.txt). A code is good for advine.code.ttl seconds (default 300) and for one
 * login. A user without an avatar gets the served default one. Points: 10000 points are worth 1 yuan; the news area adds points with addPoints.
 */
public final class UserRoutes {

    /** Points worth one yuan. */
    static final int POINTS_PER_YUAN = 10000;

    static final class User {
        int id;
        String tel = "";
        String openid = "";
        String username = "";
        String headimg = "";
        int sex = 1;
        String birthDate = "";
        String birthDz = "";
        boolean loggedIn;
        int points;
        final List<String> pointLog = new ArrayList<>();
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final Map<Integer, User> USERS = new LinkedHashMap<>();
    private static final Map<String, Code> CODES = new HashMap<>();
    private static final Map<String, byte[]> AVATARS = new HashMap<>();
    /** Stored feedback, one map per message (uid, feedback_nr, email, time). */
    static final List<Map<String, String>> FEEDBACK = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static int nextId = 10001;

    private UserRoutes() {
    }

    static void register(LocalServer server) {
        server.route("/api/login_sendyzm", UserRoutes::sendCode);
        server.route("/api/phone_login", UserRoutes::phoneLogin);
        server.route("/api/sf_login", UserRoutes::openidLogin);
        server.route("/api/user_getxx", request -> {
            synchronized (UserRoutes.class) {
                User user = user(request.get("uid"));
                return user == null ? unknown() : LocalServer.ok(profile(user, request.base));
            }
        });
        server.route("/api/user_xg", UserRoutes::saveInfo);
        server.route("/api/zx_zh", request -> {
            synchronized (UserRoutes.class) {
                User user = user(request.get("uid"));
                if (user == null) {
                    return unknown();
                }
                user.loggedIn = false;
                return LocalServer.answer(200, "退出成功", null);
            }
        });
        server.route("/api/user_zx", request -> {
            synchronized (UserRoutes.class) {
                User user = user(request.get("uid"));
                if (user == null) {
                    return unknown();
                }
                USERS.remove(user.id);
                return LocalServer.answer(200, "注销成功", null);
            }
        });
        server.route("/api/user_fk", request -> {
            String text = request.get("feedback_nr").trim();
            if (text.isEmpty()) {
                return LocalServer.answer(0, "反馈内容不能为空", null);
            }
            Map<String, String> feedback = new LinkedHashMap<>();
            feedback.put("uid", request.get("uid"));
            feedback.put("feedback_nr", text);
            feedback.put("email", request.get("email"));
            feedback.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            synchronized (UserRoutes.class) {
                FEEDBACK.add(feedback);
            }
            return LocalServer.answer(200, "反馈成功,感谢您的意见", null);
        });
        server.route("/api/user_myjf", request -> {
            synchronized (UserRoutes.class) {
                User user = user(request.get("uid"));
                if (user == null) {
                    return unknown();
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("integral", String.valueOf(user.points));
                data.put("rmb", String.format(Locale.ROOT, "%.2f", user.points / (double) POINTS_PER_YUAN));
                data.put("bl", POINTS_PER_YUAN + "积分=1元");
                data.put("describe", "阅读资讯、点击推荐内容可获得积分");
                return LocalServer.ok(data);
            }
        });
        server.route("/forecast/login/upload", UserRoutes::upload);
        server.route("/avatar/*", request -> {
            byte[] image;
            synchronized (UserRoutes.class) {
                image = AVATARS.get(request.path.substring("/avatar/".length()));
            }
            if (request.path.equals("/avatar/default")) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                try (java.io.InputStream in = UserRoutes.class.getResourceAsStream("data/avatar_default.png")) {
                    for (int b; (b = in.read()) >= 0; ) {
                        out.write(b);
                    }
                }
                image = out.toByteArray();
            }
            if (image == null) {
                return null;
            }
            boolean png = image.length > 3 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            return new LocalServer.Raw(png ? "image/png" : "image/jpeg", image);
        });
    }

    /**
     * Adds points to a user (the news area's add_jf). Answers the new total, or -1 when the user
     * is unknown.
     */
    public static synchronized int addPoints(String uid, int integral, String source) {
        User user = user(uid);
        if (user == null) {
            return -1;
        }
        user.points += integral;
        user.pointLog.add(source + " +" + integral);
        return user.points;
    }

    /** The user's sign (白羊座 ...) from the birth date, "" when unknown or not filled in. */
    public static synchronized String constellation(String uid) {
        User user = user(uid);
        return user == null ? "" : sign(user.birthDate);
    }

    private static Object sendCode(LocalServer.Request request) throws IOException {
        String phone = request.get("phone");
        if (!phone.matches("1\\d{10}")) {
            return LocalServer.answer(0, "手机号格式不正确", null);
        }
        long ttl = Long.getLong("advine.code.ttl", 300);
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        synchronized (UserRoutes.class) {
            CODES.put(phone, new Code(code, System.currentTimeMillis() + ttl * 1000));
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())
                + " phone " + phone + " code " + code + " (valid " + ttl + " s)";
        System.out.println("[sms-outbox] " + line);
        File outbox = outbox();
        if (outbox.getAbsoluteFile().getParentFile() != null) {
            outbox.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(outbox, true))) {
            out.println(line);
        }
        return LocalServer.answer(200, "验证码已发送", null);
    }

    /** The SMS outbox: the file login_sendyzm appends each code to. */
    public static File outbox() {
        return new File(System.getProperty("advine.sms.outbox", "target/sms-outbox.txt"));
    }

    private static synchronized Object phoneLogin(LocalServer.Request request) {
        String tel = request.get("tel");
        Code code = CODES.get(tel);
        if (code == null || !code.code.equals(request.get("code").trim())) {
            return LocalServer.answer(0, "验证码错误", null);
        }
        if (System.currentTimeMillis() >= code.expires) {
            CODES.remove(tel);
            return LocalServer.answer(0, "验证码已过期,请重新获取", null);
        }
        CODES.remove(tel);
        User user = null;
        for (User each : USERS.values()) {
            if (each.tel.equals(tel)) {
                user = each;
            }
        }
        if (user == null) {
            user = create();
            user.tel = tel;
            user.username = "用户" + tel.substring(tel.length() - 4);
        }
        user.loggedIn = true;
        Map<String, Object> data = login(user);
        data.put("constellation", sign(user.birthDate));
        data.put("tel", user.tel);
        return LocalServer.answer(200, "登录成功", data);
    }

    private static synchronized Object openidLogin(LocalServer.Request request) {
        String openid = request.get("openid");
        if (openid.isEmpty()) {
            return LocalServer.answer(0, "授权信息不完整", null);
        }
        User user = null;
        for (User each : USERS.values()) {
            if (each.openid.equals(openid)) {
                user = each;
            }
        }
        if (user == null) {
            user = create();
            user.openid = openid;
            user.username = request.get("username");
            user.headimg = request.get("headimg");
        }
        user.loggedIn = true;
        return LocalServer.answer(200, "登录成功", login(user));
    }

    private static synchronized Object saveInfo(LocalServer.Request request) {
        User user = user(request.get("uid"));
        if (user == null) {
            return unknown();
        }
        String username = request.get("username").trim();
        String birthDate = request.get("birth_date");
        String birthDz = request.get("birth_dz");
        int sex = "0".equals(request.get("sex")) ? 0 : 1;
        if (username.isEmpty() || !birthDate.matches("\\d{4}-\\d{2}-\\d{2}") || birthDz.split("-").length != 3) {
            return LocalServer.answer(0, "信息不完整", null);
        }
        if (username.equals(user.username) && sex == user.sex && birthDate.equals(user.birthDate)
                && birthDz.equals(user.birthDz)) {
            return LocalServer.answer(0, "信息未更改", null);
        }
        user.username = username;
        user.sex = sex;
        user.birthDate = birthDate;
        user.birthDz = birthDz;
        return LocalServer.answer(200, "保存成功", null);
    }

    private static synchronized Object upload(LocalServer.Request request) {
        User user = user(request.get("uid"));
        byte[] image = request.files.get("file");
        if (user == null) {
            return unknown();
        }
        if (image == null || image.length == 0) {
            return LocalServer.answer(0, "没有收到图片", null);
        }
        String name = user.id + "-" + (AVATARS.size() + 1);
        AVATARS.put(name, image);
        user.headimg = request.base + "avatar/" + name;
        return LocalServer.answer(200, "头像上传成功", user.headimg);
    }

    private static User create() {
        User user = new User();
        user.id = nextId++;
        USERS.put(user.id, user);
        return user;
    }

    private static User user(String uid) {
        try {
            return USERS.get(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> unknown() {
        return LocalServer.answer(0, "用户不存在", null);
    }

    private static Map<String, Object> login(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("username", user.username);
        data.put("birth_date", user.birthDate);
        return data;
    }

    private static Map<String, Object> profile(User user, String base) {
        Map<String, Object> data = login(user);
        data.put("headimg", user.headimg.isEmpty() ? base + "avatar/default" : user.headimg);
        data.put("sex", user.sex);
        String[] place = user.birthDz.split("-", -1);
        data.put("birth_dz", place.length == 3 ? Arrays.asList(place) : Arrays.asList("", "", ""));
        return data;
    }

    /** The western sign of a yyyy-MM-dd date; "" when there is none. */
    static String sign(String date) {
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return "";
        }
        int day = Integer.parseInt(date.substring(5, 7)) * 100 + Integer.parseInt(date.substring(8, 10));
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
                "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int i = 0;
        while (i < starts.length && day >= starts[i]) {
            i++;
        }
        return names[i];
    }
}
