/*
 * Drives MainActivity's news tab under Robolectric against the local server that setUp starts.
 * Before the activity is built, two SPUtils keys choose the feed mode and how items open. openNews
 * switches the bottom navigation to news, title reads a row's visible headline, and pull fakes a
 * pull-down drag. The tests wait on the main looper through AppTest.waitFor for adapter counts,
 * then check headlines, paging and refresh, and read the Intent each click records. One helper
 * points advine.server at a throwaway HttpServer so that load-more fails or comes back empty, and
 * then restores it.
 */
package fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.CpuLandingActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stone.Advine.R;
import com.sun.net.httpserver.HttpServer;

import net.NewsCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import support.AppTest;
import viewshow.HwNewWeb;
import viewshow.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab as the user reaches it: bottom navigation to news, in "bd" and "csj" mode. */
@RunWith(RobolectricTestRunner.class)
public class ZiXunFragmentTest {

    @Before
    public void setUp() {
        // AppTest.server starts the local server only once per class loader and sets
        // advine.server, so every activity built here reads its feeds from that server.
        AppTest.server();
    }

    private MainActivity openNews(String mode, boolean hwNews) {
        // Both values are written before buildActivity, so the screens find them when they are
        // created. "bd" or "csj" chooses the feed. A true hwNews makes item taps start HwNewWeb
        // instead of CpuLandingActivity, as the tests below show.
        SPUtils.getInstance().put("bdORcsj", mode);
        SPUtils.getInstance().put("is_new_not", hwNews);
        // setup() runs create, start and resume, so the bottom navigation exists and is laid out
        // before the news item is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.mBottomNav)).setSelectedItemId(R.id.news);
        return activity;
    }

    /**
     * A row holds two title views. The video title counts only when it and its parent are both
     * visible; otherwise the news title is read. findViewHolderForAdapterPosition gives null for a
     * row that is not laid out, so callers wait for the holder first.
     */
    private static String title(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView video = row.findViewById(R.id.tj_item_bt);
        return video.getVisibility() == View.VISIBLE && ((View) video.getParent()).getVisibility() == View.VISIBLE
                ? video.getText().toString() : ((TextView) row.findViewById(R.id.tj_item_news_bt)).getText().toString();
    }

    private static void pull(View list) {
        // All four events share the down time t: a press at y 10, moves to y 200 and 400, and a
        // release at 400. That is a 390-pixel downward drag in 150 ms, which the list takes as a
        // pull-to-refresh only when it is already scrolled to the top.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void bdCategoryListsPagesRefreshesAndOpensAnItem() {
        MainActivity activity = openNews("bd", false);
        XRecyclerView tj = activity.findViewById(R.id.tj_xrewww);
        // Eight items is the first page the local server gives for this category. The holder check
        // makes sure row 0 is bound before title reads it.
        AppTest.waitFor(() -> tj.getAdapter().getItemCount() == 8 && tj.findViewHolderForAdapterPosition(0) != null);
        assertEquals("城市绿道全线贯通，市民周末骑行好去处", title(tj, 0));

        ((TabLayout) activity.findViewById(R.id.zx_tab)).getTabAt(3).select();
        AppTest.waitFor(() -> activity.findViewById(R.id.sh_xresss) != null);
        XRecyclerView sh = activity.findViewById(R.id.sh_xresss);
        AppTest.waitFor(() -> sh.getAdapter().getItemCount() == 8 && sh.findViewHolderForAdapterPosition(0) != null);
        assertEquals("换季衣物收纳技巧，衣柜空间翻一倍", title(sh, 0));

        // Scrolling far past the end fires load-more, and the count going from 8 to 10 shows that
        // page 2 added two items. The list is scrolled back to the top because the pull counts as
        // a refresh only from there.
        sh.scrollBy(0, 100000);
        AppTest.waitFor(() -> sh.getAdapter().getItemCount() == 10);
        sh.scrollBy(0, -100000);
        pull(sh);
        // The refresh replaces the list with page 1 again, so the count drops back to 8 and row 0
        // shows the same headline as before paging.
        AppTest.waitFor(() -> sh.getAdapter().getItemCount() == 8 && sh.findViewHolderForAdapterPosition(0) != null);
        assertEquals("换季衣物收纳技巧，衣柜空间翻一倍", title(sh, 0));

        sh.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tj_item_news_lin).performClick();
        // getNextStartedActivity removes the recorded Intent without launching anything. The
        // cpu_url extra ends with the page id of the item clicked.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CpuLandingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("cpu_url").endsWith("news/page/103500"));

        // The back button returns the bottom navigation to home00, and the zxgif_img image
        // switches it to setting.
        activity.findViewById(R.id.xinwen_backback).performClick();
        assertEquals(R.id.home00, ((BottomNavigationView) activity.findViewById(R.id.mBottomNav)).getSelectedItemId());
        activity.findViewById(R.id.zxgif_img).performClick();
        assertEquals(R.id.setting, ((BottomNavigationView) activity.findViewById(R.id.mBottomNav)).getSelectedItemId());
    }

    /**
     * The bd 推荐 list, its first page shown, while the backend answers every feed call with this
     * code and no items (a server error, or a page with nothing yet): the user keeps scrolling to
     * the end until the backend is asked twice, then the backend is back and the next scroll shows
     * page 2. Answers the bodies of the two calls.
     */
    private List<String> scrollToEndWhileTheBackendAnswers(int code) throws IOException {
        XRecyclerView tj = openNews("bd", false).findViewById(R.id.tj_xrewww);
        // Page 1 has to come from the regular server before the feed address is redirected;
        // otherwise the first failing call would be page 1 and not page 2.
        AppTest.waitFor(() -> tj.getAdapter().getItemCount() == 8);
        // A copy-on-write list is used because the server's handler thread appends to it while the
        // test thread reads its size.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free loopback port. Each reply carries the given code
        // both as the HTTP status and as the JSON code, with an empty data array.
        HttpServer backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.createContext("/", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":" + code + ",\"msg\":\"\",\"data\":[]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        backend.start();
        // From here on, feed calls go to this backend, so each load-more retry is recorded in
        // asked.
        System.setProperty("advine.server", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
        try {
            AppTest.waitFor(() -> {
                // Scrolling up one pixel and then past the end re-arms the list's end detection,
                // so each pass of the loop can fire a new load-more. The loop stops once two calls
                // have been recorded.
                tj.scrollBy(0, -1);
                tj.scrollBy(0, 100000);
                return asked.size() >= 2;
            });
        } finally {
            // The finally block restores the address and stops the backend even if the wait times
            // out, so later tests never call a stopped port.
            System.setProperty("advine.server", AppTest.server());
            backend.stop(0);
        }
        // Once the regular server answers again, the next scroll must add page 2 and give 10
        // items. This shows the failure did not leave the list stuck in loading.
        AppTest.waitFor(() -> {
            tj.scrollBy(0, -1);
            tj.scrollBy(0, 100000);
            return tj.getAdapter().getItemCount() == 10;
        });
        return asked;
    }

    @Test
    public void bdLoadMoreThatFailsCanBeAskedAgain() throws IOException {
        List<String> asked = scrollToEndWhileTheBackendAnswers(500);
        // Both calls ask for page 2: a load-more that ends in HTTP 500 must not advance the page
        // counter.
        assertTrue(asked.get(0).contains("page=2") && asked.get(1).contains("page=2"));
    }

    @Test
    public void bdLoadMoreThatComesBackEmptyCanBeAskedAgain() throws IOException {
        List<String> asked = scrollToEndWhileTheBackendAnswers(200);
        // An HTTP 200 with code 200 but no data must also leave the next request on page 2.
        assertTrue(asked.get(0).contains("page=2") && asked.get(1).contains("page=2"));
    }

    @Test
    public void hwNewsListOpensItsPageInHwNewWeb() {
        MainActivity activity = openNews("bd", true);
        XRecyclerView tj = activity.findViewById(R.id.tj_xrewww);
        // With hwNews true, the list's first load gives 10 items. The adapter is checked for null
        // first because it may not be set yet when waiting starts.
        AppTest.waitFor(() -> tj.getAdapter() != null && tj.getAdapter().getItemCount() == 10
                && tj.findViewHolderForAdapterPosition(1) != null);
        assertEquals("今年首批夏粮开镰收割，麦田一片金黄", title(tj, 1));
        // This row's click target is its video container, and the headline title reads from the
        // video title view.
        tj.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tj_item_video_lin).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HwNewWeb.class.getName(), opened.getComponent().getClassName());
        String page = opened.getStringExtra("hwnew_web");
        assertTrue(page.endsWith("news/page/102201"));

        // Launching HwNewWeb with the recorded Intent checks that its WebView loads exactly the
        // URL passed in the hwnew_web extra.
        HwNewWeb web = Robolectric.buildActivity(HwNewWeb.class, opened).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.hw_new_web)).getLastLoadedUrl());
    }

    @Test
    public void csjWidgetListsNewsAndLikeAndFavourReachNewsCache() {
        MainActivity activity = openNews("csj", false);
        // In csj mode the news frame holds a widget rather than the XRecyclerView, so views are
        // found by their text. A like button appearing means the widget has rendered its list.
        ViewGroup frame = activity.findViewById(R.id.news_frame);
        ArrayList<View> likes = new ArrayList<>();
        AppTest.waitFor(() -> {
            likes.clear();
            frame.findViewsWithText(likes, "赞", View.FIND_VIEWS_WITH_TEXT);
            return !likes.isEmpty();
        });
        ArrayList<View> titles = new ArrayList<>();
        frame.findViewsWithText(titles, "城市绿道全线贯通", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view holds this headline, so the item is listed once.
        assertEquals(1, titles.size());

        // A like and a favour on the first item each record group id 102200 in NewsCache. Once the
        // button shows its liked text, clicking it again leaves getLikeNews null.
        likes.get(0).performClick();
        assertEquals(102200L, NewsCache.getInstance().getLikeNews().get(0).getGroupId());
        ArrayList<View> favours = new ArrayList<>();
        frame.findViewsWithText(favours, "收藏", View.FIND_VIEWS_WITH_TEXT);
        favours.get(0).performClick();
        assertEquals(102200L, NewsCache.getInstance().getFavorNews().get(0).getGroupId());
        AppTest.waitFor(() -> {
            likes.clear();
            frame.findViewsWithText(likes, "已赞", View.FIND_VIEWS_WITH_TEXT);
            return !likes.isEmpty();
        });
        likes.get(0).performClick();
        assertNull(NewsCache.getInstance().getLikeNews());

        ((View) titles.get(0).getParent().getParent()).performClick();
        ArrayList<View> webs = new ArrayList<>();
        AppTest.waitFor(() -> {
            webs.clear();
            frame.findViewsWithText(webs, "< 返回", View.FIND_VIEWS_WITH_TEXT);
            return webs.get(0).isShown();
        });
        WebView page = (WebView) ((ViewGroup) webs.get(0).getParent()).getChildAt(1);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("news/page/102200"));
    }
}
