/*
 * Drives the whole app end to end in one Robolectric test. start() prepares the system properties,
 * the app, ANDROID_ID, a calendar provider and the permissions, then launches First_Activity and
 * hands each screen it reaches to the next step. run() follows started activities through
 * AppTest.follow, consent() answers the dialog and can inject a push, and one of weather(), me()
 * or events() then walks a tab. All waiting goes through waitUpTo, which idles the main looper and
 * never fails on timeout, so a step that did not happen shows only in the printed texts and PNGs.
 * show() is the single reporting point and numbers each PNG with the shared counter shot.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.stone.Advine.R;
import com.umeng.message.PushAgent;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.PushRoutes;
import support.AppTest;
import support.CalendarProvider;
import viewshow.First_Activity;

/**
 * Starts the program as a user does (README, "Start"): the local replacement server, then the app from its launcher intent under Robolectric, granting the
 * permissions it asks for. It follows each screen to the next and prints every screen it reaches
 * (activity and visible texts) with a PNG of it in target/screens/. On a first run it pages the
 * guide to its end and taps its button. Settings: -Drun=first|later, -Dadtype=bd|csj.
 * -Dtab=weather then opens the weather tab (location: -Dadvine.location), with -Dcity=省,市,区 picks
 * that place in its city picker, and opens the 15-day screen.
 * -Dtab=me then goes through the me tab: login with the code from the outbox (-Dphone), basic
 * info, the profile, feedback and log out.
 * On the main window it answers the consent dialog (-Dconsent=no: 不同意); -Dpush=KIND then taps a push message.
 * -Dtab=events then adds two events from the home tab, lists them, opens one and searches them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Incremented before use in show, so the first PNG is named "1-<Activity>.png"; it restarts at
     * 0 for each test instance, so a new run overwrites same-named files from an earlier one.
     */
    private int shot;

    /**
     * Order matters here: the properties, app, ANDROID_ID, calendar provider, permissions and
     * stored preference must all be in place before the launcher activity is built by setup(),
     * because the app may read any of them while it starts.
     */
    @Test
    public void start() throws Exception {
        // Only the exact value "later" selects a later run; an absent or any other value counts as
        // a first run.
        boolean later = "later".equals(System.getProperty("run", "first"));
        // -Dadtype is a short form that is copied into advine.adtype, the property the line below
        // prints, with "bd" as its default.
        if (System.getProperty("adtype") != null) {
            System.setProperty("advine.adtype", System.getProperty("adtype"));
        }
        System.out.println("server: " + AppTest.server() + "  ad type: " + System.getProperty("advine.adtype", "bd")
                + "  run: " + (later ? "later" : "first"));
        AppTest.freshApp();
        // The device's ANDROID_ID, as every device has one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("androidid", "5f3a9c2e7b1d4086"));
        // Installed before any activity starts, so the calendar tables that events and count query
        // already have a provider behind them.
        CalendarProvider.install();
        // Granted up front, before launch, so the permission checks the app makes while starting
        // see them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA);
        // A later run is marked only by this stored preference, written before launch; a first run
        // leaves the key absent.
        if (later) {
            SPUtils.getInstance().put("ddddd", "saasff");
        }
        // Taken from the package manager, so the intent carries the launcher entry the app
        // declares, just as a user's tap would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes First_Activity through create, start and resume, and run then follows
        // every screen it starts; consent continues from the last one reached.
        Activity current = run(Robolectric.buildActivity(First_Activity.class, launcher).setup().get());
        current = consent(current);
        // These checks are independent, but tab holds one value, so at most one tab walk runs.
        if ("weather".equals(System.getProperty("tab"))) {
            weather(current);
        }
        if ("me".equals(System.getProperty("tab"))) {
            me(current);
        }
        if ("events".equals(System.getProperty("tab"))) {
            events(current);
        }
    }

    /** Follows the app from this screen to the next while it starts one, tapping through the guide on a first run; answers the last. */
    private Activity run(Activity current) throws IOException {
        // At most 8 hops bound a loop between screens; the walk ends earlier when follow finds no
        // next screen.
        for (int step = 0; step < 8; step++) {
            // A final copy of current, needed by the lambda below.
            final Activity from = current;
            // Null on every screen without the guide's button, which keeps the guide branch off
            // there.
            View confirm = from.findViewById(R.id.first_truedas);
            // Waits up to 8 s until the screen either starts another activity or the guide button
            // gets a listener; whichever happens first decides the branch below.
            waitUpTo(8000, () -> shadowOf(from).peekNextStartedActivity() != null
                    || (confirm != null && confirm.hasOnClickListeners()));
            show(from);
            // Taken only when nothing has been started and the button is clickable, that is, while
            // the first-run guide is waiting for a tap.
            if (shadowOf(from).peekNextStartedActivity() == null && confirm != null && confirm.hasOnClickListeners()) {
                ConvenientBanner<?> guide = from.findViewById(R.id.cb_test);
                // Jumps to page index 2, the third page, with smooth scrolling off, so the page is
                // set at once and no animation has to be waited out.
                guide.setCurrentItem(2, false);
                show(from);
                // R.id.class.getSimpleName() is "id", so this prints "tap: id.first_truedas".
                System.out.println("tap: " + R.id.class.getSimpleName() + ".first_truedas");
                confirm.performClick();
                show(from);
            }
            // A null from follow means no next screen, which ends the walk on the current one.
            Activity next = AppTest.follow(from);
            if (next == null) {
                break;
            }
            current = next;
        }
        return current;
    }

    /**
     * The consent dialog over the main window: 同意 (-Dconsent=no: 不同意); with 同意, what the local server
     * received from the push registration; -Dpush=init_weather|init_user|init_hl|init_news then a push message
     * of that kind arrives and is tapped, and the app is followed from there.
     */
    private Activity consent(Activity main) throws Exception {
        // Robolectric's record of the most recently created AlertDialog, which here is the consent
        // dialog shown over the main window.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no dialog, or one already dismissed, the main window is returned unchanged and no
        // push step runs.
        if (dialog == null || !dialog.isShowing()) {
            return main;
        }
        // Any consent value other than "no", including none, agrees.
        boolean agree = !"no".equals(System.getProperty("consent"));
        System.out.println("tap: " + (agree ? "同意" : "不同意"));
        dialog.getButton(agree ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        show(main);
        // Declining ends here, so neither the registration wait nor a push happens.
        if (!agree) {
            return main;
        }
        // Waits up to 5 s until the server's newsTokens holds the cid stored under key "cid" in
        // preferences "cidcid"; on timeout it goes on anyway, and the print below shows what
        // arrived.
        waitUpTo(5000, () -> PushRoutes.newsTokens.contains(SPUtils.getInstance("cidcid").getString("cid")));
        System.out.println("server received: bd_cid " + PushRoutes.cids + ", ts_news " + PushRoutes.newsTokens);
        String push = System.getProperty("push");
        if (push == null) {
            return main;
        }
        // The message links to the server address with "news/1" appended, so a news push opens a
        // page the local server serves.
        String raw = AppTest.pushMessage(push, AppTest.server() + "news/1");
        System.out.println("push: " + raw);
        // The same raw payload is first received and then clicked, like a message arriving and
        // then being tapped.
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        agent.receive(raw);
        System.out.println("tap: the push notification");
        agent.click(raw);
        // getNextStartedActivity removes the intent from Robolectric's queue, unlike peek; the
        // intent is given to a fresh First_Activity, and run follows the app from there.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return run(Robolectric.buildActivity(First_Activity.class, opened).setup().get());
    }

    /**
     * The home tab's events: two added one after the other (each back to the home tab, which then
     * lists the upcoming ones), one opened, then searched by a word of its content and by a word of none.
     */
    private void events(Activity main) throws IOException {
        // Each pair is a name and content. "蛋糕" occurs in the second content and "春节" in neither,
        // so the second search can only end on the empty view.
        String[][] events = {{"看牙", "牙医复诊"}, {"妈妈生日", "订生日蛋糕"}};
        // Assigned on each pass, so after the two passes it holds the list screen reached last.
        Activity list = null;
        for (int i = 0; i < events.length; i++) {
            System.out.println("tap: R.id.home_add");
            main.findViewById(R.id.home_add).performClick();
            // Peeked, not taken, so the same intent can later be passed to receiveResult to match
            // the request.
            Intent asked = shadowOf(main).peekNextStartedActivity();
            Activity add = AppTest.follow(main);
            ((TextView) add.findViewById(R.id.add_ed_name)).setText(events[i][0]);
            ((TextView) add.findViewById(R.id.add_ed_value)).setText(events[i][1]);
            // The type popup: event 0 picks sj_che and event 1 shenri_che.
            add.findViewById(R.id.add_re_lx).performClick();
            AppTest.popup().findViewById(i == 0 ? R.id.sj_che : R.id.shenri_che).performClick();
            // Advances the main looper clock by 300 ms, so work the choice delayed runs before the
            // next popup opens.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            add.findViewById(R.id.add_tj_ys).performClick();
            RecyclerView colours = AppTest.popup().findViewById(R.id.add_ys_xre);
            // Waits until all 20 colour items are bound; child i*5 then picks item 0 for the first
            // event and item 5 for the second.
            waitUpTo(5000, () -> colours.getChildCount() == 20);
            colours.getChildAt(i * 5).performClick();
            AppTest.popup().findViewById(R.id.add_ys_true).performClick();
            // With current year Y, the year wheel is set to index Y+1+i-1900, which is year Y+1
            // for event 0 and Y+2 for event 1 if the wheel starts at 1900, so both events lie
            // ahead.
            add.findViewById(R.id.add_timer).performClick();
            ((WheelView) AppTest.popup().findViewById(R.id.start_year)).setSelection(LocalDate.now().getYear() + 1 + i - 1900);
            AppTest.popup().findViewById(R.id.tv_ok).performClick();
            show(add);
            System.out.println("tap: R.id.add_btn_true");
            add.findViewById(R.id.add_btn_true).performClick();
            // The add screen finishing is taken as the sign that the event was accepted.
            waitUpTo(5000, add::isFinishing);
            // Counts the rows in the provider's Events and Reminders tables after each add, to
            // show what the app wrote to the calendar.
            System.out.println("toast: " + AppTest.toastText() + "  calendar: " + count(CalendarContract.Events.CONTENT_URI)
                    + " events, " + count(CalendarContract.Reminders.CONTENT_URI) + " reminders");
            // Hands the add screen's result to main under the peeked request; without it main
            // never receives the result and does not move on to the list.
            shadowOf(main).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            list = AppTest.follow(main);
            RecyclerView rows = list.findViewById(R.id.sjlist_xre);
            // A final copy for the lambda: 1 row is expected after the first add and 2 after the
            // second.
            int expected = i + 1;
            waitUpTo(5000, () -> rows.getAdapter() != null && rows.getChildCount() == expected);
            show(list);
        }
        // Taps sj_list_rerere inside the first row of the list from the second pass, then shows
        // the screen that opens.
        System.out.println("tap: the first row");
        ((RecyclerView) list.findViewById(R.id.sjlist_xre)).getChildAt(0).findViewById(R.id.sj_list_rerere).performClick();
        show(AppTest.follow(list));
        System.out.println("tap: R.id.home_ss");
        main.findViewById(R.id.home_ss).performClick();
        Activity search = AppTest.follow(main);
        for (String word : new String[]{"蛋糕", "春节"}) {
            System.out.println("search: " + word);
            ((TextView) search.findViewById(R.id.sssj_ed)).setText(word);
            // Search ends when either the empty view add_ss_txtxtx is visible or the first row's
            // sj_item_nr text contains the word.
            search.findViewById(R.id.sssj_imgimgimg).performClick();
            RecyclerView rows = search.findViewById(R.id.ss_list_xre);
            View none = search.findViewById(R.id.add_ss_txtxtx);
            waitUpTo(5000, () -> none.getVisibility() == View.VISIBLE || (rows.getChildCount() > 0
                    && ((TextView) rows.getChildAt(0).findViewById(R.id.sj_item_nr)).getText().toString().contains(word)));
            show(search);
        }
    }

    /**
     * Counts every row of a provider table, with no projection or filter; try-with-resources
     * closes the cursor.
     */
    private static int count(android.net.Uri table) {
        try (android.database.Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, null, null, null)) {
            return rows.getCount();
        }
    }

    /** The weather tab, a city picked in its picker (-Dcity), then its 15-day screen. */
    private void weather(Activity main) throws IOException {
        System.out.println("tap: R.id.weather");
        ((BottomNavigationView) main.findViewById(R.id.mBottomNav)).setSelectedItemId(R.id.weather);
        TextView temp = main.findViewById(R.id.tq_dqwd);
        TextView week = main.findViewById(R.id.tq_weekone);
        // Waits up to 10 s until the current temperature ends with "˚" and the week text is not
        // empty, taken as the sign that the forecast has loaded.
        waitUpTo(10000, () -> temp.getText().toString().endsWith("˚") && week.getText().length() > 0);
        show(main);
        if (System.getProperty("city") != null) {
            System.out.println("tap: R.id.tq_cs_select, pick " + System.getProperty("city"));
            main.findViewById(R.id.tq_cs_select).performClick();
            // The picker is the most recent Dialog after the tap.
            Dialog picker = ShadowDialog.getLatestDialog();
            // Expects exactly province, city and district separated by commas; with fewer names,
            // names[i] throws ArrayIndexOutOfBoundsException.
            String[] names = System.getProperty("city").split(",");
            String[] lists = {"province", "city", "district"};
            // Levels are handled in order, each list looked up after the click on the level above
            // it.
            for (int i = 0; i < lists.length; i++) {
                ListView list = picker.getWindow().getDecorView().findViewWithTag(lists[i]);
                // Exact toString match with no break, so every matching position is clicked; a
                // name with no match leaves that level's selection as it was.
                for (int p = 0; p < list.getCount(); p++) {
                    if (list.getItemAtPosition(p).toString().equals(names[i])) {
                        list.performItemClick(null, p, p);
                    }
                }
            }
            show(main);
            ArrayList<View> confirm = new ArrayList<>();
            picker.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
            // get(0) throws if no view with the text "确定" is found in the picker.
            confirm.get(0).performClick();
            TextView air = main.findViewById(R.id.tq_zl);
            // Takes the text before the change, so the wait ends only when new data for the picked
            // place has replaced it; when the text stays the same the wait runs the full 10 s.
            String before = air.getText().toString();
            waitUpTo(10000, () -> !air.getText().toString().equals(before));
            show(main);
        }
        System.out.println("tap: R.id.tq_btn_more");
        main.findViewById(R.id.tq_btn_more).performClick();
        Activity more = AppTest.follow(main);
        RecyclerView days = more.findViewById(R.id.gdtq_re);
        // The adapter being set is taken as the sign that the 15-day data has arrived.
        waitUpTo(10000, () -> days.getAdapter() != null);
        show(more);
    }

    /**
     * The me tab: login with the code from the SMS outbox (-Dphone), basic info for a new user, the
     * profile in the tab and the user centre, feedback, log out.
     */
    private void me(Activity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.mBottomNav);
        System.out.println("tap: R.id.setting");
        nav.setSelectedItemId(R.id.setting);
        show(main);
        System.out.println("tap: R.id.user_news_login");
        main.findViewById(R.id.user_news_login).performClick();
        Activity login = AppTest.follow(main);
        // The default number is used when -Dphone is absent; the same number is read back from the
        // outbox and later typed into feedback.
        String phone = System.getProperty("phone", "13800138000");
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        System.out.println("tap: R.id.rel1 (send the code)");
        login.findViewById(R.id.rel1).performClick();
        // Waits for exactly the toast "验证码发送成功" before the outbox is read, so the code is there to
        // be looked up.
        waitUpTo(5000, () -> "验证码发送成功".equals(AppTest.toastText()));
        String code = support.Users.outboxCode(phone);
        System.out.println("outbox " + server.UserRoutes.outbox() + ": " + phone + " " + code);
        ((TextView) login.findViewById(R.id.login_yzm)).setText(code);
        show(login);
        System.out.println("tap: R.id.login_dl");
        login.findViewById(R.id.login_dl).performClick();
        waitUpTo(5000, login::isFinishing);
        // A non-null screen here is the basic-info form that follows login; when follow finds
        // none, that step is skipped.
        Activity next = AppTest.follow(login);
        if (next != null) {
            ((TextView) next.findViewById(R.id.user_jbxx_name)).setText(System.getProperty("name", "新用户"));
            // Each of the two fields opens a dialog that is closed with its first "确定" view, so
            // the value preset in the dialog is kept.
            for (int id : new int[]{R.id.user_jbxx_sr, R.id.user_jbxx_csd}) {
                next.findViewById(id).performClick();
                ArrayList<View> confirm = new ArrayList<>();
                ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
                confirm.get(0).performClick();
            }
            show(next);
            System.out.println("tap: R.id.user_jbxx_bc");
            next.findViewById(R.id.user_jbxx_bc).performClick();
            waitUpTo(5000, next::isFinishing);
        }
        // Leaving the tab and selecting it again gives it a chance to show the logged-in user; the
        // wait below looks for a text other than "立刻登录".
        nav.setSelectedItemId(R.id.home00);
        nav.setSelectedItemId(R.id.setting);
        TextView name = main.findViewById(R.id.user_news_lkdl);
        waitUpTo(5000, () -> !name.getText().toString().equals("立刻登录"));
        show(main);
        System.out.println("tap: R.id.newuser_sz");
        main.findViewById(R.id.newuser_sz).performClick();
        Activity centre = AppTest.follow(main);
        // Waits until the centre's t1 shows the same text as the tab's name view.
        waitUpTo(5000, () -> ((TextView) centre.findViewById(R.id.t1)).getText().toString().equals(name.getText().toString()));
        show(centre);
        System.out.println("tap: R.id.user_rel_fk");
        centre.findViewById(R.id.user_rel_fk).performClick();
        Activity feedback = AppTest.follow(centre);
        ((TextView) feedback.findViewById(R.id.yhfk_ed1)).setText("日历很好用");
        ((TextView) feedback.findViewById(R.id.yhfk_ed2)).setText(phone);
        System.out.println("tap: R.id.user_yjfk_bc");
        feedback.findViewById(R.id.user_yjfk_bc).performClick();
        // An emptied first field is taken as the sign that the feedback was handled.
        waitUpTo(5000, () -> ((TextView) feedback.findViewById(R.id.yhfk_ed1)).getText().length() == 0);
        System.out.println("toast: " + AppTest.toastText());
        System.out.println("tap: R.id.xtsz_zx (log out)");
        centre.findViewById(R.id.xtsz_zx).performClick();
        show(centre);
        // Confirms log out through tcts_qd in the latest AlertDialog; the wait below ends when t1
        // shows "点击登录".
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tcts_qd).performClick();
        waitUpTo(5000, () -> ((TextView) centre.findViewById(R.id.t1)).getText().toString().equals("点击登录"));
        show(centre);
    }

    /**
     * Polls every 20 ms or so, idling the main looper before each sleep, until condition holds or
     * millis of wall time pass; 5000 gives about 250 polls. A timeout returns quietly, and an
     * interrupt returns at once, skipping the final idle.
     */
    private static void waitUpTo(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // One last idle runs work posted by whatever made the condition true before the caller
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's activity, its visible texts and those of a showing dialog, and writes its PNG. */
    private void show(Activity activity) throws IOException {
        // Idling first lets pending posted work and layout land before texts are read and the
        // screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogDecor = null;
        // A dialog is included only while it shows, has a window and belongs to this activity, so
        // a dialog left over from another screen is not reported.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null && ownerOf(dialog) == activity) {
            dialogDecor = dialog.getWindow().getDecorView();
            List<String> dialogTexts = new ArrayList<>();
            collect(dialogDecor, dialogTexts);
            texts.add("dialog: " + dialogTexts);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        // At least 1x1, because Bitmap.createBitmap rejects a width or height of zero, which a
        // decor not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogDecor != null) {
            // Centres the dialog over the screen; a 720 px wide decor with a 600 px dialog shifts
            // it by (720-600)/2 = 60 px.
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "")
                + "\n  texts: " + texts + "\n  png: " + png.getAbsolutePath());
    }

    /**
     * Unwraps ContextWrapper layers, such as the theme wrapper a Dialog uses, until an Activity is
     * found; returns null when the chain ends without one.
     */
    private static Activity ownerOf(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Depth-first in child order, so texts come out in tree order; a view that is not shown or has
     * no visible area is skipped along with its whole subtree, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
