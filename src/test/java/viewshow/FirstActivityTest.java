/*
 * Tests of the launcher screen's paths to MainActivity: the first-run guide, a splash on later
 * runs, a denied permission and the calendar reminder. Each test starts on a clean app with the
 * server up and a calendar provider installed. advine.adtype, advine.delay and advine.down steer
 * the server's answer, and tearDown clears them. launch builds the screen from the real launcher
 * intent; next waits for the screen to start another and follows it there.
 */
package viewshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mumu.dialog.MMLoading;
import com.stone.Advine.R;

import net.CalendarUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import support.AppTest;
import support.CalendarProvider;

/** J1 and J2: the launcher screen's paths to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * The permissions granted when launch(true) is used.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA};

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshApp();
        CalendarProvider.install();
    }

    @After
    public void tearDown() {
        // Clearing in @After keeps a property set by a failed test from changing the next test's
        // launch.
        System.clearProperty("advine.adtype");
        System.clearProperty("advine.delay");
        System.clearProperty("advine.down");
    }

    private First_Activity launch(boolean grant) {
        if (grant) {
            // Permissions are granted before the activity is built, so its start-up check already
            // sees them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(First_Activity.class, launcher).setup().get();
    }

    /** Waits for the screen to start the next one, starts it, and answers it. */
    private Activity next(Activity from) {
        // Only peeks, leaving the intent queued for AppTest.follow to start.
        AppTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTest.follow(from);
    }

    private static void assertMain(Activity activity) {
        assertTrue(activity instanceof MainActivity);
        BottomNavigationView nav = activity.findViewById(R.id.mBottomNav);
        // The four menu items must sit in this order.
        int[] ids = {R.id.home00, R.id.weather, R.id.news, R.id.setting};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], nav.getMenu().getItem(i).getItemId());
        }
    }

    @Test
    public void firstRunShowsGuideThenMain() {
        First_Activity first = launch(true);
        View confirm = first.findViewById(R.id.first_truedas);
        // This screen's own answer: a late answer to an earlier test's screen can store bdORcsj too.
        AppTest.waitFor(confirm::hasOnClickListeners);
        // The default server answer stores bd.
        assertEquals("bd", SPUtils.getInstance().getString("bdORcsj"));
        ConvenientBanner<?> guide = first.findViewById(R.id.cb_test);
        assertEquals(View.GONE, confirm.getVisibility());
        // Jumping straight to page 2 without animation must reveal the confirm button, which stays
        // hidden on earlier pages.
        guide.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must be showing right after the tap, before MainActivity is started.
        assertTrue(loading instanceof MMLoading && loading.isShowing());
        assertMain(next(first));
    }

    @Test
    public void laterRunBdGoesThroughBaiduSplash() {
        // With this pair stored the launcher skips the guide and goes to a splash, the later-run
        // path.
        SPUtils.getInstance().put("ddddd", "saasff");
        Activity splash = next(launch(true));
        assertTrue(splash instanceof RSplashActivity);
        assertMain(next(splash));
    }

    @Test
    public void laterRunCsjAndServerTimeoutGoThroughPangleSplash() {
        SPUtils.getInstance().put("ddddd", "saasff");
        System.setProperty("advine.adtype", "csj");
        Activity splash = next(launch(true));
        assertTrue(splash instanceof SplashActivity);
        assertMain(next(splash));

        System.setProperty("advine.adtype", "bd");
        // With a bd answer delayed by advine.delay, the launcher still picks SplashActivity and
        // stores csj, taking the slow answer as a timeout.
        System.setProperty("advine.delay", "5");
        splash = next(launch(true));
        assertTrue(splash instanceof SplashActivity);
        assertEquals("csj", SPUtils.getInstance().getString("bdORcsj"));
    }

    /** Without network the lookup fails at once: the Pangle splash, as on a timeout. */
    @Test
    public void laterRunWithoutNetworkGoesThroughPangleSplash() {
        SPUtils.getInstance().put("ddddd", "saasff");
        System.setProperty("advine.down", "bd_csj");
        Activity splash = next(launch(true));
        assertTrue(splash instanceof SplashActivity);
        assertMain(next(splash));
    }

    /** The Baidu splash ad failing while the user is away: back on the splash, it goes on to MainActivity. */
    @Test
    public void baiduSplashFailingWhileAwayGoesOnOnReturn() {
        // The splash is paused right after resuming, so its ad can fail while the screen is away.
        ActivityController<RSplashActivity> splash = Robolectric.buildActivity(RSplashActivity.class).create().start().resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may start while paused; only the resume below lets it go on.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        splash.resume();
        assertMain(next(splash.get()));
    }

    @Test
    public void deniedPermissionShowsToastAndAddsNoReminder() {
        First_Activity first = launch(false);
        // READ_CALENDAR alone is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so only the second requested
        // permission is reported denied.
        int[] results = new int[request.requestedPermissions.length];
        results[1] = PackageManager.PERMISSION_DENIED;
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("权限未开启,请手动开启权限", AppTest.toastText());
        // An empty cnm_rl shows that no reminder was recorded after the refusal.
        assertEquals("", SPUtils.getInstance().getString("cnm_rl"));
    }

    @Test
    public void reminderForTomorrowAddedOnce() {
        launch(true);
        // Launching twice must still leave a single event and reminder.
        launch(true);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH counts from zero, hence the + 1; the expected start is tomorrow at 10, 0
        // as worked out by remindTimeCalculator.
        long start = CalendarUtils.remindTimeCalculator(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.DAY_OF_MONTH), 10, 0);
        try (Cursor events = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND}, null, null, null);
             Cursor reminders = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                     new String[]{CalendarContract.Reminders.EVENT_ID, CalendarContract.Reminders.MINUTES}, null, null, null)) {
            assertEquals(1, events.getCount());
            events.moveToFirst();
            assertEquals(start, events.getLong(1));
            // The event lasts ten minutes: 10 × 60 000 = 600 000 ms after the start.
            assertEquals(start + 10 * 60_000, events.getLong(2));
            assertEquals(1, reminders.getCount());
            reminders.moveToFirst();
            // The reminder's EVENT_ID must point at the one event's _ID, and it fires 10 minutes
            // ahead.
            assertEquals(events.getLong(0), reminders.getLong(0));
            assertEquals(10, reminders.getInt(1));
        }
    }
}
