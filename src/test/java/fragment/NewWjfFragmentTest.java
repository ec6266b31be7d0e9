package fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.stone.Advine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import support.AppTest;
import support.Users;
import viewshow.LUserActivity;
import viewshow.LoginActivity;
import viewshow.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab: login state, today's date and lunar line, the user-centre entry, the news feed. */
@RunWith(RobolectricTestRunner.class)
public class NewWjfFragmentTest {

    @Test
    public void meTabShowsLoginStateDateAndLunarLine() throws Exception {
        AppTest.server();
        AppTest.freshApp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.mBottomNav)).setSelectedItemId(R.id.setting);
        TextView name = activity.findViewById(R.id.user_news_lkdl);
        TextView lunar = activity.findViewById(R.id.user_news_nl);
        AppTest.waitFor(() -> name.getText().toString().equals("立刻登录"));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()),
                ((TextView) activity.findViewById(R.id.user_news_timer)).getText().toString());
        AppTest.waitFor(() -> lunar.getText().toString().startsWith("农历"));
        assertTrue(((FrameLayout) activity.findViewById(R.id.user_new_news_frame)).getChildCount() > 0);
        activity.findViewById(R.id.user_news_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Users.logIn("13900000601", "我的页");
        controller.pause().resume();
        AppTest.waitFor(() -> name.getText().toString().equals("我的页"));
        assertTrue(((TextView) activity.findViewById(R.id.uer_news_txt_yc)).getText().toString().startsWith("本次登录时间"));
        activity.findViewById(R.id.newuser_sz).performClick();
        assertEquals(LUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
