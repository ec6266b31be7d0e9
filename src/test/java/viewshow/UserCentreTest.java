/*
 * Robolectric tests cover the user centre against the test server. Each test logs a user in or
 * builds a screen, then drives clicks and dialogs. The screens fill in from server answers off the
 * main thread, so the tests poll with AppTest.waitFor before asserting. The checks are made in
 * three places: the screen, the stored settings in SPUtils (the "uid" key marks the session), and
 * the server's own records read back with AppTest.post.
 */
package viewshow;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


import java.util.ArrayList;
import java.util.List;

import support.AppTest;
import support.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre's screens: profile, log out, delete account, settings, switches, feedback, points. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the server up and the app reset by
        // AppTest.freshApp.
        AppTest.server();
        AppTest.freshApp();
    }

    @Test
    public void profileIsShownAndLogOutEndsTheSession() throws Exception {
        String uid = Users.logIn("13900000501", "阿星");
        LUserActivity activity = Robolectric.setupActivity(LUserActivity.class);
        TextView name = activity.findViewById(R.id.t1);
        // The name label starts out with other text and is replaced once the profile arrives, so
        // the test waits for it.
        AppTest.waitFor(() -> name.getText().toString().equals("阿星"));
        assertEquals(uid, ((TextView) activity.findViewById(R.id.user_yhname)).getText().toString());
        assertEquals("退出登录", ((TextView) activity.findViewById(R.id.xtsz_txt)).getText().toString());
        activity.findViewById(R.id.user_rel_jb).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserJbxxActivity.class.getName(), info.getComponent().getClassName());
        // The profile screen receives the user's fields as a string list in the intent, with the
        // name at index 1.
        assertEquals("阿星", info.getStringArrayListExtra("user_list").get(1));
        activity.findViewById(R.id.user_sz).performClick();
        assertEquals(UserXtszActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Each row opens a text page whose body is longer than 50 characters. Its back button
        // finishes the page, and the loop goes on with the next row on the same profile screen.
        for (int row : new int[]{R.id.user_rel_xy, R.id.user_rel_ys, R.id.user_rel_wm}) {
            activity.findViewById(row).performClick();
            android.app.Activity page = AppTest.follow(activity);
            assertTrue(((TextView) page.findViewById(R.id.page_text)).getText().length() > 50);
            page.findViewById(R.id.page_back).performClick();
            assertTrue(page.isFinishing());
        }

        activity.findViewById(R.id.xtsz_zx).performClick();
        // The confirm button lives in the dialog's custom layout, so it is found by id in the
        // dialog, not by button role.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tcts_qd).performClick();
        AppTest.waitFor(() -> name.getText().toString().equals("点击登录"));
        assertEquals("退出成功", AppTest.toastText());
        // SPUtils gives "" for a key that is missing, so this passes whether the uid was removed
        // or blanked.
        assertEquals("", SPUtils.getInstance().getString("uid"));
        activity.findViewById(R.id.xtsz_zx).performClick();
        // After logout, the same row sends the user to LoginActivity instead of showing the
        // confirm dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The profile that answers after the page was left is dropped, not loaded into the gone page. */
    @Test
    public void profileAnsweredAfterLeavingIsDropped() throws Exception {
        Users.logIn("13900000503", "早走的人");
        List<Throwable> crashes = new ArrayList<>();
        // The profile answer is delivered after the activity is gone. Any exception it throws on
        // this thread is collected here instead of being lost.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Robolectric.buildActivity(LUserActivity.class).create().destroy();
            // Real time passes here because the reply comes from another thread. Idling the looper
            // afterwards then runs whatever that reply posted to the main thread.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restores the default handler, even when the block fails, so later tests are not
            // affected.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Compared with an empty list rather than checked with isEmpty, so a failure prints the
        // exceptions that were caught.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void deletedAccountIsGoneFromTheServer() throws Exception {
        String uid = Users.logIn("13900000502", "要走的人");
        LUserActivity activity = Robolectric.setupActivity(LUserActivity.class);
        AppTest.waitFor(() -> ((TextView) activity.findViewById(R.id.t1)).getText().toString().equals("要走的人"));
        activity.findViewById(R.id.user_rel_zxzx).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.zxts_qd).performClick();
        // The uid is cleared only after the server confirms the deletion, so the test waits on the
        // stored value.
        AppTest.waitFor(() -> SPUtils.getInstance().getString("uid").isEmpty());
        assertEquals("注销成功", AppTest.toastText());
        assertEquals(View.GONE, activity.findViewById(R.id.user_rel_zxzx).getVisibility());
        // The server itself no longer knows the uid, which shows the deletion reached it and did
        // not only log the app out.
        assertEquals("用户不存在", AppTest.post("user_getxx", "uid", uid).get("msg").getAsString());
    }

    @Test
    public void settingsOfferUpdateSwitchesAndLogOut() throws Exception {
        Users.logIn("13900000503", "设置者");
        UserXtszActivity activity = Robolectric.setupActivity(UserXtszActivity.class);
        activity.findViewById(R.id.xtsz_gx).performClick();
        assertEquals("当前暂无新版本", AppTest.toastText());
        activity.findViewById(R.id.xtsz_cj).performClick();
        assertEquals(UserCjActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TextView button = activity.findViewById(R.id.xtsz_txt);
        assertEquals("退出登录", button.getText().toString());
        activity.findViewById(R.id.xtsz_zx).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tcts_qd).performClick();
        // On this settings screen the button reads 登录 after logout, while the profile screen's
        // label reads 点击登录.
        AppTest.waitFor(() -> button.getText().toString().equals("登录"));
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void pointsAreShown() throws Exception {
        String uid = Users.logIn("13900000504", "攒分者");
        // The points are added on the server before the screen opens, so the screen must fetch
        // them.
        AppTest.post("add_jf", "uid", uid, "integral", "12500", "source", "news");
        UserTxActivity activity = Robolectric.setupActivity(UserTxActivity.class);
        TextView points = activity.findViewById(R.id.txtx_mjf);
        AppTest.waitFor(() -> points.getText().toString().equals("12500>"));
        // At 10000 points per unit, 12500 points is shown as 1.25.
        assertEquals("1.25", ((TextView) activity.findViewById(R.id.txtx_mjb)).getText().toString());
        assertEquals("10000积分=1元", ((TextView) activity.findViewById(R.id.tx_text)).getText().toString());
        activity.findViewById(R.id.tx_qtx).performClick();
        // A balance of 1.25 is still refused for withdrawal.
        assertEquals("当前余额不足提现", AppTest.toastText());
    }

    @Test
    public void switchesAreStoredAndCalendarOffCancelsTheNotification() {
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1 is posted on its own channel before the screen opens, so it can be seen
        // that only switching the calendar off removes it.
        manager.createNotificationChannel(new NotificationChannel("tq", "tq", NotificationManager.IMPORTANCE_LOW));
        manager.notify(1, new Notification.Builder(org.robolectric.RuntimeEnvironment.getApplication(), "tq")
                .setSmallIcon(R.mipmap.applog).setContentTitle("天气").build());

        UserCjActivity activity = Robolectric.setupActivity(UserCjActivity.class);
        RadioButton rl = activity.findViewById(R.id.cj_rl);
        RadioButton tq = activity.findViewById(R.id.cj_tq);
        assertFalse(rl.isChecked());
        // Both switches start off. One click each turns them on and stores true for both keys, and
        // the notification stays.
        rl.performClick();
        tq.performClick();
        assertTrue(rl.isChecked());
        assertTrue(SPUtils.getInstance().getBoolean("rlkg"));
        assertTrue(SPUtils.getInstance().getBoolean("tqkg"));
        assertNotNull(shadowOf(manager).getNotification(1));

        // A second instance reads the stored switches, so the calendar switch comes up checked.
        UserCjActivity again = Robolectric.setupActivity(UserCjActivity.class);
        RadioButton rl2 = again.findViewById(R.id.cj_rl);
        assertTrue(rl2.isChecked());
        // A plain RadioButton stays checked when clicked again. The test expects this click to
        // uncheck it, store false and cancel notification 1, while the weather switch stays on.
        rl2.performClick();
        assertFalse(rl2.isChecked());
        assertFalse(SPUtils.getInstance().getBoolean("rlkg"));
        assertNull(shadowOf(manager).getNotification(1));
        assertTrue(((RadioButton) again.findViewById(R.id.cj_tq)).isChecked());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Users.logIn("13900000201", "反馈者");
        UserYjfkActivity activity = Robolectric.setupActivity(UserYjfkActivity.class);
        EditText text = activity.findViewById(R.id.yhfk_ed1);
        EditText contact = activity.findViewById(R.id.yhfk_ed2);
        // Sending with an empty content field is refused with a toast before anything goes to the
        // server.
        activity.findViewById(R.id.user_yjfk_bc).performClick();
        assertEquals("请填写反馈内容后在提交", AppTest.toastText());
        text.setText("日历提醒很好用");
        contact.setText("a@b.cn");
        activity.findViewById(R.id.user_yjfk_bc).performClick();
        // Both fields are cleared after a successful send, so an empty content field marks that
        // the send has finished.
        AppTest.waitFor(() -> text.getText().length() == 0);
        assertEquals("", contact.getText().toString());
        assertTrue(AppTest.toastText().startsWith("反馈成功"));
    }
}
