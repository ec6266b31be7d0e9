/*
 * Wires the home tab's entries once its view stands, then asks MainPresenter for the image of the
 * day and shows the image when the answer comes. The fragment acts as the presenter's view:
 * loadData attaches it, onSuccess and onError receive the answer, and onDestroyView detaches it.
 * The news pager is built only when the stored setting reads "bd"; otherwise the tabs and the
 * pager are hidden.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapter.MyPagerAdapter;

import base.BaseFragMent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.stone.Advine.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.IMainView;
import net.MainPresenter;

import syvenia.Jk2Fragment;
import syvenia.Sh2Fragment;
import syvenia.Sp2Fragment;
import syvenia.Tj2Fragment;
import syvenia.Yl2Fragment;

import viewshow.AddActivity;
import viewshow.HlActivity;
import viewshow.JqActivity;
import viewshow.NewXzActivity;
import viewshow.SjListActivity;
import viewshow.SsSjListActivity;

import zaltafen.HomeTuEntitry;

/**
 * The home tab: the image of the day (tapping it opens it whole), entries to the almanac, the
 * horoscope, adding an event, the upcoming events and the event search; in "bd" mode the news
 * pager below them.
 */
public class HomeFragment extends BaseFragMent implements IMainView.IMainShow {

    /**
     * Request code for AddActivity; onActivityResult acts only on a result that carries it.
     */
    private static final int ADD_SJ = 1;
    private ImageView home_tu;
    private MainPresenter mainPresenter;
    /** The image URL JqActivity opens; "1" until home_tu answers, which it shows as "no image". */
    private String tu = "1";

    @Override
    protected int initlayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initview() {
        // Non-null here, because onActivityCreated follows onCreateView, which returned the
        // inflated layout.
        View view = getView();
        home_tu = view.findViewById(R.id.home_tu);
        // The lambda reads tu at tap time, so once the image has loaded it passes that image's
        // URL.
        home_tu.setOnClickListener(v -> startActivity(new Intent(getActivity(), JqActivity.class).putExtra("tu", tu)));
        view.findViewById(R.id.home_hl).setOnClickListener(v -> startActivity(new Intent(getActivity(), HlActivity.class)));
        view.findViewById(R.id.home_xz).setOnClickListener(v -> startActivity(new Intent(getActivity(), NewXzActivity.class)));
        // Started for a result so that onActivityResult can open the event list once an event has
        // been added.
        view.findViewById(R.id.home_add).setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), AddActivity.class), ADD_SJ));
        view.findViewById(R.id.home_sjlist).setOnClickListener(v -> startActivity(new Intent(getActivity(), SjListActivity.class)));
        view.findViewById(R.id.home_ss).setOnClickListener(v -> startActivity(new Intent(getActivity(), SsSjListActivity.class)));
        TabLayout home_tab = view.findViewById(R.id.home_tab);
        ViewPager home_vp = view.findViewById(R.id.home_vp);
        // SPUtils returns an empty string for a missing key, so any value other than "bd", or no
        // value at all, takes the else branch.
        if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
            List<Fragment> fg_list = new ArrayList<>();
            List<String> tab_list = new ArrayList<>();
            fg_list.add(new Tj2Fragment());
            fg_list.add(new Sp2Fragment());
            fg_list.add(new Yl2Fragment());
            fg_list.add(new Sh2Fragment());
            fg_list.add(new Jk2Fragment());
            tab_list.add("推荐");
            tab_list.add("视频");
            tab_list.add("娱乐");
            tab_list.add("生活");
            tab_list.add("健康");
            home_tab.setTabTextColors(Color.BLACK, getResources().getColor(R.color.red));
            // The child fragment manager keeps the pages nested in this fragment's lifecycle.
            home_vp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(), fg_list, tab_list));
            // Builds one tab per page from getPageTitle, so fg_list and tab_list must keep the
            // same order and length.
            home_tab.setupWithViewPager(home_vp);
            // With five pages, a limit of five keeps all of them alive once they are made, so
            // switching tabs does not rebuild them.
            home_vp.setOffscreenPageLimit(5);
        } else {
            home_tab.setVisibility(View.GONE);
            home_vp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        mainPresenter = new MainPresenter();
        mainPresenter.attachView(this);
        // Sends today's date in the device's time zone, in the form yyyy-MM-dd.
        mainPresenter.home_tu(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
    }

    @Override
    public void onSuccess(Object msg) {
        // The cast holds only if the presenter hands this view a HomeTuEntitry.
        HomeTuEntitry homeTu = (HomeTuEntitry) msg;
        // The answer can arrive after the fragment has left its activity; Glide.with on a detached
        // fragment throws, so that case is skipped.
        if (homeTu.getCode() == 200 && homeTu.getData() != null && getActivity() != null) {
            tu = homeTu.getData().getImg();
            Glide.with(this).load(tu).into(home_tu);
        }
    }

    @Override
    public void onError(String msg) {
        Log.d("首页", "home_tu: " + msg);
    }

    /** A newly added event: show the upcoming events it joined. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_SJ && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getActivity(), SjListActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mainPresenter != null) {
            mainPresenter.detachView();
        }
    }
}
