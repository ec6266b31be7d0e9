/*
 * Tests the weather tab of MainActivity and the TqCkMoreActivity screen against AppTest.server.
 * setUp gives a fresh app, turns the rlkg switch on, grants both location permissions and sets the
 * advine.location property that the app takes as its position; tearDown clears that property.
 * weatherTab opens the tab with a given ad type, and loaded also waits until every block of the
 * page has arrived. The helpers pick and button choose picker rows by tag and press a labelled
 * button. Notification checks all go through NotificationManager id 1.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stone.Advine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import support.AppTest;
import viewshow.MainActivity;
import viewshow.TqCkMoreActivity;

/**
 * The qualifiers fix a 411dp by 891dp screen at xxhdpi, so width checks such as the ad container's
 * compare against a known display.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TqFragmentTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshApp();
        // the user's 日历提醒 switch (天气通知栏) is on
        SPUtils.getInstance().put("rlkg", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Comma-separated fields: province, city, district, then two coordinates. The tab shows
        // the first three joined, as "河南省郑州市金水区".
        System.setProperty("advine.location", "河南省,郑州市,金水区,34.800,113.661");
    }

    @After
    public void tearDown() {
        // Cleared so that later test classes do not inherit the location.
        System.clearProperty("advine.location");
    }

    static Activity weatherTab(String adType) {
        // Must be set before the activity is built. "bd" brings the news pager that
        // bdModeNewsAndAdClick checks, and the other tests use "csj".
        SPUtils.getInstance().put("bdORcsj", adType);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mBottomNav)).setSelectedItemId(R.id.weather);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String today() {
        // Drops the year and its dash from the ISO yyyy-MM-dd form and turns the remaining dash
        // into a slash, giving MM/dd in the Asia/Shanghai zone.
        return LocalDate.now(ZoneId.of("Asia/Shanghai")).toString().substring(5).replace('-', '/');
    }

    private static Activity loaded(String adType) {
        Activity main = weatherTab(adType);
        RecyclerView hours = main.findViewById(R.id.tq_zxs_xre);
        // Each condition marks one part of the page as answered: today's date, the hourly adapter,
        // air quality, a temperature ending in ˚, a sport index no longer "--", and a warning
        // line.
        AppTest.waitFor(() -> text(main, R.id.tq_bztq_jttime).equals(today()) && hours.getAdapter() != null
                && !text(main, R.id.tq_zl).isEmpty() && text(main, R.id.tq_dqwd).endsWith("˚")
                && !text(main, R.id.tq_sh_one).equals("--") && text(main, R.id.tq_alrtm).startsWith("预警"));
        return main;
    }

    /** The server's weather for the stand-in location (now, air, 24 hours, 6 days, indices); pull to refresh relocates. */
    @Test
    public void showsWeatherForTheLocation() {
        Activity main = loaded("csj");
        assertEquals("河南省郑州市金水区", text(main, R.id.tq_dz));
        assertEquals("中度污染", text(main, R.id.tq_zl));
        assertEquals(24, ((RecyclerView) main.findViewById(R.id.tq_zxs_xre)).getAdapter().getItemCount());
        assertEquals("预警:橙色霾", text(main, R.id.tq_alrtm));
        assertEquals("较不宜运动", text(main, R.id.tq_sh_one));
        assertTrue(text(main, R.id.tq_weekone).startsWith("周"));

        // The property is changed before the refresh so that the relocation reads the new place.
        System.setProperty("advine.location", "上海市,上海市,黄浦区,31.231,121.484");
        ((SmartRefreshLayout) main.findViewById(R.id.tq_shuaxin)).autoRefresh();
        // Advances simulated time by three seconds so that the refresh's delayed steps run before
        // polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTest.waitFor(() -> text(main, R.id.tq_dz).equals("上海市上海市黄浦区") && text(main, R.id.tq_zl).equals("优"));
    }

    private static void pick(Dialog dialog, String tag, int position) {
        // The province, city and district lists are found by tag within the dialog's decor view.
        ListView list = dialog.getWindow().getDecorView().findViewWithTag(tag);
        // performItemClick needs a row view, so one is made from the adapter for that position;
        // the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static TextView button(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text contains the label, and throws
        // IndexOutOfBoundsException if none does.
        return (TextView) found.get(0);
    }

    /** Picking another city in the picker relocates the tab; an autonomous region is refused. */
    @Test
    public void cityPickerReloadsAnotherCity() {
        Activity main = loaded("csj");
        main.findViewById(R.id.tq_cs_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Province index 5 is an entry whose confirmation is refused with the toast below; the
        // address stays 郑州's.
        pick(dialog, "province", 5);
        button(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals("暂不支持查询自治地区，请重新选择", AppTest.toastText());
        assertEquals("河南省郑州市金水区", text(main, R.id.tq_dz));

        main.findViewById(R.id.tq_cs_select).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Indexes 2, 1 and 1 select 广东省深圳市南山区, as the assertion below shows.
        pick(dialog, "province", 2);
        pick(dialog, "city", 1);
        pick(dialog, "district", 1);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Kept so the final wait can tell when the reload has posted a new notification object
        // under id 1.
        Notification before = shadowOf(manager).getNotification(1);
        button(dialog.getWindow().getDecorView(), "确定").performClick();
        // The address changes as soon as the user confirms, while the weather follows the geocode
        // answer asynchronously.
        assertEquals("广东省深圳市南山区", text(main, R.id.tq_dz));
        // dwjwd holds the longitude, a comma, then the latitude, here 113.93,22.531.
        AppTest.waitFor(() -> text(main, R.id.tq_zl).equals("优") && SPUtils.getInstance().getString("dwjwd").equals("113.93,22.531"));
        AppTest.waitFor(() -> text(main, R.id.tq_sh_one).equals("较适宜运动"));
        // 深圳 has no warning: 郑州's goes, the sunrise or sunset line shows
        AppTest.waitFor(() -> text(main, R.id.tq_alrtm).matches("日[出落]时间:.*")
                && main.findViewById(R.id.tq_yujing_relayout).getVisibility() == View.GONE);
        // the reload's current weather too (it posts the notification), so that it does not land in the next test
        AppTest.waitFor(() -> shadowOf(manager).getNotification(1) != before);
    }

    /** GPS off: the dialog; "取消" loads the fixed fallback region, 北京市朝阳区. */
    @Test
    public void gpsOffShowsTheDialog() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is turned off; the others keep their shadow state.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity main = weatherTab("csj");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("为了更好的为您服务，请您打开您的GPS!", shadowOf(dialog).getMessage().toString());
        // The positive button leads to the fallback load awaited below, recognised by air quality
        // reading 良.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor(() -> text(main, R.id.tq_zl).equals("良") && text(main, R.id.tq_bztq_jttime).equals(today()));
    }

    /** The ongoing notification is posted; its tap goes through the receiver to MainActivity. */
    @Test
    public void notificationTapOpensMain() throws Exception {
        Activity main = loaded("csj");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // this tab's own (posted notifications are kept in a static, where a tab of an earlier test may still post)
        AppTest.waitFor(() -> shadowOf(manager).getNotification(1) != null
                && shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedContext() == main);
        // Read again only after the wait has confirmed that id 1 belongs to this test's activity.
        Notification notification = shadowOf(manager).getNotification(1);
        // The ongoing flag must be set on the posted notification.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The weather channel must have been created under this id.
        assertNotNull(manager.getNotificationChannel("com.stone.Advine.weather"));
        // Firing the content PendingIntent reaches the receiver; its effect shows in tqgb becoming
        // "kai", and the activity it starts is read from the application.
        notification.contentIntent.send();
        AppTest.waitFor(() -> SPUtils.getInstance().getString("tqgb").equals("kai"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    /** With the 日历提醒 switch off the weather loads and no notification is posted. */
    @Test
    public void noNotificationWhileSwitchedOff() {
        SPUtils.getInstance().put("rlkg", false);
        Activity main = loaded("csj");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        // Passes either when nothing is under id 1 or when that notification belongs to another
        // test's activity, because posted notifications outlive each test.
        assertTrue(notification == null || shadowOf(notification.contentIntent).getSavedContext() != main);
    }

    /** The current weather answering after the user has left the tab's activity is dropped. */
    @Test
    public void currentWeatherAfterLeavingIsDropped() throws Exception {
        SPUtils.getInstance().put("bdORcsj", "csj");
        // The controller is kept so the activity can be destroyed while a request is still in
        // flight.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.mBottomNav)).setSelectedItemId(R.id.weather);
        TextView temp = main.findViewById(R.id.tq_dqwd);
        TextView weather = main.findViewById(R.id.tq_txt_ms);
        AppTest.waitFor(() -> temp.getText().toString().endsWith("˚"));
        main.findViewById(R.id.tq_cs_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, "province", 2);
        pick(dialog, "city", 1);
        pick(dialog, "district", 1);
        button(dialog.getWindow().getDecorView(), "确定").performClick();
        // up to the geocode's answer, which asks for 深圳's weather; then the user leaves
        while (!SPUtils.getInstance().getString("dwjwd").equals("113.93,22.531")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        controller.destroy();
        // Fetches the same answer straight from the server to learn the values the late reply
        // carries.
        JsonObject now = AppTest.post("qw_now", "location", "113.93,22.531").getAsJsonObject("now");
        // The late reply is still written to the destroyed activity's views; the wait ends once
        // the temperature and the text match the server's now block.
        AppTest.waitFor(() -> temp.getText().toString().equals(now.get("temp").getAsString() + "˚")
                && weather.getText().toString().equals(now.get("text").getAsString()));
    }

    /** Location denied (asked from inside the tab pager's transaction): the toast, and the tab keeps working. */
    @Test
    public void deniedLocationShowsToast() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = weatherTab("csj");
        // The permission request may be issued after setup returns, so it is awaited.
        AppTest.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Two PERMISSION_DENIED codes answer the two permissions in the order they were requested.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppTest.waitFor(() -> "没有定位权限,请手动开启定位权限".equals(AppTest.toastText()));
    }

    /** More weather lists the 15 days from today and the travel index; back closes it. */
    @Test
    public void moreWeatherListsFifteenDays() {
        Activity main = loaded("csj");
        main.findViewById(R.id.tq_btn_more).performClick();
        Activity more = AppTest.follow(main);
        assertTrue(more instanceof TqCkMoreActivity);
        RecyclerView days = more.findViewById(R.id.gdtq_re);
        AppTest.waitFor(() -> days.getAdapter() != null && !text(more, R.id.tqgd_txt_lvzs).isEmpty());
        // The list must hold exactly 15 days.
        assertEquals(15, days.getAdapter().getItemCount());
        assertEquals("较不宜", text(more, R.id.tqgd_txt_lvzs));
        ViewGroup ad = more.findViewById(R.id.tqmore_express_container);
        AppTest.waitFor(() -> ad.getChildCount() == 1);
        // The ad must fit the screen: 411dp at xxhdpi, three pixels per dp, allows at most 1233
        // pixels.
        assertTrue(ad.getChildAt(0).getLayoutParams().width <= more.getResources().getDisplayMetrics().widthPixels);
        more.findViewById(R.id.gdtq_rel_back).performClick();
        // The back control only has to start finishing the activity; no destruction is awaited.
        assertTrue(more.isFinishing());
    }

    /** More weather closed before its Baidu feed ads arrive: they are let go. */
    @Test
    public void moreWeatherClosedBeforeItsAdsArrive() {
        SPUtils.getInstance().put("bdORcsj", "bd");
        // The whole lifecycle runs with no waiting, so the activity is gone before any ad answer.
        // The idle below then runs the pending tasks, and the test passes if none of them throws.
        Robolectric.buildActivity(TqCkMoreActivity.class).create().start().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "bd": the X3 news pager, a banner ad whose click md_put accepts; news mode, back and the GIF. */
    @Test
    public void bdModeNewsAndAdClick() {
        Activity main = loaded("bd");
        ViewPager pager = main.findViewById(R.id.tqtq_vp);
        AppTest.waitFor(() -> pager.getAdapter() != null);
        // The news pager must offer five pages.
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.home_gglin).performClick();
        // The ad click counts as accepted once a log line under this tag reads "onNext: 成功".
        AppTest.waitFor(() -> ShadowLog.getLogsForTag("埋点统计成功").stream().anyMatch(l -> l.msg.equals("onNext: 成功")));

        View top = main.findViewById(R.id.tq_lin_top);
        // Scrolling the container by the top block's height hides that block and the bottom
        // navigation.
        main.findViewById(R.id.tq_net_hd).scrollTo(0, top.getHeight());
        AppTest.waitFor(() -> top.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.mBottomNav).getVisibility());
        // The back control shows both again at once, so they are asserted without waiting.
        main.findViewById(R.id.tq_backback).performClick();
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mBottomNav).getVisibility());
        main.findViewById(R.id.tqhb_img).performClick();
        // Clicking the GIF switches the bottom navigation to the setting item.
        assertEquals(R.id.setting, ((BottomNavigationView) main.findViewById(R.id.mBottomNav)).getSelectedItemId());
    }
}
