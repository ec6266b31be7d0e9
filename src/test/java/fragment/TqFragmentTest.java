package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.stone.Advine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;

import support.AppTest;
import viewshow.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TqFragmentTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("advine.location", "河南省,郑州市,金水区,34.800,113.661");
    }

    static Activity weatherTab(String adType) {
        SPUtils.getInstance().put("bdORcsj", adType);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mBottomNav)).setSelectedItemId(R.id.weather);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The tab shows the server's weather for the stand-in location: now, air, 24 hours, 6 days, indices. */
    @Test
    public void showsWeatherForTheLocation() {
        Activity main = weatherTab("csj");
        RecyclerView hours = main.findViewById(R.id.tq_zxs_xre);
        String today = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString().substring(5).replace('-', '/');
        AppTest.waitFor(() -> text(main, R.id.tq_bztq_jttime).equals(today) && hours.getAdapter() != null
                && !text(main, R.id.tq_zl).isEmpty() && text(main, R.id.tq_dqwd).endsWith("˚")
                && !text(main, R.id.tq_sh_one).equals("--") && text(main, R.id.tq_alrtm).startsWith("预警"));
        assertEquals("河南省郑州市金水区", text(main, R.id.tq_dz));
        assertEquals("中度污染", text(main, R.id.tq_zl));
        assertEquals(24, hours.getAdapter().getItemCount());
        assertEquals("预警:橙色霾", text(main, R.id.tq_alrtm));
        assertEquals("较不宜运动", text(main, R.id.tq_sh_one));
        assertTrue(text(main, R.id.tq_weekone).startsWith("周"));
    }
}
