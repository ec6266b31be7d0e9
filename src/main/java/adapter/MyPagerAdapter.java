/*
 * Backs a ViewPager with two parallel lists: the fragment at a position is that page, and the
 * string at the same position is its tab title.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments, titled by the given titles in the same order (TabLayout
 * setupWithViewPager reads them). The legacy behaviour keeps setUserVisibleHint calls, which the
 * pages rely on.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;

    public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        // In this mode every page that has been created stays resumed, and the page on screen is
        // signalled only through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so whenever titles are read the titles list needs
        // at least as many entries as fragments.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
