/*
 * Reuses MyPagerAdapter's paging with a null title list, so it suits only pagers that never ask
 * for page titles.
 */
package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages over the given fragments, without titles.
 */
public class MyPagerAdapter1 extends MyPagerAdapter {

    public MyPagerAdapter1(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm, context, fragments, null);
    }
}
