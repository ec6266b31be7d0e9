/*
 * Hosts a news tab that shows one of two feeds, chosen by the stored bdORcsj value. With "bd" it
 * binds a TabLayout to a ViewPager of five fixed child fragments. With "csj" or any other value,
 * including an unset key, it builds a news widget through DPHolder and places the widget's
 * fragment in news_frame. The widget listeners mostly log, record like and favor state in
 * NewsCache, and report ad clicks to MobclickAgent. initNewsWidget must fill mIDPWidget before its
 * fragment is committed, and onDestroy releases it.
 */
package fragment;

import adapter.MyPagerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragMent;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSecondaryPageType;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;
import com.wx.wheelview.util.WheelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.DPHolder;
import net.NewsCache;
import net.StatusBarUtils;

import syvenia.JkFragment;
import syvenia.ShFragment;
import syvenia.SpFragment;
import syvenia.TjFragment;
import syvenia.YlFragment;

public class ZiXunFragment extends BaseFragMent {
    private TabLayout zx_tab;
    private ViewPager zx_vp;
    /**
     * Child fragments for the "bd" feed. Index i pairs with tab_list index i, so both lists must
     * keep the same length and order. Both stay null in the widget branches.
     */
    private List<Fragment> fg_list;
    private List<String> tab_list;
    private static final String TAG = "资讯加载页";
    private RelativeLayout bd_zx_re;
    /**
     * Holds the widget's fragment; shown only in the widget branches, while bd_zx_re is shown only
     * in the "bd" branch.
     */
    private FrameLayout news_frame;
    private RelativeLayout xinwen_backback;
    private ImageView zxgif_img;

    @Override
    protected int initlayout() {
        return R.layout.zixun_fragment;
    }

    @Override
    protected void initview() {
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        zx_tab = getActivity().findViewById(R.id.zx_tab);
        zx_vp = getActivity().findViewById(R.id.zx_vp);
        zxgif_img = getActivity().findViewById(R.id.zxgif_img);
        if (getActivity() != null) {
            // asGif makes Glide decode the resource as an animation rather than a single still
            // frame.
            Glide.with(getActivity()).asGif().load(R.drawable.hhhhbbbb).into(zxgif_img);
        }
        xinwen_backback = getActivity().findViewById(R.id.xinwen_backback);
        news_frame = getActivity().findViewById(R.id.news_frame);
        bd_zx_re = getActivity().findViewById(R.id.bd_zx_re);
        xinwen_backback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be an AppCompatActivity that contains mBottomNav, or the cast
                // fails; selecting home00 moves the host's bottom navigation off this tab.
                BottomNavigationView bottomNav = ((AppCompatActivity) getActivity()).findViewById(R.id.mBottomNav);
                bottomNav.setSelectedItemId(R.id.home00);
                bottomNav.setSelectedItemId(0);
            }
        });
        zxgif_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lookup as the back control, but it selects the setting item instead.
                BottomNavigationView bottomNav = ((AppCompatActivity) getActivity()).findViewById(R.id.mBottomNav);
                bottomNav.setSelectedItemId(R.id.setting);
                bottomNav.setSelectedItemId(3);        }
        });
        // getString returns an empty string for a missing key, so an unset value matches neither
        // "bd" nor "csj" and reaches the last branch.
        if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
            //使用百度资讯
            Log.d(TAG, "initview: 展示百度资讯");
            bd_zx_re.setVisibility(View.VISIBLE);
            news_frame.setVisibility(View.GONE);
            // Unselected tab titles are black, and the selected tab uses the red color resource.
            zx_tab.setTabTextColors(Color.BLACK, getResources().getColor(R.color.red));
            fg_list = new ArrayList<>();
            tab_list = new ArrayList<>();
            fg_list.add(new TjFragment());
            fg_list.add(new SpFragment());
            fg_list.add(new YlFragment());
            fg_list.add(new ShFragment());
            fg_list.add(new JkFragment());

        // Titles in fg_list order, five in all; MyPagerAdapter supplies them as the tab labels.
        tab_list.add("推荐");
        tab_list.add("视频");
        tab_list.add("娱乐");
        tab_list.add("生活");
        tab_list.add("健康");
            zx_vp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(), fg_list, tab_list));
            // setupWithViewPager builds one tab per adapter page and keeps the selection in sync
            // both ways, so it has to follow setAdapter.
            zx_tab.setupWithViewPager(zx_vp);
            // Keeps one page on each side of the current one alive; pages further away may be
            // destroyed and rebuilt when the user swipes back to them.
            zx_vp.setOffscreenPageLimit(1);
        } else if (SPUtils.getInstance().getString("bdORcsj").equals("csj")) {
            //使用穿山甲资讯
            Log.d(TAG, "initview: 展示穿山甲资讯");
            bd_zx_re.setVisibility(View.GONE);
            news_frame.setVisibility(View.VISIBLE);
            // Must run before the next line, because mIDPWidget stays null until initNewsWidget
            // assigns it.
            initNewsWidget();
            // commitAllowingStateLoss lets the replace go through even after the host has saved
            // its state, at the cost of the transaction not being kept in that saved state.
            getChildFragmentManager().beginTransaction().replace(R.id.news_frame, mIDPWidget.getFragment()).commitAllowingStateLoss();
        } else {
            //未配置时同样展示穿山甲资讯
            Log.d(TAG, "initview: 哪个资讯都不展示");
            // Same steps as the "csj" branch, so any value other than "bd" ends up showing the
            // widget.
            bd_zx_re.setVisibility(View.GONE);
            news_frame.setVisibility(View.VISIBLE);
            initNewsWidget();
            getChildFragmentManager().beginTransaction().replace(R.id.news_frame, mIDPWidget.getFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Builds the tabbed news widget through DPHolder and stores it in mIDPWidget. The news
     * listener and the ad listener are both set on one DPWidgetNewsParams before the build, so
     * they cannot be attached later from here. Most callbacks only log through WheelUtils.log.
     */
    private void initNewsWidget() {
        mIDPWidget = DPHolder.getInstance().buildNewsTabsWidget(DPWidgetNewsParams.obtain()
                .listener(new IDPNewsListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        // Refresh start and finish are only logged; nothing else in this fragment
                        // reacts to them.
                        WheelUtils.log("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPNewsItemClick(Map<String, Object> extraMap) {
                        WheelUtils.log("onDPNewsItemClick map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> extraMap) {
                        WheelUtils.log("onDPVideoPlay map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> extraMap) {
                        WheelUtils.log("onDPVideoPause map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> extraMap) {
                        WheelUtils.log("onDPVideoContinue map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> extraMap) {
                        WheelUtils.log("onDPVideoOver map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPNewsDetailEnter(Map<String, Object> extraMap) {
                        WheelUtils.log("onDPNewsDetailEnter map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPNewsDetailExit(Map<String, Object> extraMap) {
                        WheelUtils.log("onDPNewsDetailExit map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> extraMap) {
                        // extraMap may be null here, and an empty string is logged in its place.
                        WheelUtils.log("onDPRequestStart map = " + (extraMap == null ? "" : extraMap.toString()));
                    }

                    @Override
                    public void onDPNewsDetailLoad() {
                        WheelUtils.log("onDPNewsDetailLoad");
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> mapList) {
                        // A null list ends the callback. Otherwise each item is logged with its
                        // index, so a two-item reply gives lines for i = 0 and i = 1.
                        if (mapList == null) {
                            return;
                        }
                        for (int i = 0; i < mapList.size(); i++) {
                            WheelUtils.log("onDPRequestSuccess i = " + i + ", map = " + mapList.get(i).toString());
                        }
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> extraMap) {
                        // With no extraMap, only the code and message are logged.
                        if (extraMap == null) {
                            WheelUtils.log("onDPRequestFail code = " + code + ", msg = " + msg);
                            return;
                        }
                        WheelUtils.log("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + extraMap.toString());
                    }

                    @Override
                    public void onDPNewsLike(Map<String, Object> map, IDPNativeData newsData) {
                        WheelUtils.log("onDPNewsLike data = " + newsData + ", map = " + (map == null ? "" : map.toString()));
                        // isLike on the item decides the cache action. True stores it in NewsCache
                        // and false removes it, so the cache follows each toggle.
                        if (newsData == null) {
                            return;
                        }
                        if (newsData.isLike()) {
                            NewsCache.getInstance().saveLikeNews(newsData);
                        } else {
                            NewsCache.getInstance().removeLikeNews(newsData);
                        }
                    }

                    @Override
                    public void onDPNewsFavor(Map<String, Object> map, IDPNativeData newsData) {
                        WheelUtils.log("onDPNewsFavor data = " + newsData + ", map = " + (map == null ? "" : map.toString()));
                        // Same pattern as likes, using isFavor and the favor store in NewsCache.
                        if (newsData == null) {
                            return;
                        }
                        if (newsData.isFavor()) {
                            NewsCache.getInstance().saveFavorNews(newsData);
                        } else {
                            NewsCache.getInstance().removeFavorNews(newsData);
                        }
                    }

                    @Override
                    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRefreshStart() {
                        WheelUtils.log("onDPRefreshStart");
                    }

                    @Override
                    public View onDPOtherView(DPSecondaryPageType type, Map<String, Object> extraMap) {
                        return null;
                    }

                    @Override
                    public void onDPNewsOtherD(Map<String, Object> map) {
                        WheelUtils.log("onDPNewsOtherD map = " + map.toString());
                    }

                    @Override
                    public void onDPNewsVideoDetailOrientation(Map<String, Object> map) {
                        WheelUtils.log("onDPNewsVideoDetailOrientation map = " + map.toString());
                    }

                    @Override
                    public List<Long> onDPNewsFilter(List<Map<String, Object>> list) {
                        return null;
                    }

                    @Override
                    public void onDPRelatedNewsClick(Map<String, Object> map) {
                        WheelUtils.log("onDPRelatedNewsClick map = " + map.toString());
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState pageState) {
                        // Each page-state change is logged through the state's toString.
                        WheelUtils.log("onDPPageStateChanged pageState = " + pageState.toString());
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        WheelUtils.log("onDPAdRequest map =  " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        WheelUtils.log("onDPAdRequestSuccess map = " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestFail(int i, String s, Map<String, Object> map) {
                        // Logs the message s alongside the map; the numeric code i is not logged.
                        WheelUtils.log("onDPAdRequestFail map = " + map.toString() + " ,msg = " + s);
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        WheelUtils.log("onDPAdFillFail map = " + map.toString());
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        WheelUtils.log("onDPAdShow map = " + map.toString());
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                        WheelUtils.log("onDPAdClicked map = " + map.toString());
                        Log.d("穿山甲资讯点击点击", "onDPAdClicked: ");
                        // Each ad click is sent to MobclickAgent as an event named news_csj_click,
                        // with one attribute of the same name set to "click".
                        Map<String, Object> ad_click = new HashMap<>();
                        ad_click.put("news_csj_click","click");
                        MobclickAgent.onEventObject(getContext(), "news_csj_click", ad_click);
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        WheelUtils.log("onDPAdPlayStart map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        WheelUtils.log("onDPAdPlayPause map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        WheelUtils.log("onDPAdPlayContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        WheelUtils.log("onDPAdPlayComplete map = " + map.toString());
                    }
                }));
    }

    /**
     * Declared after its first use, which Java allows for fields. It is null until initNewsWidget
     * runs, and that happens only in the widget branches.
     */
    private IDPWidget mIDPWidget;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the "bd" branch, where no widget is built. Otherwise destroy
        // releases the widget together with this fragment.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
    }
}
