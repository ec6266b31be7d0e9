/*
 * Tests of the login screen. A code login uses the real code read from the outbox, and QQ and
 * WeChat logins are driven by the advine.signin properties. Network failures are made with
 * advine.down and each must end in a toast. After a successful login the screen finishes and
 * starts UserJbxxActivity for a new user. Each test resets the app and brings the server up first.
 */
package viewshow;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import support.AppTest;
import support.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: by the code from the outbox, and through QQ / WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshApp();
    }

    @Test
    public void codeFromTheOutboxLogsInAndSendsANewUserToBasicInfo() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        EditText phone = activity.findViewById(R.id.login_phone);
        EditText code = activity.findViewById(R.id.login_yzm);
        phone.setText("1390000");
        // The toast is read at once with no wait, so the short number is rejected before any
        // request.
        activity.findViewById(R.id.rel1).performClick();
        assertEquals("请输入正确的手机号", AppTest.toastText());
        phone.setText("13900000301");
        activity.findViewById(R.id.rel1).performClick();
        AppTest.waitFor(() -> "验证码发送成功".equals(AppTest.toastText()));

        String sent = Users.outboxCode("13900000301");
        // Picks a code that surely differs from the one sent, so the login must be refused.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.login_dl).performClick();
        AppTest.waitFor(() -> "验证码错误".equals(AppTest.toastText()));
        // A refused code must leave no uid stored.
        assertEquals("", SPUtils.getInstance().getString("uid"));

        code.setText(sent);
        activity.findViewById(R.id.login_dl).performClick();
        AppTest.waitFor(activity::isFinishing);
        assertFalse(SPUtils.getInstance().getString("uid").isEmpty());
        // The new user's default name ends with the phone's last four digits.
        assertEquals("用户0301", SPUtils.getInstance().getString("my_username"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserJbxxActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void qqAndWeChatLogInOnlyWhenInstalled() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // These toasts are checked without waiting, so "not installed" is decided on the spot.
        activity.findViewById(R.id.login_qq).performClick();
        assertEquals("QQ未安装", AppTest.toastText());
        activity.findViewById(R.id.login_wx).performClick();
        assertEquals("微信未安装", AppTest.toastText());
        assertFalse(activity.isFinishing());

        System.setProperty("advine.signin.installed", "WEIXIN");
        // advine.signin.user is the name the sign-in reports, read back below as my_username.
        System.setProperty("advine.signin.user", "wx-login-test");
        try {
            activity.findViewById(R.id.login_wx).performClick();
            AppTest.waitFor(activity::isFinishing);
        } finally {
            System.clearProperty("advine.signin.installed");
            System.clearProperty("advine.signin.user");
        }
        assertEquals("登录成功", AppTest.toastText());
        assertEquals("wx-login-test", SPUtils.getInstance().getString("my_username"));
        // sfmjbxx must be true after the WeChat login.
        assertTrue(SPUtils.getInstance().getBoolean("sfmjbxx"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserJbxxActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The send area rests for its countdown; a send, a code login or a WeChat login that the network drops says so. */
    @Test
    public void countdownBlocksResendAndDroppedCallsSaySo() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        View send = activity.findViewById(R.id.rel1);
        TextView label = activity.findViewById(R.id.txt_send);
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13900000302");
        send.performClick();
        // The send area stops taking clicks as soon as it is tapped, before the server answers.
        assertFalse(send.isClickable());
        AppTest.waitFor(() -> "验证码发送成功".equals(AppTest.toastText()));
        // Runs the 60 s countdown out, after which the label resets and taps work again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", label.getText().toString());
        assertTrue(send.isClickable());

        // All three login calls fail while set, and the finally clears them even if a wait times
        // out.
        System.setProperty("advine.down", "login_sendyzm,phone_login,sf_login");
        System.setProperty("advine.signin.installed", "WEIXIN");
        try {
            send.performClick();
            AppTest.waitFor(() -> "验证码发送失败，请稍后再试".equals(AppTest.toastText()));
            // A failed send must not start the countdown: the label and clickability stay as they
            // were.
            assertEquals("重新获取", label.getText().toString());
            assertTrue(send.isClickable());
            ((EditText) activity.findViewById(R.id.login_yzm)).setText("123456");
            activity.findViewById(R.id.login_dl).performClick();
            AppTest.waitFor(() -> "登录失败，请稍后再试".equals(AppTest.toastText()));
            // Without this reset the wait below would pass on the previous identical toast.
            ShadowToast.reset();
            activity.findViewById(R.id.login_wx).performClick();
            AppTest.waitFor(() -> "登录失败，请稍后再试".equals(AppTest.toastText()));
        } finally {
            System.clearProperty("advine.down");
            System.clearProperty("advine.signin.installed");
        }
        // No failed call may close the screen.
        assertFalse(activity.isFinishing());
    }
}
