/*
 * Serves as the launch screen. On creation it asks for a group of runtime permissions and, once
 * the combined grant is true and a stored flag is still unset, adds a calendar reminder dated the
 * next day. At the same time it asks a server for an ad type, stores it and chooses where to go
 * next. On first launch, marked by an empty "ddddd" value, it shows a three-page guide whose last
 * page reveals a button leading to MainActivity. On later launches it goes straight to
 * RSplashActivity or SplashActivity, and a network error follows the csj path.
 */
package viewshow;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mumu.dialog.MMLoading;
import com.stone.Advine.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import zaltafen.BdOrCsjEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.CalendarUtils;
import net.OkHttp_KP;

public class First_Activity extends AppCompatActivity {

    /**
     * The guide's confirm button. It is assigned only on a first-launch branch in onCreate, so the
     * click handlers, resetBackgroundDelayed and the page listener that use it run only after that
     * assignment.
     */
    private RelativeLayout first_truedas;
    /**
     * Drawable resource ids of the guide pages in display order. Its three entries make index 2
     * the last page in initGuidePage's page listener.
     */
    private List<Integer> list_img;
    /**
     * The guide pager. Like first_truedas, it is looked up only on a first-launch branch and stays
     * null otherwise.
     */
    private ConvenientBanner cb_test;
    /**
     * The dialog shown after the confirm button is pressed. showLoading replaces it on every call.
     */
    private MMLoading mmLoading;

    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity, which
     * is the main thread; resetBackgroundDelayed relies on this to touch a view.
     */
    private Handler mHandler = new Handler();


    /**
     * Restores the confirm button's normal drawable 200 ms after a click has switched it to the
     * pressed drawable ydy2_shape.
     */
    private void resetBackgroundDelayed() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                first_truedas.setBackgroundResource(R.drawable.ydy_shape);
            }
        }, 200);
    }

    /**
     * Used only as the log tag for this class's own Log calls.
     */
    private String TAG = "加载中";

    /**
     * Works out tomorrow's date by hand from today's calendar fields and asks CalendarUtils to add
     * a reminder on that date, reporting the outcome only to the log. For example, 28 February in
     * a non-leap year takes case 2 of the second switch; day equals 28, so month becomes 3 and day
     * becomes 1. On 15 April only the day changes, to 16. The year is passed on as read.
     */
    private void addNextDayRemindEvent() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to make January 1 and match the case
        // labels below.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Log.d(TAG, "onCreate: " + year + "month" + month + "day" + day);
        Log.d(TAG, "rilsj: " + TimeUtils.isLeapYear(year));

        // The two switches differ only in February: its last day is 29 in a leap year and 28
        // otherwise. Every other month ends on 31 or 30 in both.
        if (TimeUtils.isLeapYear(year)) {
            // 闰年
            switch (month) {
                case 1:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                // In a leap year, 29 February rolls to 1 March and 28 February becomes 29
                // February.
                case 2:
                    if (day == 29) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 3:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 4:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 5:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 6:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 7:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 8:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 9:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 10:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 11:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 12:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
            }
        } else {
            // 不闰年
            switch (month) {
                case 1:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 2:
                    // In a non-leap year, 28 February rolls straight to 1 March.
                    if (day == 28) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 3:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 4:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 5:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 6:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 7:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 8:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 9:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 10:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 11:
                    if (day == 30) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
                case 12:
                    if (day == 31) {
                        month += 1;
                        day = 1;
                    } else {
                        day += 1;
                    }
                    break;
            }
        }
        Log.d(TAG, "huanggou: " + year + "月:" + month + "日:" + day);
        // The computed date is given to remindTimeCalculator twice, with 10, 0 and then 10, 10 as
        // the last two arguments, for the event's start and end. The listener only logs, so a
        // failed insert is neither retried nor shown to the user.
        CalendarUtils.addCalendarEventRemind_gg(First_Activity.this, "实时天气已更新", "打开企鹅日历，关注实时天气，黄历，为您提供生活服务[https://app.example/qerl]", CalendarUtils.remindTimeCalculator(year, month, day, 10, 0), CalendarUtils.remindTimeCalculator(year, month, day, 10, 10), 10, new CalendarUtils.onCalendarRemindListener() {
            @Override
            public void onFailed(Status error_code) {
                // 事件创建失败
                Log.d(TAG, "onFailed: 失败");
            }

            @Override
            public void onSuccess() {
                // 事件创建成功
                Log.d(TAG, "onSuccess: 成功");
            }
        });
    }


    /**
     * All of these are requested together by requestPermissions, which gets one combined Boolean
     * for the whole array. A refusal of any entry, the camera included, leads to the toast branch
     * instead of the reminder.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CAMERA,
    };

    /**
     * Asks for every permission in permissionsGroup at once. RxPermissions emits a single Boolean
     * that is true only when all were granted. On true, the reminder is added the first time only:
     * the "cnm_rl" value is written before addNextDayRemindEvent runs, so later launches with the
     * permissions already granted skip it.
     */
    private void requestPermissions() {
        //1.构建出RxPermissions的对象
        RxPermissions rxPermission = new RxPermissions(this);
        //2.通过rxPermission对权限进行申请，返回Observable<Boolean>
        rxPermission.request(permissionsGroup)
                //3.通过subscribe订阅结果
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("首页权限", "onSubscribe: " + d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.d("首页权限", "onNext: 有权限");
                            // An unset "cnm_rl" reads as empty, which marks the reminder as not
                            // yet added on this install.
                            if (SPUtils.getInstance().getString("cnm_rl").equals("")) {
                                SPUtils.getInstance().put("cnm_rl", "ggggg");
                                addNextDayRemindEvent();
                            }
                        } else {
                            // A partial grant also lands here, since the combined result is false
                            // as soon as any one permission is refused.
                            ToastUtils.showLong("权限未开启,请手动开启权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("首页权限", "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("首页权限", "onComplete: ");
                    }
                });
    }

    //检查悬浮窗权限
    public static boolean checkFloatPermission(Context context) {
        // Reports whether the app may draw overlay windows, checked by API level. Below KitKat it
        // returns true without checking. From O it reads the app-op and counts MODE_ALLOWED or
        // MODE_IGNORED as granted. From M up to O it asks Settings.canDrawOverlays. From KitKat up
        // to M it calls AppOpsManager.checkOp through reflection.
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.KITKAT) return true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (version >= Build.VERSION_CODES.O) {
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing AppOpsManager is treated as no permission.
                if (appOpsMgr == null) return false;

                int mode = appOpsMgr.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                        context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
            } else {
                return Settings.canDrawOverlays(context);
            }
        } else {
            try {
                // The APP_OPS_SERVICE constant is read by reflection and then passed to
                // getSystemService, also by reflection, to obtain the manager object.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object obj = field.get(clazz);
                // If the constant is not a String, the service cannot be looked up, and the check
                // reports false.
                if (!(obj instanceof String)) {
                    return false;
                } else {
                    String str = (String) obj;
                    obj = clazz.getMethod("getSystemService", String.class).invoke(context, str);
                    Class clazz2 = Class.forName("android.app.AppOpsManager");
                    Field field2 = clazz2.getDeclaredField("MODE_ALLOWED");
                    field2.setAccessible(true);
                    Method method = clazz2.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                    // Calls checkOp with op code 24, the calling uid and this package name. The
                    // result is compared with MODE_ALLOWED read from the class, so on this branch
                    // only an allowed mode counts, unlike the O branch, which also accepts
                    // IGNORED.
                    int result = (Integer) method.invoke(obj, new Object[]{24, Binder.getCallingUid(), context.getPackageName()});
                    int mode = field2.getInt(clazz2);
                    return result == mode;
                }
            } catch (Exception e) {
                // A missing class, field or method, or a failed invocation, ends in false rather
                // than a crash.
                return false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The overlay check's result is only logged; nothing below depends on it.
        boolean hasFloatPermission = checkFloatPermission(First_Activity.this);
        Log.i("bbbbbbbb", hasFloatPermission + "");

        // The permission request does not block. The ad-type request below starts without waiting
        // for its result, so the two run side by side.
        requestPermissions();
        //状态栏显不显示
        BarUtils.setStatusBarVisibility(this, false);

        //百度还是穿山甲
        OkHttp_KP.getInstance().api.bd_csj()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Runs on the main thread because of observeOn, so it may look up views and
                    // start activities. Only a BdOrCsjEntitry with code 200 leads anywhere. Any
                    // other value, another code, or a type other than "bd" or "csj" only logs and
                    // leaves this activity on screen with no way forward.
                    @Override
                    public void onNext(Object value) {
                        if (value instanceof BdOrCsjEntitry) {
                            BdOrCsjEntitry bdOrCsjEntitry = (BdOrCsjEntitry) value;
                            if (bdOrCsjEntitry.getCode() == 200) {
                                // The ad type is stored under "bdORcsj" before branching, so it is
                                // saved even when neither known branch matches.
                                SPUtils.getInstance().put("bdORcsj", bdOrCsjEntitry.getData().getGg_type());
                                Log.d("百度还是穿山甲", "onNext: 成功:" + bdOrCsjEntitry.getData().getGg_type());

                                if (bdOrCsjEntitry.getData().getGg_type().equals("bd")) {//百度
                                    Log.d("First_Activity", "onNext: 展示百度");
                                    // An empty "ddddd" value marks the first launch. It is set at
                                    // once, so the guide appears only once and later launches go
                                    // straight to a splash screen.
                                    if (SPUtils.getInstance().getString("ddddd").equals("")) {
                                        SPUtils.getInstance().put("ddddd", "saasff");
                                        //显示幻灯片的层
                                        first_truedas = findViewById(R.id.first_truedas);
                                        // The guide views are looked up here, not in onCreate, so
                                        // first_truedas, cb_test and list_img stay null on the
                                        // later-launch paths.
                                        cb_test = findViewById(R.id.cb_test);
                                        list_img = new ArrayList<>();
                                        // Three pages in this order; initGuidePage's listener
                                        // treats index 2 as the last one.
                                        list_img.add(R.mipmap.hyhyhy);
                                        list_img.add(R.mipmap.newd2);
                                        list_img.add(R.mipmap.newd3);
                                        // Must run after cb_test and list_img are set just above,
                                        // since it reads both.
                                        initGuidePage();
                                        //幻灯片的确定按钮
                                        first_truedas.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // This handler sets the pressed background, shows
                                                // the loading dialog, starts MainActivity, schedules
                                                // the background reset and then finishes. The csj
                                                // handler below schedules the reset before starting
                                                // the activity, which changes nothing visible
                                                // because the reset only runs 200 ms later.
                                                first_truedas.setBackgroundResource(R.drawable.ydy2_shape);
                                                showLoading(First_Activity.this);
                                                startActivity(new Intent(First_Activity.this, MainActivity.class));
                                                resetBackgroundDelayed();
                                                finish();
                                            }
                                        });
                                    } else {
                                        // Later launches with the bd type skip the guide and open
                                        // RSplashActivity.
                                        startActivity(new Intent(First_Activity.this, RSplashActivity.class));
                                        finish();
                                    }
                                } else if (bdOrCsjEntitry.getData().getGg_type().equals("csj")) {//穿山甲
                                    Log.d("First_Activity", "onNext: 展示穿山甲");
                                    // Same first-launch test and guide setup as the bd branch;
                                    // only the later-launch destination differs.
                                    if (SPUtils.getInstance().getString("ddddd").equals("")) {
                                        SPUtils.getInstance().put("ddddd", "saasff");
                                        //显示幻灯片的层
                                        first_truedas = findViewById(R.id.first_truedas);
                                        cb_test = findViewById(R.id.cb_test);
                                        list_img = new ArrayList<>();
                                        list_img.add(R.mipmap.hyhyhy);
                                        list_img.add(R.mipmap.newd2);
                                        list_img.add(R.mipmap.newd3);
                                        initGuidePage();
                                        //幻灯片的确定按钮
                                        first_truedas.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                first_truedas.setBackgroundResource(R.drawable.ydy2_shape);
                                                showLoading(First_Activity.this);
                                                resetBackgroundDelayed();
                                                startActivity(new Intent(First_Activity.this, MainActivity.class));
                                                finish();

                                            }
                                        });
                                    } else {
                                        startActivity(new Intent(First_Activity.this, SplashActivity.class));
                                        // A custom transition is applied only on this path. The
                                        // error fallback starts SplashActivity without it.
                                        overridePendingTransition(R.anim.in, R.anim.out);
                                        finish();
                                    }
                                } else {
                                    // An unknown type neither starts another activity nor finishes
                                    // this one.
                                    Log.d("First_Activity", "onNext: 啥也不是");
                                }
                            } else {
                                // A response code other than 200 only logs, leaving this screen in
                                // place.
                                Log.d("百度还是穿山甲", "onNext: 失败");
                            }
                        } else {
                            Log.d("MTY 百度还是穿山甲", "onNext: GG");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("百度还是穿山甲", "onError: " + e.toString());
                        // Any error, a timeout (the server slower than OkHttp_KP allows) as much as
                        // no network, falls back to the csj behaviour.
                        Log.d("First_Activity", "默认展示: 展示穿山甲");
                        // Mirrors the csj branch: the guide on first launch and SplashActivity
                        // afterward.
                        if (SPUtils.getInstance().getString("ddddd").equals("")) {
                            SPUtils.getInstance().put("ddddd", "saasff");
                            //显示幻灯片的层
                            first_truedas = findViewById(R.id.first_truedas);
                            cb_test = findViewById(R.id.cb_test);
                            list_img = new ArrayList<>();
                            list_img.add(R.mipmap.hyhyhy);
                            list_img.add(R.mipmap.newd2);
                            list_img.add(R.mipmap.newd3);
                            initGuidePage();
                            //幻灯片的确定按钮
                            first_truedas.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    first_truedas.setBackgroundResource(R.drawable.ydy2_shape);
                                    showLoading(First_Activity.this);
                                    startActivity(new Intent(First_Activity.this, MainActivity.class));
                                    resetBackgroundDelayed();
                                    finish();

                                }
                            });
                        } else {
                            startActivity(new Intent(First_Activity.this, SplashActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Each call builds a fresh dialog bound to the given context that neither back nor an outside
     * touch can cancel, then shows it. When an earlier dialog exists, it is dismissed first; apart
     * from that dismiss and the log line, both branches build the same dialog.
     */
    public void showLoading(Context context) {
        if (mmLoading == null) {
            Log.d(TAG, "showLoading: 为空");
            MMLoading.Builder builder = new MMLoading.Builder(context)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            mmLoading = builder.create();
        } else {
            Log.d(TAG, "showLoading: 不为空");
            mmLoading.dismiss();
            MMLoading.Builder builder = new MMLoading.Builder(context)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            mmLoading = builder.create();
        }
        mmLoading.show();
    }

    //幻灯片
    private void initGuidePage() {
        // Fills cb_test with one LocalImageHolderView per id in list_img, using item_guide_page as
        // the page layout. It adds two indicator drawables, centres the indicators and turns
        // looping off, so the last page is an end point rather than a way back to the first.
        cb_test.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guide_page;
            }
        }, list_img)
                .setPageIndicator(new int[]{R.mipmap.move_y, R.mipmap.move_h})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onPageSelected(int index) {
                        // Index 2 is the last of the three pages. Only there the confirm button
                        // shows and the dots hide, and swiping back hides the button again. Adding
                        // or removing pages in onCreate requires changing this index.
                        if (index == 2) {
                            first_truedas.setVisibility(View.VISIBLE);
                            cb_test.setPointViewVisible(false);
                        } else {
                            first_truedas.setVisibility(View.GONE);
                            cb_test.setPointViewVisible(true);
                        }
                    }
                });
    }

    /**
     * Binds one guide page: initView finds the ImageView in the page layout, and updateUI sets it
     * to that page's drawable id. As an inner class, each holder keeps a reference to the
     * activity.
     */
    public class LocalImageHolderView extends Holder<Integer> {
        private ImageView mImageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = (ImageView) itemView.findViewById(R.id.iv_guide_page);
            // FIT_XY stretches each image to fill the view, ignoring its aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer data) {
            mImageView.setImageResource(data);
        }
    }
}
