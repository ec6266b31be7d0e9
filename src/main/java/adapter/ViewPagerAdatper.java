/*
 * Pages over views that already exist: a view joins the pager's container when its page is made
 * and leaves it when the pager drops the page.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages over the given views. NewXzActivity declares a field of this type but pages its fragment
 * through MyPagerAdapter1.
 */
public class ViewPagerAdatper extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdatper(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison pairs
        // each key with its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so each view must be out of any other container by the
        // time its page is made.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
