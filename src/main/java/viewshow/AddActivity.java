/*
 * Collects a reminder's title, content, type, colour tag and date-time, then saves it in two
 * places: the device calendar and a server request. initview wires the screen. The type popup sets
 * sjlx through applyPopupChoice, the colour grid popup sets xzys, and the wheel popup built by
 * dialogtime fills time1 and time_new. The submit button checks that every input has moved off its
 * starting value. It then calls addxtsj, which asks for calendar permissions and writes a device
 * event, and addsj, which posts a multipart form and closes the screen with RESULT_OK when the
 * reply code is 200. Popups close after a 200 ms delay posted on mHandler, and the is_kdj flag
 * lets only one submission run at a time.
 */
package viewshow;

import adapter.AddColorAdapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import base.BaseActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stone.Advine.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wx.wheelview.widget.WheelView;

import zaltafen.TjsjEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.CalendarUtils;
import net.MyWheelAdapter;
import net.OkHttp;
import net.PopupWindowHelper;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every listener and network callback here runs on the main thread, since addsj observes on
 * AndroidSchedulers.mainThread(). The fields below can therefore be shared between listeners
 * without locking.
 */
public class AddActivity extends BaseActivity {
    /**
     * "148" means no type has been picked yet. applyPopupChoice replaces it with one of "0" to
     * "4", and submit is refused while it still equals "148". The final value is sent as the
     * "type" form field.
     */
    private String sjlx = "148";
    private ImageView iv_add_colos;
    /**
     * Holds twenty colour names, filled in initview. An adapter position indexes this list and
     * also picks the matching image and background: position 8 gives "静谧蓝", R.mipmap.add9 and
     * R.drawable.add_shap9.
     */
    private List<String> list_clc_name=new ArrayList<>();
    /**
     * xzys starts at 188, which matches no colour, and submit refuses while it is 188. A tap in
     * the colour grid sets both fields to the position, 0 to 19. Only xzys is sent, as tagcolor;
     * xz_dm is only logged.
     */
    private int xz_dm = 18,xzys = 188;
    private TextView add_btn_true,add_time_txt,add_txt_type,add_ys_name;
    private EditText add_ed_name,add_ed_value;
    private ImageView add_time_btn,add_ys_img;
    private RelativeLayout add_rel_back,add_timer,add_tj_ys,add_re_lx;
    private AlertDialog titleDialog;
    private PopupWindowHelper popupWindowHelper,popupWindowHelper1,popupWindowHelper2;
    private TimePickerView pvTime1;
    /**
     * initTimePicker1 fills the first six from the current clock. addxtsj resets tx_hout and
     * tx_minu to 0.
     */
    private int year_int,mouth_int,day_int,shi_int,min_int,miao_int,tx_hout,tx_minu;
    /**
     * time1 starts as getTime(now), for example "2024-03-05 09:07". The wheel OK button replaces
     * it with a string such as "2024年03月05日09时07分". time_new stays "" until that OK button is
     * tapped, and submit checks time_new, not time1.
     */
    private String time1,time_new="";
    /**
     * The upper bound of pvTime1's selectable range, set in initTimePicker1 to thirty years after
     * now.
     */
    private Calendar endDate;//enddate
    /**
     * Gates the submit button. It is true while a submission may start; see the submit listener
     * and addsj for where it flips.
     */
    private Boolean is_kdj = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread. Its delayed runnables can therefore touch views.
     */
    private Handler mHandler = new Handler();
    private View popView,popView1;
    private Handler mHandler2 = new Handler();
    /**
     * Requested together in addxtsj. The calendar event is written only if the request reports
     * success.
     */
    private static final String[] permissionsGroup = {Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};
    @Override
    protected int initlayout()
    {
        // The layout whose ids initview looks up.
        return R.layout.activity_add;
    }
    @Override
    protected void initview()
    {
        // Dark status-bar icons over the R.color.tms bar colour.
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.tms));
        // Runs before the findViewById calls. Its selection callback writes to add_time_txt only
        // when a time is picked, by which point the field has been assigned.
        initTimePicker1();
        iv_add_colos = (ImageView) findViewById(R.id.iv_add_colos);
        add_btn_true = (TextView) findViewById(R.id.add_btn_true);
        add_timer = (RelativeLayout) findViewById(R.id.add_timer);
        add_time_txt = (TextView) findViewById(R.id.add_time_txt);
        add_ed_name = (EditText) findViewById(R.id.add_ed_name);
        add_ed_value = (EditText) findViewById(R.id.add_ed_value);
        add_re_lx = (RelativeLayout) findViewById(R.id.add_re_lx);
        add_tj_ys = (RelativeLayout) findViewById(R.id.add_tj_ys);
        add_ys_img = findViewById(R.id.add_tjtjtjt);
        add_txt_type = findViewById(R.id.add_txt_lxlxlx);
        add_ys_name = findViewById(R.id.add_cololololoo);
        add_rel_back = (RelativeLayout) findViewById(R.id.add_rel_back);
        // The order matters. Position n in the colour grid shows list_clc_name.get(n), and the
        // same n selects add(n+1) and add_shap(n+1) in both switch statements below.
        list_clc_name.add("水色");
        list_clc_name.add("勿忘草");
        list_clc_name.add("洋红色");
        list_clc_name.add("马卡龙粉");
        list_clc_name.add("巧克力色");
        list_clc_name.add("草莓奶油");
        list_clc_name.add("抹茶色");
        list_clc_name.add("杏仁色");
        list_clc_name.add("静谧蓝");
        list_clc_name.add("高粱红");
        list_clc_name.add("锌灰色");
        list_clc_name.add("古铜紫");
        list_clc_name.add("紫罗兰");
        list_clc_name.add("釉蓝色");
        list_clc_name.add("石绿");
        list_clc_name.add("佛手黄");
        list_clc_name.add("雄黄");
        list_clc_name.add("青灰");
        list_clc_name.add("大红");
        list_clc_name.add("胭脂");
        Date nowDate = TimeUtils.getNowDate();
        // Gives time1 a value in the "yyyy-MM-dd HH:mm" layout from the start. The digits sit at
        // the offsets addxtsj parses, just as they do in the wheel string that later replaces it.
        time1 = getTime(nowDate);
        // Reacts to the first touch event it receives, usually ACTION_DOWN. It tints the back area
        // and finishes the activity at once, without waiting for a finger lift.
        add_rel_back.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                add_rel_back.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                finish();
                return false;
            }
        });
        // The time row opens the five-wheel picker. Only its OK button sets time_new, which submit
        // requires.
        add_timer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogtime(v);
            }
        });
        add_btn_true.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String name_sj = add_ed_name.getText().toString();
                String neirong = add_ed_value.getText().toString();
                // When is_kdj is false a tap does nothing at all, with no toast, so the user gets
                // no feedback while a save is in flight.
                if(is_kdj){
                    // All five must hold: a non-empty title, non-empty content, a chosen type, a
                    // chosen colour and a confirmed wheel time. For example, with text typed and
                    // type and colour chosen but no wheel OK yet, time_new is "" and the
                    // "请补充完整再提交" toast is shown.
                    if (!name_sj.equals("")&&!neirong.equals("")&&!sjlx.equals("148")&&xzys!=188&&!time_new.equals("")){
                        // The flag is cleared before either request starts, so a second tap cannot
                        // send the event twice. A failed save sets it back to true, so the user
                        // can tap again.
                        is_kdj = false;
                        // time_new comes from the wheel dialog as "2024年03月05日09时07分", with one
                        // label character after each number. So substring(0,4) is "2024", (5,7) is
                        // "03", (8,10) is "05", (11,13) is "09" and (14,16) is "07". That gives
                        // date = "2024-03-05" and remind_time = "09:07". Changing a wheel label to
                        // more than one character, or dropping the zero padding, would shift these
                        // offsets.
                        String date = time_new.substring(0, 4) +"-"+time_new.substring(5,7)+"-"+time_new.substring(8,10);
                        String remind_time = time_new.substring(11,13)+":"+time_new.substring(14,16);
                        Log.d("打印", "onClick: "+date+"后半段:"+remind_time);
                        // time1 now holds the same wheel string as time_new, because the wheel OK
                        // button sets both. The calendar write runs on its own and does not affect
                        // whether the server save below succeeds.
                        addxtsj(name_sj,neirong,time1);
                        Log.d("事件添加", "onClick: "+xzys);
                        // tq_day is always sent as "0". The colour goes as the decimal position,
                        // so choosing "马卡龙粉" at position 3 sends tagcolor "3".
                        addsj(name_sj,neirong,date,remind_time,SPUtils.getInstance().getString("android_id"),sjlx,"0", String.valueOf(xzys));
                    }else {
                        ToastUtils.showShort("请补充完整再提交");
                    }
                }
            }
        });
        // A fresh popup view is inflated on every open and stored in popupWindowHelper, the field
        // applyPopupChoice dismisses.
        add_re_lx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popView = LayoutInflater.from(AddActivity.this).inflate(R.layout.add_lx_pop,null);
                popupWindowHelper = new PopupWindowHelper(popView);
                popupWindowHelper.showFromBottom(v,AddActivity.this);
                final CheckBox shenri_che = (CheckBox) popView.findViewById(R.id.shenri_che);
                final CheckBox jnr_che = (CheckBox) popView.findViewById(R.id.jnr_che);
                final CheckBox djs_che = (CheckBox) popView.findViewById(R.id.djs_che);
                final CheckBox jr_che = (CheckBox) popView.findViewById(R.id.jr_che);
                final CheckBox sj_che = (CheckBox) popView.findViewById(R.id.sj_che);
                // Each checkbox passes a fixed index to applyPopupChoice: 0 sets sjlx to "1", 1 to
                // "2", 2 to "3", 3 to "4" and 4 to "0". Their checked state is never read, so only
                // the tap counts.
                shenri_che.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        applyPopupChoice(0);
                    }
                });
                jnr_che.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        applyPopupChoice(1);
                    }
                });
                djs_che.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        applyPopupChoice(2);
                    }
                });
                jr_che.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        applyPopupChoice(3);
                    }
                });
                sj_che.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        applyPopupChoice(4);
                    }
                });
            }
        });
        // Opens the colour picker: a grid of the twenty names with a preview image and panel
        // background for the current choice.
        add_tj_ys.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popView1 = LayoutInflater.from(AddActivity.this).inflate(R.layout.add_ys_item,null);
                popupWindowHelper1 = new PopupWindowHelper(popView1);
                popupWindowHelper1.showFromBottom(v,AddActivity.this);
                XRecyclerView add_ys_xre = (XRecyclerView) popView1.findViewById(R.id.add_ys_xre);
                ImageView add_ys_top_img = (ImageView) popView1.findViewById(R.id.add_ys_top_img);
                Button add_ys_true = (Button) popView1.findViewById(R.id.add_ys_true);
                RelativeLayout add_ys_panel = popView1.findViewById(R.id.asdasdasdsad);
                add_ys_xre.setLoadingMoreEnabled(false);
                add_ys_xre.setPullRefreshEnabled(false);
                // Five columns over twenty names gives four rows. Paging and pull-to-refresh are
                // switched off, since the list is fixed.
                add_ys_xre.setLayoutManager(new GridLayoutManager(AddActivity.this,5));
                AddColorAdapter addColorAdapter = new AddColorAdapter(list_clc_name, AddActivity.this);
                add_ys_xre.setAdapter(addColorAdapter);
                // Shows the current choice when the popup reopens. On the first open xzys is 188,
                // no case matches, and the preview keeps the layout's own image and background.
                switch (xzys){
                    case 0:
                        Glide.with(AddActivity.this).load(R.mipmap.add1).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap1);
                        break;
                    case 1:
                        Glide.with(AddActivity.this).load(R.mipmap.add2).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap2);
                        break;
                    case 2:
                        Glide.with(AddActivity.this).load(R.mipmap.add3).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap3);
                        break;
                    case 3:
                        Glide.with(AddActivity.this).load(R.mipmap.add4).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap4);
                        break;
                    case 4:
                        Glide.with(AddActivity.this).load(R.mipmap.add5).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap5);
                        break;
                    case 5:
                        Glide.with(AddActivity.this).load(R.mipmap.add6).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap6);
                        break;
                    case 6:
                        Glide.with(AddActivity.this).load(R.mipmap.add7).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap7);
                        break;
                    case 7:
                        Glide.with(AddActivity.this).load(R.mipmap.add8).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap8);
                        break;
                    case 8:
                        Glide.with(AddActivity.this).load(R.mipmap.add9).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap9);
                        break;
                    case 9:
                        Glide.with(AddActivity.this).load(R.mipmap.add10).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap10);
                        break;
                    case 10:
                        Glide.with(AddActivity.this).load(R.mipmap.add11).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap11);
                        break;
                    case 11:
                        Glide.with(AddActivity.this).load(R.mipmap.add12).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap12);
                        break;
                    case 12:
                        Glide.with(AddActivity.this).load(R.mipmap.add13).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap13);
                        break;
                    case 13:
                        Glide.with(AddActivity.this).load(R.mipmap.add14).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap14);
                        break;
                    case 14:
                        Glide.with(AddActivity.this).load(R.mipmap.add15).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap15);
                        break;
                    case 15:
                        Glide.with(AddActivity.this).load(R.mipmap.add16).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap16);
                        break;
                    case 16:
                        Glide.with(AddActivity.this).load(R.mipmap.add17).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap17);
                        break;
                    case 17:
                        Glide.with(AddActivity.this).load(R.mipmap.add18).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap18);
                        break;
                    case 18:
                        Glide.with(AddActivity.this).load(R.mipmap.add19).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap19);
                        break;
                    case 19:
                        Glide.with(AddActivity.this).load(R.mipmap.add20).into(add_ys_top_img);
                        add_ys_panel.setBackgroundResource(R.drawable.add_shap20);
                        break;
                }
                // Only closes the popup and confirms. The colour was already stored when the grid
                // item was tapped, so closing the popup any other way keeps the choice too.
                add_ys_true.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        popupWindowHelper1.dismiss(AddActivity.this);
                        ToastUtils.showShort("选择成功");
                    }
                });
                addColorAdapter.setOnItemClickListener(new AddColorAdapter.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(int position)
                    {
                        // The position must stay within 0 to 19. list_clc_name.get(position)
                        // throws for anything larger, and the switch has no case beyond 19.
                        xz_dm = position;
                        xzys = position;
                        Log.d("xz_dm", "onItemClick: "+xz_dm);
                        // Updates the preview inside the popup and the colour row on the main
                        // screen, image and name, so both agree with xzys.
                        switch (position){
                            case 0:
                                Glide.with(AddActivity.this).load(R.mipmap.add1).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add1).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap1);
                                break;
                            case 1:
                                Glide.with(AddActivity.this).load(R.mipmap.add2).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add2).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap2);
                                break;
                            case 2:
                                Glide.with(AddActivity.this).load(R.mipmap.add3).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add3).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap3);
                                break;
                            case 3:
                                Glide.with(AddActivity.this).load(R.mipmap.add4).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add4).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap4);
                                break;
                            case 4:
                                Glide.with(AddActivity.this).load(R.mipmap.add5).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add5).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap5);
                                break;
                            case 5:
                                Glide.with(AddActivity.this).load(R.mipmap.add6).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add6).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap6);
                                break;
                            case 6:
                                Glide.with(AddActivity.this).load(R.mipmap.add7).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add7).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap7);
                                break;
                            case 7:
                                Glide.with(AddActivity.this).load(R.mipmap.add8).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add8).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap8);
                                break;
                            case 8:
                                Glide.with(AddActivity.this).load(R.mipmap.add9).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add9).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap9);
                                break;
                            case 9:
                                Glide.with(AddActivity.this).load(R.mipmap.add10).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add10).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap10);
                                break;
                            case 10:
                                Glide.with(AddActivity.this).load(R.mipmap.add11).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add11).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap11);
                                break;
                            case 11:
                                Glide.with(AddActivity.this).load(R.mipmap.add12).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add12).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap12);
                                break;
                            case 12:
                                Glide.with(AddActivity.this).load(R.mipmap.add13).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add13).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap13);
                                break;
                            case 13:
                                Glide.with(AddActivity.this).load(R.mipmap.add14).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add14).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap14);
                                break;
                            case 14:
                                Glide.with(AddActivity.this).load(R.mipmap.add15).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add15).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap15);
                                break;
                            case 15:
                                Glide.with(AddActivity.this).load(R.mipmap.add16).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add16).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap16);
                                break;
                            case 16:
                                Glide.with(AddActivity.this).load(R.mipmap.add17).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add17).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap17);
                                break;
                            case 17:
                                Glide.with(AddActivity.this).load(R.mipmap.add18).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add18).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap18);
                                break;
                            case 18:
                                Glide.with(AddActivity.this).load(R.mipmap.add19).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add19).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap19);
                                break;
                            case 19:
                                Glide.with(AddActivity.this).load(R.mipmap.add20).into(add_ys_top_img);
                                Glide.with(AddActivity.this).load(R.mipmap.add20).into(add_ys_img);
                                add_ys_name.setText(list_clc_name.get(position));
                                add_ys_panel.setBackgroundResource(R.drawable.add_shap20);
                                break;
                        }
                    }
                });
            }
        });
    }
    /**
     * Splits time_xt by fixed offsets: 0–4 year, 5–7 month, 8–10 day, 11–13 hour, 14–16 minute.
     * These work for "2024-03-05 09:07" and "2024年03月05日09时07分" alike, giving 2024, 3, 5, 9, 7. It
     * then asks for calendar permissions and, only if they are granted, adds an event through
     * CalendarUtils. Outcomes are only logged, and submit does not wait for them.
     */
    private void addxtsj(String name1, String neirong2, final String time_xt){
        Log.d("Tag", "addxtsj: "+time_xt);
        // Integer.valueOf throws NumberFormatException if these offsets hold non-digits. Both
        // string layouts that reach here put two-digit, zero-padded numbers in those places.
        int add_year = Integer.valueOf(time_xt.substring(0, 4));
        int add_month = Integer.valueOf(time_xt.substring(5, 7));
        int add_day = Integer.valueOf(time_xt.substring(8, 10));
        int add_hour = Integer.valueOf(time_xt.substring(11, 13));
        int add_minut = Integer.valueOf(time_xt.substring(14, 16));
        Log.d("事件添加", "年: "+add_year);
        Log.d("事件添加", "月: "+add_month);
        Log.d("事件添加", "日: "+add_day);
        Log.d("事件添加", "时: "+add_hour);
        Log.d("事件添加", "分: "+add_minut);
            tx_minu = 0;
            tx_hout = 0;
            // l is the value handed to the calendar call. l1 is computed from the same date with
            // ten minutes added to the minute and is only logged.
            long l = CalendarUtils.remindTimeCalculator(add_year, add_month, add_day, add_hour, add_minut);
            long l1 = CalendarUtils.remindTimeCalculator(add_year, add_month, add_day, add_hour, add_minut+10);
            Log.d("事件添加", "addxtsj: "+l+"&&&&l1"+l1);
            RxPermissions rxPermissions = new RxPermissions(AddActivity.this);
            // For a group request RxPermissions emits a single Boolean, true only when every
            // listed permission is granted. A refusal emits false, nothing is written, and no
            // message is shown.
            rxPermissions.request(permissionsGroup).subscribe(new Observer<Boolean>()
            {
                @Override
                public void onSubscribe(Disposable d)
                {
                    Log.d("事件添加", "onSubscribe: ");
                }
                @Override
                public void onNext(Boolean aBoolean)
                {
                    if (aBoolean)
                    {
                        Log.d("事件添加", "onNext: "+"有权限");
                        // l is passed as both time arguments, together with 10 and a listener
                        // whose success and failure branches only write to the log.
                        CalendarUtils.addCalendarEventRemind(AddActivity.this, name1, neirong2, l, l, 10, new CalendarUtils.onCalendarRemindListener()
                        {
                            @Override
                            public void onFailed(Status error_code)
                            {
                                Log.d("事件添加", "onFailed: "+"失败");
                            }
                            @Override
                            public void onSuccess()
                            {
                                Log.d("事件添加", "onSuccess: "+"成功");
                            }
                        });
                    }
                }
                @Override
                public void onError(Throwable e)
                {
                    Log.d("事件添加", "onError: ");
                }
                @Override
                public void onComplete()
                {
                    Log.d("事件添加", "onComplete: ");
                }
            });
    }
    /**
     * Sends one form field per argument: name, comment, rq (date "yyyy-MM-dd"), remind_time
     * ("HH:mm"), android_id, type, tq_day and tagcolor. On a TjsjEntitry reply with code 200 it
     * finishes with RESULT_OK. On another code or a stream error it shows "添加失败" and sets is_kdj
     * back to true.
     */
    private void addsj(String name_tjsj,String neirong_tjsj,String time,String remind_time,
                       String Android_id,String lx,String tqts,String biaose){
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("name", RequestBody.create(MultipartBody.FORM,name_tjsj));
        bodyMap.put("comment", RequestBody.create(MultipartBody.FORM,neirong_tjsj));
        bodyMap.put("rq", RequestBody.create(MultipartBody.FORM,time));
        bodyMap.put("remind_time", RequestBody.create(MultipartBody.FORM,remind_time));
        bodyMap.put("android_id", RequestBody.create(MultipartBody.FORM,Android_id));
        bodyMap.put("type", RequestBody.create(MultipartBody.FORM,lx));
        bodyMap.put("tq_day", RequestBody.create(MultipartBody.FORM,tqts));
        bodyMap.put("tagcolor", RequestBody.create(MultipartBody.FORM,biaose));
            // The request runs on the io scheduler and the results come back on the main thread.
            // That lets the callbacks show toasts, set the result and finish the activity
            // directly.
            OkHttp.getInstance().api.add_sj(bodyMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>()
                    {
                        @Override
                        public void onSubscribe(Disposable d)
                        {}
                        @Override
                        public void onNext(Object o)
                        {
                            // A reply of any other type is only logged. It shows no toast and
                            // changes no state.
                            if (o instanceof TjsjEntitry)
                            {
                                Log.d("添加事件", "onNext: " + "成功");
                                TjsjEntitry tjsjEntitry = (TjsjEntitry) o;
                                // Only code 200 returns RESULT_OK to the caller and closes the
                                // screen. Any other code says so, and the form stays filled in
                                // for another try.
                                if (tjsjEntitry.getCode() == 200)
                                {
                                    ToastUtils.showLong("添加成功");
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK,intent);
                                    AddActivity.this.finish();
                                } else {
                                    Log.d("添加事件", "onNext: "+"失败");
                                    ToastUtils.showLong("添加失败");
                                    is_kdj = true;
                                }
                            }
                            else
                            {
                                Log.d("MTY", "onNext: " + "GG");
                            }
                        }
                        @Override
                        public void onError(Throwable e)
                        {
                            ToastUtils.showLong("添加失败");
                            is_kdj = true;
                        }
                        @Override
                        public void onComplete()
                        {}
                    });
    }
    /**
     * Builds an AlertDialog around the colour-picker layout and pins its window to the top, offset
     * down by two eighths of the screen height. On a 1920-pixel screen that gives y = 480. The
     * dialog is created and positioned here but not shown. The local titleDialog hides the field
     * of the same name.
     */
    public void dialogYs()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view_add = LayoutInflater.from(getBaseContext()).inflate(R.layout.add_ys_item, null, false);
        dialog.setView(view_add);
        final AlertDialog titleDialog = dialog.create();
        Window window = titleDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = ScreenUtils.getScreenHeight() * 2 / 8;
        window.setAttributes(params);
        window.setGravity(Gravity.TOP);
    }
    public void dialogueBox()
    {
    }
    private void gbpop()
    {
        mHandler2.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
            }
        }, 200);
    }
    /**
     * Applies a type choice after a 200 ms delay on mHandler, so the tap is seen before the popup
     * closes. Indexes 0–4 set sjlx and the label and close popupWindowHelper. Index 5 only closes
     * it, and 6 does nothing.
     */
    private void applyPopupChoice(final int i)
    {
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                switch (i){
                    case 0:
                        sjlx = "1";
                        add_txt_type.setText("生日提醒");
                        popupWindowHelper.dismiss(AddActivity.this);
                        break;
                    case 1:
                        sjlx = "2";
                        add_txt_type.setText("纪念日提醒");
                        popupWindowHelper.dismiss(AddActivity.this);
                        break;
                    case 2:
                        sjlx = "3";
                        add_txt_type.setText("倒计时提醒");
                        popupWindowHelper.dismiss(AddActivity.this);
                        break;
                    case 3:
                        add_txt_type.setText("节日提醒");
                        sjlx = "4";
                        popupWindowHelper.dismiss(AddActivity.this);
                        break;
                    case 4:
                        add_txt_type.setText("事件提醒");
                        sjlx = "0";
                        popupWindowHelper.dismiss(AddActivity.this);
                        break;
                    // The wheel popup's OK and cancel buttons use this index to close themselves,
                    // which works because dialogtime stores its popup in the same
                    // popupWindowHelper field.
                    case 5:
                        popupWindowHelper.dismiss(AddActivity.this);
                        break;
                    case 6:
                        break;
                }
            }
        }, 200);
    }
    @Override
    protected void initdata()
    {
    }
    /**
     * Reads the current date and time into the int fields and builds pvTime1. It can be set
     * anywhere from 1 January 1900 to thirty years after now, with year to minute shown and
     * seconds hidden.
     */
    private void initTimePicker1() {//Dialog 时间选择器
        //当前时间
        Date curDate = new Date(System.currentTimeMillis());
        // Each pattern ends in a space, as in "2024 ". Double.parseDouble ignores leading and
        // trailing whitespace, so this parses to 2024.0, which the cast turns into 2024.
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        String year_str = formatter_year.format(curDate);
        year_int = (int) (Double.parseDouble(year_str));// 年
        //当前时间 月
        SimpleDateFormat formatter_mouth = new SimpleDateFormat("MM ");
        String mouth_str = formatter_mouth.format(curDate);
        mouth_int = (int) (Double.parseDouble(mouth_str));
        //当前时间 日
        SimpleDateFormat formatter_day = new SimpleDateFormat("dd ");
        String day_str = formatter_day.format(curDate);
        day_int = (int) (Double.parseDouble(day_str));
        //当前时间 时
        SimpleDateFormat formatter_shi = new SimpleDateFormat("HH ");
        String shi_str = formatter_shi.format(curDate);
        shi_int = (int) (Double.parseDouble(shi_str));
        //当前时间 分
        SimpleDateFormat formatter_min = new SimpleDateFormat("mm ");
        String min_str = formatter_min.format(curDate);
        min_int = (int) (Double.parseDouble(min_str));
        //当前时间 秒
        SimpleDateFormat formatter_miao = new SimpleDateFormat("ss ");
        String miao_sty = formatter_miao.format(curDate);
        miao_int = (int) (Double.parseDouble(miao_sty));
        // Calendar的月份是从0-11
        Calendar selectedDate = Calendar.getInstance();// 当前选中日期
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so (1900, 0, 1) is 1 January 1900.
        startDate.set(1900, 0, 1);
        endDate = Calendar.getInstance();
        // Subtracting 1 converts the 1-based month to Calendar's 0-based one. On 5 March 2024 at
        // 09:07:30, mouth_int is 3, and this gives 5 March 2054, 09:07:30.
        endDate.set(year_int + 30, mouth_int - 1, day_int, shi_int, min_int, miao_int);
        //时间选择器
        int screenHeight = ScreenUtils.getScreenHeight();
        pvTime1 =  new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Updates time1 and the shown text but not time_new, so a time picked here alone
                // does not satisfy the submit check.
                time1 = getTime(date);
                add_time_txt.setText(time1);
            }
        })
                .setType(new boolean[]{true,true,true,true,true,false})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .setTitleSize(20)
                .setTitleText("请选择时间")
                .setDividerColor(Color.RED)//设置分割线的颜色
                .setTextColorCenter(Color.RED)//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#ff030000"))//设置没有被选中项的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate,endDate)
                .setLineSpacingMultiplier(3.0f)
                .setDecorView(null)
                .build();
    }
    /**
     * Gives a string such as "2024-03-05 09:07". It has the same character offsets for each field
     * as the wheel string, which is why addxtsj can parse either.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
    /**
     * Shows a bottom popup with five looping wheels, each starting at the current date and time.
     * OK joins the selected labels into time1 and time_new and shows them. Both buttons close the
     * popup through applyPopupChoice(5).
     */
    private void dialogtime(View v)
    {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.RED;
        style.textColor = getResources().getColor(R.color.timer_txt_select);
        View out_view = LayoutInflater.from(this).inflate(R.layout.time_test, null);
        final WheelView start_year = (WheelView) out_view.findViewById(R.id.start_year);
        final WheelView start_month = (WheelView) out_view.findViewById(R.id.start_month);
        final WheelView start_day = (WheelView) out_view.findViewById(R.id.start_day);
        final WheelView start_hour = (WheelView) out_view.findViewById(R.id.start_hour);
        final WheelView start_minu = (WheelView) out_view.findViewById(R.id.start_minu);
        style.holoBorderColor = getResources().getColor(R.color.timer_select);
        start_year.setSkin(WheelView.Skin.Holo);
        start_month.setSkin(WheelView.Skin.Holo);
        start_day.setSkin(WheelView.Skin.Holo);
        start_hour.setSkin(WheelView.Skin.Holo);
        start_minu.setSkin(WheelView.Skin.Holo);
        start_year.setLoop(true);
        start_month.setLoop(true);
        start_day.setLoop(true);
        start_hour.setLoop(true);
        start_minu.setLoop(true);
        final TextView tv_ok = (TextView) out_view.findViewById(R.id.tv_ok);
        final TextView tv_cancel= (TextView) out_view.findViewById(R.id.tv_cancel);
        start_year.setStyle(style);
        start_month.setStyle(style);
        start_day.setStyle(style);
        start_hour.setStyle(style);
        start_minu.setStyle(style);
        // The current time as dash-joined fields, for example "2024-03-05-09-07", becomes
        // {"2024","03","05","09","07"}. Integer.parseInt("03") is 3.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.getDefault());
        String cdt = sdf.format(new Date());
        String[] split = cdt.split("-");
        final int dq_year = Integer.parseInt(split[0]);
        final int lastYear = 2099;
        final int lastMonth = 12;
        final int dq_month = Integer.parseInt(split[1]);
        final int dq_day = Integer.parseInt(split[2]);
        final int dq_hour = Integer.parseInt(split[3]);
        final int dq_min = Integer.parseInt(split[4]);
        // The year list starts at 1900, so the item index is the year minus 1900. For 2024 that is
        // 124.
        int stim = dq_year - 1900;
        start_year.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        start_year.setWheelData(getYearData(lastYear)); // 数据集合
        start_year.setSelection(stim);
        start_month.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        start_month.setWheelData(getMonthData()); // 数据集合
        start_month.setSelection(dq_month-1);
        start_day.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        // getLastDay(2099, 12) returns 31, so the day wheel lists 01日 to 31日 for every month.
        start_day.setWheelData(getDayData(getLastDay(lastYear, lastMonth))); // 数据集合
        start_day.setSelection(dq_day-1);
        start_hour.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        start_hour.setWheelData(getHourData()); // 数据集合
        // The hour and minute lists start at 00, so the index equals the value: 09 selects item 9.
        start_hour.setSelection(dq_hour);
        start_minu.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        start_minu.setWheelData(getMinuData()); // 数据集合
        start_minu.setSelection(dq_min);
        // Each wheel shows five rows, with the selected one in the middle.
        start_year.setWheelSize(5);
        start_month.setWheelSize(5);
        start_day.setWheelSize(5);
        start_hour.setWheelSize(5);
        start_minu.setWheelSize(5);
        tv_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    // The tint is applied at once, while the popup closes 200 ms later through
                    // applyPopupChoice(5). That gives the tap visible feedback before the popup
                    // disappears.
                    tv_ok.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                    applyPopupChoice(5);
                    start_year.getSelectionItem();
                    start_month.getSelectionItem();
                    start_day.getSelectionItem();
                    // Joins the labelled items, for example "2024年" + "03月" + "05日" + "09时" +
                    // "07分" = "2024年03月05日09时07分". The submit listener and addxtsj both slice this
                    // string by fixed offsets.
                    String start_time = String.valueOf(start_year.getSelectionItem())+String.valueOf(start_month.getSelectionItem())+String.valueOf(start_day.getSelectionItem())
                            +String.valueOf(start_hour.getSelectionItem())+String.valueOf(start_minu.getSelectionItem());
                    time1 = start_time;
                    // Setting time_new is what satisfies the submit check. time1 gets the same
                    // value so that addxtsj parses the confirmed time.
                    time_new = start_time;
                    add_time_txt.setText(time1);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel only tints and closes, leaving time1 and time_new as they were.
                tv_cancel.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                applyPopupChoice(5);
            }
        });
        // This reassigns the field used by the type popup, so applyPopupChoice(5) dismisses
        // whichever popup was created last. Opening the type popup and then the time wheel leaves
        // the earlier popup unreachable through this field.
        popupWindowHelper = new PopupWindowHelper(out_view);
        popupWindowHelper.showFromBottom(v, AddActivity.this);
    }
    /**
     * Labels every year from 1900 to lastYear inclusive, each as four digits plus "年". With 2099
     * that gives 200 items, indexes 0 to 199.
     */
    private ArrayList<String> getYearData(int lastYear) {
        ArrayList<String> list = new ArrayList<>();
        for (int i=1900; i<= lastYear; i++) {
            list.add(String.valueOf(i) + "年");
        }
        return list;
    }

    /**
     * Pads to two digits, "01月" to "12月", so every label has the same width and later fields keep
     * their offsets in the joined wheel string.
     */
    private ArrayList<String> getMonthData() {
        ArrayList<String> list = new ArrayList<>();
        for (int i=1; i<=12; i++) {
            if (i<10) {
                list.add("0" + String.valueOf(i) + "月");
            }else {
                list.add(String.valueOf(i) + "月");
            }
        }
        return list;
    }

    /**
     * Gives "01日" up to lastDay, zero-padded like the months. Passing 31 gives 31 items.
     */
    private ArrayList<String> getDayData(int lastDay) {
        ArrayList<String> list = new ArrayList<>();
        for (int i=1; i<=lastDay; i++) {
            if (i<10) {
                list.add("0" + String.valueOf(i) + "日");
            }else {
                list.add(String.valueOf(i) + "日");
            }
        }
        return list;
    }

    /**
     * Gives 24 items, "00时" to "23时", so index n is hour n.
     */
    private ArrayList<String> getHourData() {
        ArrayList<String> list = new ArrayList<>();
        for (int i=0; i<=23; i++) {
            if (i<10) {
                list.add("0" + String.valueOf(i) + "时");
            }else {
                list.add(String.valueOf(i) + "时");
            }
        }
        return list;
    }

    /**
     * Gives 60 items, "00分" to "59分", so index n is minute n.
     */
    private ArrayList<String> getMinuData() {
        ArrayList<String> list = new ArrayList<>();
        for (int i=0; i<=59; i++) {
            if (i<10) {
                list.add("0" + String.valueOf(i) + "分");
            }else {
                list.add(String.valueOf(i) + "分");
            }
        }
        return list;
    }

    /**
     * Gregorian rule. 2000 is a leap year because it divides by 400. 1900 is not, because it
     * divides by 100 but not by 400. 2024 is, and 2023 is not.
     */
    private boolean isLeapYear(int year) {
        return (year % 100 == 0 && year % 400 == 0)
                || (year % 100 != 0 && year % 4 == 0);
    }

    /**
     * February gives 29 or 28 by isLeapYear. Months 1, 3, 5, 7, 8, 10 and 12 give 31. Any other
     * value gives 30, including values outside 1 to 12, such as 13.
     */
    private int getLastDay(int year, int month) {
        if (month == 2) {
            return isLeapYear(year) ? 29 : 28;
        }
        return (month == 1 || month == 3 || month == 5 || month == 7
                || month == 8 || month == 10 || month == 12) ? 31 : 30;
    }
}
