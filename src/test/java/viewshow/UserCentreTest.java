package viewshow;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.AppTest;
import support.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre's screens: switches, feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Before
    public void setUp() {
        AppTest.server();
    }

    @Test
    public void switchesAreStoredAndCalendarOffCancelsTheNotification() {
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("tq", "tq", NotificationManager.IMPORTANCE_LOW));
        manager.notify(1, new Notification.Builder(org.robolectric.RuntimeEnvironment.getApplication(), "tq")
                .setSmallIcon(R.mipmap.applog).setContentTitle("天气").build());

        UserCjActivity activity = Robolectric.setupActivity(UserCjActivity.class);
        RadioButton rl = activity.findViewById(R.id.cj_rl);
        RadioButton tq = activity.findViewById(R.id.cj_tq);
        assertFalse(rl.isChecked());
        rl.performClick();
        tq.performClick();
        assertTrue(rl.isChecked());
        assertTrue(SPUtils.getInstance().getBoolean("rlkg"));
        assertTrue(SPUtils.getInstance().getBoolean("tqkg"));
        assertNotNull(shadowOf(manager).getNotification(1));

        UserCjActivity again = Robolectric.setupActivity(UserCjActivity.class);
        RadioButton rl2 = again.findViewById(R.id.cj_rl);
        assertTrue(rl2.isChecked());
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
        activity.findViewById(R.id.user_yjfk_bc).performClick();
        assertEquals("请填写反馈内容后在提交", Users.toast());
        text.setText("日历提醒很好用");
        contact.setText("a@b.cn");
        activity.findViewById(R.id.user_yjfk_bc).performClick();
        AppTest.waitFor(() -> text.getText().length() == 0);
        assertEquals("", contact.getText().toString());
        assertTrue(Users.toast().startsWith("反馈成功"));
    }
}
