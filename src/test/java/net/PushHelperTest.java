/*
 * Tests the consent dialog MainActivity shows and what follows each answer, using PushRoutes on
 * the local server to see which tokens were registered. setUp gives every test a fresh app state,
 * an in-memory calendar provider, granted permissions and one stored preference, and tearDown
 * withdraws consent because MyPreferences keeps a static instance. consent sets ANDROID_ID, starts
 * MainActivity and presses a dialog button. tap hands a raw message to PushAgent, clicks it and
 * follows First_Activity and the splash on to MainActivity. The tests check which ViewPager page
 * or activity each custom value opens, and the Intent path through MipushTestActivity.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.PushRoutes;
import support.AppTest;
import support.CalendarProvider;
import viewshow.First_Activity;
import viewshow.MainActivity;
import viewshow.NewsSecond;

/** J20: the privacy consent asked by the main window; once given, the token reaches the server, and a tapped push opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    /**
     * Robolectric makes a new application for each test, so setUp reads it again every time.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTest.server();
        app = RuntimeEnvironment.getApplication();
        // freshApp comes after app is read, so utilcode points at this test's application and the
        // default SPUtils file starts empty.
        AppTest.freshApp();
        // Every test gets a separate in-memory calendar database, and the calendar permissions
        // granted below are the ones that provider checks.
        CalendarProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA);
        SPUtils.getInstance().put("ddddd", "saasff");
    }

    /** MyPreferences keeps its instance in a static, which outlives the test's application: the next test's device has no consent. */
    @After
    public void tearDown() {
        MyPreferences.getInstance(app).setAgreePrivacyAgreement(false);
    }

    /** Starts the main window on a device with this ANDROID_ID and answers its consent dialog; answers the device's push token. */
    private String consent(String androidId, int button) {
        // The expected token joins the package name and this ANDROID_ID. A distinct id per test
        // keeps tokens apart in PushRoutes' static lists, which outlive a single test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议和隐私政策", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Running the main looper carries out whatever the button's handler posted, before the
        // caller checks stored consent or tokens.
        shadowOf(Looper.getMainLooper()).idle();
        return "token-" + app.getPackageName() + "-" + androidId;
    }

    private Activity next(Activity from) {
        // The start may be posted rather than immediate, so the test waits until an Intent is
        // recorded and then launches it through AppTest.follow.
        AppTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTest.follow(from);
    }

    /** Hands the message to the push service stand-in, taps it, and follows First_Activity and the splash to MainActivity. */
    private MainActivity tap(String raw) throws Exception {
        // receive and click act as the push service delivering the message and the user tapping
        // it. A click handler must be registered first, or the tap would start nothing.
        AppTest.waitFor(() -> PushAgent.getInstance(app).getNotificationClickHandler() != null);
        PushAgent.getInstance(app).receive(raw);
        PushAgent.getInstance(app).click(raw);
        // The click starts First_Activity from the application context, so its Intent is read from
        // the application's shadow and not from an activity.
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(First_Activity.class.getName(), first.getComponent().getClassName());
        Activity splash = next(Robolectric.buildActivity(First_Activity.class, first).setup().get());
        return (MainActivity) next(splash);
    }

    @Test
    public void agreedPushRegistersAndEachPushOpensItsScreen() throws Exception {
        // After a positive answer, consent is stored, and the token reaches both newsTokens and
        // cids on the server. It is also saved under "cid" in the "cidcid" SPUtils file.
        String token = consent("push-device", DialogInterface.BUTTON_POSITIVE);
        assertTrue(MyPreferences.getInstance(app).hasAgreePrivacyAgreement());
        AppTest.waitFor(() -> PushRoutes.newsTokens.contains(token));
        assertTrue(PushRoutes.cids.contains(token));
        assertEquals(token, SPUtils.getInstance("cidcid").getString("cid"));

        // Each custom value picks a destination: init_weather opens main_vp page 1, init_user
        // opens page 3, and init_hl has MainActivity start HlActivity.
        MainActivity main = tap(AppTest.pushMessage("init_weather", ""));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        main = tap(AppTest.pushMessage("init_user", ""));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        main = tap(AppTest.pushMessage("init_hl", ""));
        assertEquals("viewshow.HlActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // init_news with a news_url makes the news activity's WebView load that address. A message
        // without the extra falls back to a default address, which a freshly built NewsSecond also
        // loads.
        String url = AppTest.server() + "news/42";
        Activity news = next(tap(AppTest.pushMessage("init_news", url)));
        assertEquals(url, shadowOf((WebView) news.findViewById(R.id.news_web)).getLastLoadedUrl());
        news = next(tap("{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"init_news\",\"title\":\"t\",\"text\":\"x\"}}"));
        assertEquals("https://www.baidu.com/", shadowOf((WebView) news.findViewById(R.id.news_web)).getLastLoadedUrl());
        news = Robolectric.buildActivity(NewsSecond.class).setup().get();
        assertEquals("https://www.baidu.com/", shadowOf((WebView) news.findViewById(R.id.news_web)).getLastLoadedUrl());
    }

    /** 不同意: nothing stored or sent, and the next start asks again. */
    @Test
    public void refusedConsentSendsNothingAndAsksAgain() throws Exception {
        // After a negative answer, no consent is stored. The one-second sleep and looper run give
        // any stray registration time to arrive before cids is checked, and a second start shows
        // the dialog again.
        String token = consent("push-refused", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(MyPreferences.getInstance(app).hasAgreePrivacyAgreement());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PushRoutes.cids.contains(token));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** A vendor channel's click hands the message to MipushTestActivity in the intent's "body". */
    @Test
    public void vendorClickSetsFlagAndOpensFirst() {
        // MipushTestActivity reads the message from the "body" extra, stores "kai" under the
        // custom key and starts First_Activity.
        Intent intent = new Intent(app, MipushTestActivity.class).putExtra("body", AppTest.pushMessage("init_user", ""));
        Activity activity = Robolectric.buildActivity(MipushTestActivity.class, intent).setup().get();
        assertEquals("kai", SPUtils.getInstance().getString("init_user"));
        assertEquals(First_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A news message without its extra keeps the saved address; one without a body opens the app as an unknown one.
        SPUtils.getInstance().put("news_url", "https://example.org/n/1");
        // Neither body has an extra block: the first names init_news with no news_url, and the
        // second has no body object at all. Both must still start First_Activity, and the saved
        // news_url must stay as it was.
        for (String body : new String[]{"{\"body\":{\"custom\":\"init_news\"}}", "{\"display_type\":\"notification\"}"}) {
            intent = new Intent(app, MipushTestActivity.class).putExtra("body", body);
            activity = Robolectric.buildActivity(MipushTestActivity.class, intent).setup().get();
            assertEquals(First_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("kai", SPUtils.getInstance().getString("init_news"));
        assertEquals("https://example.org/n/1", SPUtils.getInstance().getString("news_url"));
    }
}
