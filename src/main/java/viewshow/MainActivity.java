/*
 * Builds the four tab fragments, pages them in a ViewPager and mirrors the selection between the
 * pager and the bottom navigation by position. After the first layout it reads the push flags from
 * shared preferences. On every start without stored consent it shows the consent dialog.
 */
package viewshow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.stone.Advine.R;

import adapter.MyPagerAdapter1;
import net.MyPreferences;
import net.PushHelper;
import fragment.HomeFragment;
import fragment.NewWjfFragment;
import fragment.TqFragment;
import fragment.ZiXunFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main window: four tabs (home, weather, news, me) in a ViewPager, kept in step with the bottom
 * navigation both ways. On start it consumes the flags a push click leaves (open_weather,
 * init_user, init_hl, init_news). Until the user agrees to the agreement and the privacy policy, it
 * asks for that consent, which push waits for (NowApplication).
 */
public class MainActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private BottomNavigationView mBottomNav;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The device's id, which the events, the logins and ScClass send as android_id.
        SPUtils.getInstance().put("android_id", DeviceUtils.getAndroidID());
        mViewPager = findViewById(R.id.main_vp);
        mBottomNav = findViewById(R.id.mBottomNav);

        // A fragment's index in this list must equal its menu item's index. Reordering one without
        // the other makes tabs open the wrong pages.
        fragments.add(new HomeFragment());
        fragments.add(new TqFragment());
        fragments.add(new ZiXunFragment());
        fragments.add(new NewWjfFragment());

        // The tabs rely on setUserVisibleHint, which the adapter's legacy behaviour calls.
        mViewPager.setAdapter(new MyPagerAdapter1(getSupportFragmentManager(), this, fragments));
        // A limit of four keeps every tab's fragment alive, so switching tabs doesn't rebuild
        // them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom navigation on the page reached by swiping.
                mBottomNav.getMenu().getItem(position).setChecked(true);
            }
        });
        mBottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The tapped item is found by identity in the menu, and its index is the page
                // number. An item that isn't found returns false and is not shown as selected.
                for (int i = 0; i < mBottomNav.getMenu().size(); i++) {
                    if (mBottomNav.getMenu().getItem(i) == item) {
                        // false switches the page without the scroll animation.
                        mViewPager.setCurrentItem(i, false);
                        return true;
                    }
                }
                return false;
            }
        });
        // After the first layout, when the tabs' views exist: a tab made visible reads them.
        mViewPager.post(this::readPushFlags);
        if (!MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            askPrivacyConsent();
        }
    }

    /** 同意 stores the consent and starts push as NowApplication does; 不同意 asks again on the next start. */
    private void askPrivacyConsent() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage("用户协议和隐私政策可在 我的 → 用户中心 中阅读。")
                .setPositiveButton("同意", (d, which) -> {
                    MyPreferences.getInstance(this).setAgreePrivacyAgreement(true);
                    // Push setup runs on a new thread, off the main thread.
                    new Thread(() -> PushHelper.init(getApplicationContext())).start();
                })
                .setNegativeButton("不同意", null)
                .create();
        // Only outside taps are blocked; the back key can still dismiss the dialog, which, like
        // 不同意, stores nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** Opens what a push click asked for; each flag is cleared once used. */
    private void readPushFlags() {
        SPUtils sp = SPUtils.getInstance();
        // Only the exact value "kai" acts. The flag is blanked before acting, so a later start
        // doesn't repeat it.
        if (sp.getString("open_weather").equals("kai")) {
            sp.put("open_weather", "");
            mBottomNav.setSelectedItemId(R.id.weather);
        }
        if (sp.getString("init_user").equals("kai")) {
            sp.put("init_user", "");
            // Checked after open_weather, so when both flags are set the me tab wins. Selecting by
            // id runs the navigation listener, and that listener turns the pager.
            mBottomNav.setSelectedItemId(R.id.setting);
        }
        if (sp.getString("init_hl").equals("kai")) {
            sp.put("init_hl", "");
            // These two activities open over the main window, and both can start in one pass.
            startActivity(new Intent(this, HlActivity.class));
        }
        if (sp.getString("init_news").equals("kai")) {
            sp.put("init_news", "");
            startActivity(new Intent(this, NewsSecond.class));
        }
    }
}
