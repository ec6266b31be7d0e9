/*
 * Robolectric tests open the screens that only need an intent or a stored setting, then check what
 * each does. The web pages load the given address and open tapped links. The lock-screen page
 * shows the date, weather and news, stops MyService and hides its loading dialog on return. It
 * also goes through the GPS-settings round trip and ignores a location fix that arrives after it
 * is destroyed. The location fix comes from the AMapLocationClient stub as a task posted to the
 * main looper, so tests idle the looper or poll before reading weather text. app is the
 * Robolectric application, used to grant permissions, start services and build intents.
 */
package viewshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

import net.ExpressInterstitialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import support.AppTest;
import web.WebviewActivity;

/** J21, J22 and the registered-only screens: each opens from an intent and does its job. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredScreensTest {

    /**
     * Set fresh in setUp for each test.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Gives the last URL the Robolectric shadow saw loaded into that WebView, or null if nothing
     * was loaded.
     */
    private static String loaded(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void webPagesLoadTheirAddress() {
        // AppTest.server() returns the test server's base address, so the game and page paths are
        // resolved against that server.
        String game = AppTest.server() + "game/1";
        WebGame webGame = Robolectric.buildActivity(WebGame.class, new Intent(app, WebGame.class).putExtra("weburl", game)).setup().get();
        assertEquals(game, loaded(webGame, R.id.game_web));
        // Back is pressed twice. The first press only shows the toast and leaves the game open;
        // the second press finishes it.
        webGame.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(!webGame.isFinishing());
        webGame.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(webGame.isFinishing());

        String page = AppTest.server() + "page/2";
        // WebviewActivity takes its address from the stored "web" setting, not from an intent
        // extra. The setting is therefore written before the activity is built.
        SPUtils.getInstance().put("web", page);
        assertEquals(page, loaded(Robolectric.buildActivity(WebviewActivity.class).setup().get(), R.id.web_view));
    }

    @Test
    public void lockScreenPageShowsWeatherAndNewsAndStopsService() {
        // Permissions are granted before the service starts and the page is built, because the
        // page is set up straight afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        app.startService(new Intent(app, MyService.class));
        ActivityController<SpZxActivity> controller = Robolectric.buildActivity(SpZxActivity.class).setup();
        SpZxActivity page = controller.get();
        // Building the page is expected to stop the service started just above. The stopped intent
        // is checked by class name.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The expected date is today's date, formatted as yyyy-MM-dd when the assertion runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) page.findViewById(R.id.sp_zx_data)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.sp_zx_week)).getText().toString().matches("周[日一二三四五六]"));
        TextView weather = page.findViewById(R.id.sp_zx_tqms);
        TextView air = page.findViewById(R.id.sp_zx_kqzl);
        // The weather text ends with "˚" only after the stub's posted fix and the server's answer
        // have both been handled, so the test polls for it.
        AppTest.waitFor(() -> weather.getText().toString().endsWith("˚") && air.length() > 0);
        assertNotNull(((AppCompatActivity) page).getSupportFragmentManager().findFragmentById(R.id.sp_news_frame));
        page.findViewById(R.id.sp_zx_ckgd).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Tapping "more" opened MainActivity and left a loading dialog showing. Cycling the
        // controller through stop and restart simulates coming back to the page, and the dialog is
        // expected to be gone.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        controller.pause().stop().restart().start().resume();
        assertFalse(loading.isShowing());
    }

    /** GPS off: 确定 opens the location settings; back from them with GPS on, the page locates and shows the weather. */
    @Test
    public void lockScreenPageLocatesOnReturnFromGpsSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off before the page is built, so a dialog is showing when setup ends.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SpZxActivity page = Robolectric.buildActivity(SpZxActivity.class).setup().get();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen must be started for a result, because the page reacts to the result
        // below.
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Settings screens report no result, so RESULT_CANCELED is delivered. With GPS now on, the
        // page is still expected to locate and show the weather.
        shadowOf(page).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TextView weather = page.findViewById(R.id.sp_zx_tqms);
        AppTest.waitFor(() -> weather.getText().toString().endsWith("˚"));
    }

    /** Closed before its location fix arrives: the fix no longer reaches the page. */
    @Test
    public void lockScreenPageClosedBeforeItsFixIgnoresIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The whole lifecycle, through destroy, runs before the looper is idled, so the stub's
        // posted fix task only runs once the page is gone. The stub's onDestroy clears the
        // listener and the started flag, so the task then does nothing.
        Robolectric.buildActivity(SpZxActivity.class).create().start().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes when no onLocationChanged message is logged under the page's tag.
        assertTrue(ShadowLog.getLogsForTag("加载中").stream().noneMatch(log -> log.msg.startsWith("onLocationChanged")));
    }

    /** A link tapped in the game page or the news page opens that link. */
    @Test
    public void tappedLinksOpenInTheWebPages() {
        String link = AppTest.server() + "page/3";
        WebGame webGame = Robolectric.buildActivity(WebGame.class, new Intent(app, WebGame.class).putExtra("weburl", AppTest.server() + "game/1")).setup().get();
        WebView game = webGame.findViewById(R.id.game_web);
        // Calls the WebViewClient directly, as the WebView would for a tapped link. The link is
        // then expected to load into the same view.
        shadowOf(game).getWebViewClient().shouldOverrideUrlLoading(game, link);
        assertEquals(link, loaded(webGame, R.id.game_web));
        HwNewWeb hwNewWeb = Robolectric.buildActivity(HwNewWeb.class, new Intent(app, HwNewWeb.class).putExtra("hwnew_web", AppTest.server() + "page/2")).setup().get();
        WebView news = hwNewWeb.findViewById(R.id.hw_new_web);
        shadowOf(news).getWebViewClient().shouldOverrideUrlLoading(news, link);
        assertEquals(link, loaded(hwNewWeb, R.id.hw_new_web));
    }

    @Test
    public void adAndPlainScreensOpen() {
        ExpressInterstitialActivity express = Robolectric.buildActivity(ExpressInterstitialActivity.class).setup().get();
        express.findViewById(R.id.native_interstitial_show).performClick();
        // Show before load is refused with a toast.
        assertEquals("请先请求广告", ShadowToast.getTextOfLatestToast());
        express.findViewById(R.id.native_interstitial_load).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        express.findViewById(R.id.native_interstitial_show).performClick();
        // Still one toast after load and show, so the second show produced no new toast.
        assertEquals(1, ShadowToast.shownToastCount());

        InterstitialAdActivity inter = Robolectric.buildActivity(InterstitialAdActivity.class).setup().get();
        Button button = inter.findViewById(R.id.interstitial_button);
        assertEquals("加载插屏广告", button.getText().toString());
        // No assertion follows; the click only has to complete without throwing.
        button.performClick();

        DispelActivity dispel = Robolectric.buildActivity(DispelActivity.class).setup().get();
        dispel.findViewById(R.id.iv_fh).performClick();
        assertTrue(dispel.isFinishing());
        // Passes as long as this screen builds and resumes without throwing.
        Robolectric.buildActivity(RlTestActivity.class).setup();
    }
}
