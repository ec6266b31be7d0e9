/*
 * Hosts a ViewPager with a single XingZuoFragment, supplied through MyPagerAdapter1, under a white
 * status bar in light mode.
 */
package viewshow;

import adapter.MyPagerAdapter1;
import adapter.ViewPagerAdatper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.stone.Advine.R;

import fragment.XingZuoFragment;

import java.util.ArrayList;
import java.util.List;

public class NewXzActivity extends BaseActivity {

    private ViewPager newxz_vp;
    private ViewPagerAdatper mAdapter;

    /**
     * initview fills this list; each call to initview appends one more XingZuoFragment to it.
     */
    private  List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int initlayout() {
        return R.layout.activity_new_xz;
    }

    @Override
    protected void initview() {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        newxz_vp = findViewById(R.id.newxz_vp);
        fragments.add(new XingZuoFragment());
        // The adapter receives the support fragment manager, this activity as context, and the
        // fragment list.
        newxz_vp.setAdapter(new MyPagerAdapter1(getSupportFragmentManager(), this, fragments));
    }

    @Override
    protected void initdata() {

    }

}
