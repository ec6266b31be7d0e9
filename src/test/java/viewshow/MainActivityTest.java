package viewshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.stone.Advine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.AppTest;

/** J2: tabs and bottom navigation in step both ways; the push flags consumed once. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsFollowNavigationAndPushFlags() {
        AppTest.server();
        AppTest.freshApp();
        SPUtils.getInstance().put("init_user", "kai");
        SPUtils.getInstance().put("init_news", "kai");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_vp);
        BottomNavigationView nav = main.findViewById(R.id.mBottomNav);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("", SPUtils.getInstance().getString("init_user"));
        assertEquals("viewshow.NewsSecond", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("init_news"));

        nav.setSelectedItemId(R.id.news);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.weather, nav.getSelectedItemId());
    }
}
