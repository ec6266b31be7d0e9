// Stands for the XBanner library's banner view (XBanner, not served).
// Working replacement: a ViewPager of one page per model, each inflated from the layout given to
// setBannerData and bound by the loadImage callback; it turns to the next page every 5 seconds.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/** setBannerData(layout, models), then loadImage(adapter). */
public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private int layout;
    private List<? extends BaseBannerInfo> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                // Steps from the last page straight back to page 0 by scrolling across every page,
                // while the library's banner loops on to the first page without running back.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            }
            // The interval is fixed at 5 seconds here, while the library lets it be set.
            postDelayed(this, 5000);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        this.layout = layoutResId;
        this.models = models;
        refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    private void refresh() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(layout, container, false);
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, models.get(position), page, position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(turn);
        postDelayed(turn, 5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
