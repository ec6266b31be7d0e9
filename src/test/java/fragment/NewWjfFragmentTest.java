/*
 * One long test walks a user through the me tab of MainActivity, opened first because init_user is
 * "kai". It checks the signed-out header, the date and the lunar line, then forces a pull refresh
 * and waits until the child fragment in user_new_news_frame is replaced. Login uses the code
 * Users.outboxCode finds for the phone. Each screen reached through AppTest.follow is filled in
 * and left to finish before the next step begins. Pausing and resuming the controller makes the
 * tab show the saved user again. The helper text reads a view's text, and click searches a
 * dialog's view tree for a label.
 */
package fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stone.Advine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import support.Users;
import support.AppTest;
import viewshow.LUserActivity;
import viewshow.LoginActivity;
import viewshow.MainActivity;
import viewshow.UserJbxxActivity;
import viewshow.UserYjfkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The me tab as a user meets it (opened at start, as a push asks): date and lunar line, the feed renewed by a pull, login with the code from the outbox, basic
 * info, the profile in the tab and in the user centre, feedback, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWjfFragmentTest {

    @Test
    public void userLogsInFillsInfoSeesProfileSendsFeedbackAndLogsOut() throws Exception {
        AppTest.server();
        AppTest.freshApp();
        SPUtils.getInstance().put("init_user", "kai");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView name = main.findViewById(R.id.user_news_lkdl);
        TextView lunar = main.findViewById(R.id.user_news_nl);
        // The header is filled asynchronously, so the signed-out label is awaited rather than read
        // at once.
        AppTest.waitFor(() -> name.getText().toString().equals("立刻登录"));
        // The expected date uses the JVM's default zone and this exact pattern, so the check holds
        // only if the day does not change between the tab formatting it and this line.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(main, R.id.user_news_timer));
        AppTest.waitFor(() -> lunar.getText().toString().startsWith("农历"));
        assertTrue(((FrameLayout) main.findViewById(R.id.user_new_news_frame)).getChildCount() > 0);
        // The tab is found by type among the activity's fragments; get() throws if MainActivity
        // has not added a NewWjfFragment.
        NewWjfFragment tab = (NewWjfFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewWjfFragment).findFirst().get();
        // Kept for an identity check: the refresh counts as done only when a different fragment
        // instance sits in the frame.
        Fragment feed = tab.getChildFragmentManager().findFragmentById(R.id.user_new_news_frame);
        ((SmartRefreshLayout) main.findViewById(R.id.news_refreshLayout)).autoRefresh();
        AppTest.waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.user_new_news_frame) != feed);

        main.findViewById(R.id.user_news_login).performClick();
        LoginActivity login = (LoginActivity) AppTest.follow(main);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13900000601");
        login.findViewById(R.id.rel1).performClick();
        // The code is fetched only after the success toast, so the send request has completed
        // before the outbox is read.
        AppTest.waitFor(() -> "验证码发送成功".equals(AppTest.toastText()));
        ((EditText) login.findViewById(R.id.login_yzm)).setText(Users.outboxCode("13900000601"));
        login.findViewById(R.id.login_dl).performClick();
        // Once login finishes, it has started UserJbxxActivity, which follow picks up next.
        AppTest.waitFor(login::isFinishing);

        UserJbxxActivity info = (UserJbxxActivity) AppTest.follow(login);
        ((EditText) info.findViewById(R.id.user_jbxx_name)).setText("我的页");
        info.findViewById(R.id.user_jbxx_sr).performClick();
        // The picker's 确定 is found by its label through click, so no view id of the dialog is
        // needed.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        info.findViewById(R.id.user_jbxx_csd).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        info.findViewById(R.id.user_jbxx_bc).performClick();
        AppTest.waitFor(info::isFinishing);

        // A pause and resume makes the tab show the saved profile, so the name typed on the info
        // screen is awaited in the header.
        controller.pause().resume();
        AppTest.waitFor(() -> name.getText().toString().equals("我的页"));
        assertTrue(text(main, R.id.uer_news_txt_yc).startsWith("本次登录时间"));
        main.findViewById(R.id.newuser_sz).performClick();
        LUserActivity centre = (LUserActivity) AppTest.follow(main);
        AppTest.waitFor(() -> text(centre, R.id.t1).equals("我的页"));
        // The user centre's user_yhname field shows the uid saved in SPUtils.
        assertEquals(SPUtils.getInstance().getString("uid"), text(centre, R.id.user_yhname));

        centre.findViewById(R.id.user_rel_fk).performClick();
        UserYjfkActivity feedback = (UserYjfkActivity) AppTest.follow(centre);
        ((EditText) feedback.findViewById(R.id.yhfk_ed1)).setText("很好用");
        ((EditText) feedback.findViewById(R.id.yhfk_ed2)).setText("13900000601");
        feedback.findViewById(R.id.user_yjfk_bc).performClick();
        // The first field being emptied is the test's sign that the feedback was sent.
        AppTest.waitFor(() -> text(feedback, R.id.yhfk_ed1).isEmpty());

        centre.findViewById(R.id.xtsz_zx).performClick();
        // Confirms log out by clicking tcts_qd, looked up on the alert dialog itself.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tcts_qd).performClick();
        AppTest.waitFor(() -> text(centre, R.id.t1).equals("点击登录"));
        controller.pause().resume();
        // After logout the label is read with no wait, so the tab must restore 立刻登录 synchronously
        // during resume.
        assertEquals("立刻登录", name.getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first and clicks the first TextView, Buttons included, whose whole text
     * equals the label. If that performClick returns false, the search moves on to later siblings.
     * It returns false when no view matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
