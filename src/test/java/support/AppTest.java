/*
 * Static helpers shared by the suites. server starts the replacement backend once and publishes
 * its URL through the advine.server system property. waitFor runs the main looper in 20 ms steps
 * until a condition holds, and follow launches the activity another one asked for. The rest read
 * the latest popup or toast, build push message JSON, post multipart calls to the server as the
 * app does, and point utilcode at the current application with empty default preferences. The only
 * state is url, guarded by server's synchronized.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one local replacement server per class loader (its address goes to the app through
 * advine.server), and waiting on the main looper for the app's asynchronous answers.
 */
public final class AppTest {

    private AppTest() {
    }

    /**
     * Stays null until the server first starts. Being static, each class loader keeps its own
     * copy.
     */
    private static String url;

    /**
     * Starts the local server once per class loader (each Robolectric sandbox loads the server's
     * classes anew, and the tests read the state of their own), on a free loopback port, points
     * advine.server at it and answers its base URL.
     */
    public static synchronized String server() {
        if (url == null) {
            try {
                // Port 0 lets the server take any free port. start answers the base URL, which the
                // other helpers extend with paths such as "api/".
                url = new LocalServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The property is set only on the first start. A test that changes it must set it back
            // from server(), as the news tab's load-more test does.
            System.setProperty("advine.server", url);
        }
        return url;
    }

    /** The content of the popup window shown last, which must still be showing. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (!window.isShowing()) {
            throw new AssertionError("the last popup is not showing");
        }
        return window.getContentView();
    }

    /** A push message as the push service hands it on: a notification whose custom field names the screen. */
    public static String pushMessage(String custom, String newsUrl) {
        // newsUrl and custom are inserted without escaping, so they must not contain quotes or
        // backslashes. For example, pushMessage("init_user", "") gives an extra whose news_url is
        // the empty string.
        return "{\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_custom\",\"custom\":\"" + custom
                + "\",\"title\":\"t\",\"text\":\"x\"},\"extra\":{\"news_url\":\"" + newsUrl + "\"}}";
    }

    /** Calls the local server as the app does (multipart parts, name then value) and answers its JSON. */
    public static JsonObject post(String call, String... parts) throws Exception {
        // The "_" part is always added so the body has at least one part even when no arguments
        // are passed; OkHttp's MultipartBody.Builder refuses to build an empty one.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("_", "");
        // parts are read as name and value pairs, so an odd count throws on the last, unpaired
        // name.
        for (int i = 0; i < parts.length; i += 2) {
            body.addFormDataPart(parts[i], parts[i + 1]);
        }
        Request request = new Request.Builder().url(server() + "api/" + call).post(body.build()).build();
        // try-with-resources closes the response once the body has been read as a string and
        // parsed.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * A clean start for a test of the app's screens: utilcode keeps the application and its
     * SharedPreferences in statics, which outlive Robolectric's per-test application, so this points
     * utilcode at this test's application and empties the default SPUtils file.
     */
    public static void freshApp() {
        // Utils.init must come first, so SPUtils.getInstance opens the default file of this test's
        // application before clearing it.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
    }

    /**
     * Starts the activity the given one asked for last (as the system would), through onResume,
     * and answers it; null if it started none.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        // getNextStartedActivity removes the Intent it answers, so calling follow again on the
        // same activity gives the next recorded start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text of the last toast shown, whether made by Toast.makeText or by utilcode's ToastUtils
     * (which shows its text in a custom view); null if none.
     */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // utilcode's ToastUtils puts its text into a custom view, where the shadow's text is not
        // set, so the view's message TextView is read first.
        if (toast.getView() != null) {
            android.widget.TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock. The condition is checked before each looper run, so
        // one that already holds returns at once without running any tasks.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // idle runs the main-looper tasks that are due. The 20 ms sleep gives network and SDK
            // threads time to post their results before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
