/*
 * Edits the user's basic profile (avatar, nickname, sex, birthday, birthplace) and submits it to
 * the server. The SPUtils string "isisiishav" selects the mode. When it is empty, the form starts
 * blank at a default place and leaving is refused by back tap and back key. Otherwise the fields
 * are prefilled from the "user_list" extra and back simply finishes. Picking an avatar uploads it
 * at once and sets avatarUploaded, which tjqq later reads when judging the save response. A
 * successful save stores a non-empty "isisiishav", returns RESULT_OK with "IsGG" true, and
 * finishes.
 */
package viewshow;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.stone.Advine.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import zaltafen.TxEntitry;
import zaltafen.XgXXEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.GlideLoader;
import net.OkHttp;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class UserJbxxActivity extends BaseActivity {
    private ImageView user_jbxx_tx, jbxx_back;
    private RelativeLayout jbxx_rel_back, user_jbxx_bc;
    private EditText user_jbxx_name;
    private RadioButton rab_woman, rab_man;
    /**
     * 1 while the man button is checked, 0 while the woman button is checked; sent as the "sex"
     * form field.
     */
    private int sex = 1;
    private String TAG = "user_sz";
    private TextView user_jbxx_sr, user_jbxx_csd;
    private TimePickerView pvTime1;

    /**
     * Filled by initTimePicker1 with the current date and time, which becomes the latest date the
     * birthday picker allows.
     */
    private int year_int, month_int, day_int, shi_int, min_int, miao_int;
    private String time1, time2;
    private Calendar endDate;
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Starting wheel position for the city picker when there is no stored profile to prefill.
     */
    private String sheng = "河南省";
    private String shi = "郑州市";
    private String qu = "金水区";
    /**
     * Set by the avatar upload callback; lets tjqq accept a save response with code 0 as success.
     */
    private Boolean avatarUploaded = false;
    /**
     * Requested together in selecttp before the image picker is allowed to open.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA};
    /**
     * Passed to ImagePicker.start and matched again in onActivityResult.
     */
    private final static int REQUEST_SELECT_IMAGES_CODE = 1;

    @Override
    protected int initlayout() {
        return R.layout.activity_user_jbxx;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While no profile has been saved, the back key shows a toast and returns true, which
        // consumes the event so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (SPUtils.getInstance().getString("isisiishav").equals("")){
                ToastUtils.showShort("请填写基本信息!");
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    protected void initview() {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        user_jbxx_tx = findViewById(R.id.user_jbxx_tx);
        jbxx_rel_back = findViewById(R.id.jbxx_rel_back);
        user_jbxx_bc = findViewById(R.id.user_jbxx_bc);
        jbxx_back = findViewById(R.id.jbxx_back);
        user_jbxx_name = findViewById(R.id.user_jbxx_name);
        rab_woman = findViewById(R.id.rab_woman);
        rab_man = findViewById(R.id.rab_man);
        user_jbxx_sr = findViewById(R.id.user_jbxx_sr);
        user_jbxx_csd = findViewById(R.id.user_jbxx_csd);
        // The picker gets its context here, before initCityPicker configures it and before any tap
        // can show it.
        mPicker.init(this);
        // Builds pvTime1 now so the birthday row can show it on tap.
        initTimePicker1();
        if (SPUtils.getInstance().getString("isisiishav").equals("")) {
            Log.d(TAG, "initview: isisiishav==null");
            initCityPicker(sheng, shi, qu);
            jbxx_rel_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort("请填写基本信息!");
                }
            });
        } else {
            // Positional layout: 0 avatar URL, 1 nickname, 2 sex as a number string, 3 birthday, 4
            // to 6 province, city, district. The caller must supply at least seven entries; a
            // missing extra comes back as null.
            ArrayList<String> user_list = getIntent().getStringArrayListExtra("user_list");
            Glide.with(this).load(user_list.get(0)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_jbxx_tx);
                Log.d(TAG, "initview: "+user_list.get(1));
            user_jbxx_name.setText(user_list.get(1));
            // Values other than 1 or 0 leave sex at its default 1 and the buttons as the layout
            // set them.
            if (Integer.valueOf(user_list.get(2)) == 1) {
                sex = 1;
                rab_woman.setChecked(false);
                rab_man.setChecked(true);
            } else if (Integer.valueOf(user_list.get(2)) == 0) {
                sex = 0;
                rab_woman.setChecked(true);
                rab_man.setChecked(false);
            }
            user_jbxx_sr.setText(user_list.get(3));
            // Joined with "-" in the same form the city picker writes on selection, so prefilled
            // and picked text look alike.
            user_jbxx_csd.setText(user_list.get(4) + "-" + user_list.get(5) + "-" + user_list.get(6));
            // Opens the city wheels on the stored place instead of the default.
            initCityPicker(user_list.get(4), user_list.get(5), user_list.get(6));
            jbxx_rel_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        user_jbxx_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tjxx();
            }
        });
        user_jbxx_csd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so the picker is not drawn under it; both branches end
                // by showing the picker.
                if (KeyboardUtils.isSoftInputVisible(UserJbxxActivity.this)) {
                    KeyboardUtils.hideSoftInput(UserJbxxActivity.this);
                    mPicker.showCityPicker();
                } else {
                    mPicker.showCityPicker();
                }
            }
        });
        user_jbxx_sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KeyboardUtils.isSoftInputVisible(UserJbxxActivity.this)) {
                    KeyboardUtils.hideSoftInput(UserJbxxActivity.this);
                    pvTime1.show();
                } else {
                    pvTime1.show();
                }
            }
        });
        /**
         * 设置男女按钮的监听事件
         */
        rab_man.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex = 1;
                    rab_woman.setChecked(false);
                }
            }
        });
        rab_woman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex = 0;
                    rab_man.setChecked(false);
                }
            }
        });
        user_jbxx_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecttp();
            }
        });
    }

    /**
     * 提交信息
     */
    private void tjxx() {
        // Checks nickname, birthday and birthplace in that order; the first empty one shows its
        // toast and nothing is sent. Text made only of spaces is not treated as empty.
        String name = user_jbxx_name.getText().toString();
        String timems = user_jbxx_sr.getText().toString();
        String dz = user_jbxx_csd.getText().toString();
        if (name.equals("")) {
            ToastUtils.showLong("昵称不能为空");
        } else if (timems.equals("")) {
            ToastUtils.showLong("生日不能为空");
        } else if (dz.equals("")) {
            ToastUtils.showLong("出生地不能为空");
        } else {
            tjqq(name, sex, timems, dz);
        }
    }

    /**
     * 调用提交接口
     */
    private void tjqq(String username, int sex, String birth_date, String birth_dz) {
        // Each value is wrapped as a form RequestBody under the server's field name; uid comes
        // from SPUtils.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
        bodyMap.put("username", RequestBody.create(MultipartBody.FORM, username));
        bodyMap.put("sex", RequestBody.create(MultipartBody.FORM, String.valueOf(sex)));
        bodyMap.put("birth_date", RequestBody.create(MultipartBody.FORM, birth_date));
        bodyMap.put("birth_dz", RequestBody.create(MultipartBody.FORM, birth_dz));
        // The request runs on the IO scheduler and results arrive on the main thread, so toasts,
        // setResult and finish run on the UI thread.
        OkHttp.getInstance().api.user_xg(bodyMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Responses of any other type are only logged and leave the screen open.
                        if (o instanceof XgXXEntitry) {
                            XgXXEntitry xgXXEntitry = (XgXXEntitry) o;
                            if (xgXXEntitry.getCode() == 200) {
                                ToastUtils.showLong(xgXXEntitry.getMsg());
                                Log.d(TAG, "onNext:fsafasfasfasf ");
                                // Storing a non-empty value makes later visits take the prefill
                                // branch, where back is allowed.
                                SPUtils.getInstance().put("isisiishav","fsafas");
                                Intent intent=new Intent();
                                intent.putExtra("IsGG",true);
                                setResult(RESULT_OK,intent);
                                finish();
                            } else if (xgXXEntitry.getCode() == 0&&avatarUploaded) {
                                ToastUtils.showLong("保存成功");
                                Intent intent=new Intent();
                                intent.putExtra("IsGG",true);
                                setResult(RESULT_OK,intent);
                                finish();
                                Log.d("用户反馈", "onNext: " + xgXXEntitry.getMsg());
                            } else {
                                ToastUtils.showLong("保存失败,您未更改信息");
                                Log.d("用户反馈", "onNext: " + xgXXEntitry.getMsg());
                            }
                        }else {
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers network errors and any failure to produce the response object.
                        ToastUtils.showLong("保存失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void selecttp() {
        // Once "qx" is stored as true, the picker opens directly. Without it, a tap only requests
        // permissions, and the picker opens on a later tap.
        if (SPUtils.getInstance().getBoolean("qx")) {
            ImagePicker.getInstance()
                    .setTitle("请选择")//设置标题
                    .showCamera(true)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .setImageLoader(new GlideLoader())//设置图片加载器
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setMaxCount(1)//设置最大选择图片数目
                    .start(this, REQUEST_SELECT_IMAGES_CODE);
        } else {
            RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
            rxPermissions.request(permissionsGroup)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.d(TAG, "onSubscribe: ");
                        }

                        @Override
                        public void onNext(Boolean granted) {
                            // RxPermissions emits one boolean for the whole group, true only when
                            // every listed permission is granted.
                            if (granted) {
                                Log.d(TAG, "onNext: 有权限");
                                SPUtils.getInstance().put("qx", true);
                            } else {
                                SPUtils.getInstance().put("qx", false);
                                ToastUtils.showLong("权限未开启,请手动开启权限");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "onError: ");
                        }

                        @Override
                        public void onComplete() {
                            Log.d(TAG, "onComplete: ");
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("user", "onActivityResult: " + requestCode);
        // Cancelled picks and other request codes are ignored. With RESULT_OK, data is expected to
        // carry "selectItems".
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");
            //根据需求去进行处理
            if (imagePaths.size() > 0) {
                // The local image is shown right away, before the upload finishes.
                Glide.with(this).load(imagePaths.get(0)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_jbxx_tx);
                sctx(imagePaths.get(0));
            }
        }
    }

    private void sctx(String filePath) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance()
                .getString("uid")));
        // Uses its own client with full body logging, 30 second read and write timeouts, and a 10
        // second connect timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS).build();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // The file goes in a "file" part labelled image/png with its own file name, and uid is
        // added as a plain form field.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        builder.addFormDataPart("uid", SPUtils.getInstance().getString("uid"));
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url(OkHttp.server() + "forecast/login/upload")
                .post(multipartBody)
                .build();
        Call call = client.newCall(request);
        // enqueue runs asynchronously; OkHttp delivers both callbacks on a background thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged, so avatarUploaded stays false.
                Log.e("TAG", "上传失败" + e.getLocalizedMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                Log.e("TAG", "上传成功" + responseStr);
                Gson gson = new Gson();
                TxEntitry txEntitry = gson.fromJson(responseStr, TxEntitry.class);
                // Set for any response that parses, whatever its code.
                avatarUploaded=true;
                ToastUtils.showLong(txEntitry.getMsg());
                Log.d("TAG", "onResponse: " + txEntitry.getData());
                Log.d("TAG", "onResponse: " + txEntitry.getCode());
            }
        });
    }

    @Override
    protected void initdata() {

    }

    private void initTimePicker1() {

        // Each field is formatted alone with a pattern ending in a space and parsed with
        // Double.parseDouble, which trims whitespace. For example, a month of "07 " becomes 7.0
        // and then 7.
        Date curDate = new Date(System.currentTimeMillis());

        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");

        String year_str = formatter_year.format(curDate);

        year_int = (int) Double.parseDouble(year_str);

        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");

        String month_str = formatter_month.format(curDate);

        month_int = (int) Double.parseDouble(month_str);

        SimpleDateFormat formatter_day = new SimpleDateFormat("dd ");

        String day_str = formatter_day.format(curDate);

        day_int = (int) Double.parseDouble(day_str);

        SimpleDateFormat formatter_shi = new SimpleDateFormat("HH ");

        String shi_str = formatter_shi.format(curDate);

        shi_int = (int) Double.parseDouble(shi_str);

        SimpleDateFormat formatter_min = new SimpleDateFormat("mm ");

        String min_str = formatter_min.format(curDate);

        min_int = (int) Double.parseDouble(min_str);
        SimpleDateFormat formatter_miao = new SimpleDateFormat("ss ");
        String miao_str = formatter_miao.format(curDate);
        miao_int = (int) Double.parseDouble(miao_str);
        Calendar selectedDate = Calendar.getInstance();
        Log.d(TAG, "initTimePicker1: " + selectedDate);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January; the earliest selectable birthday
        // is 1 January 1900.
        startDate.set(1900, 0, 1);
        // The range ends at the current moment, so a future birthday cannot be picked.
        endDate = Calendar.getInstance();
        // Subtracts one for the zero-based Calendar month. For example, a month_int of 7 becomes
        // 6, which is July.
        endDate.set(year_int, month_int - 1, day_int, shi_int, min_int, miao_int);
        ScreenUtils.getScreenHeight();
        // The chosen date is formatted by getTime and shown in the birthday row; tjxx later sends
        // that text as birth_date.
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time1 = getTime(date);
                user_jbxx_sr.setText(time1);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setTextColorCenter(Color.RED)
                .setTextColorOut(Color.BLUE)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(3.0f)
                .setDecorView(null)
                .build();
    }

    private String getTime2(Date date) {//可根据需要自行截取数据显示

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

        return format.format(date);

    }

    /**
     * Gives zero-padded year-month-day with dashes; month 3 and day 5 appear as "03" and "05".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);

    }

    /**
     * Configures a three-wheel province, city and district picker opened on the given names. On
     * confirm, it writes the chosen place into the birthplace row.
     */
    public void initCityPicker(String province, String city, String district) {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择位置")
                .titleTextSize(22)
                .titleTextColor("#585858")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(20)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(20)
                .setCustomItemLayout(R.layout.item_city)

                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province(province)
                .city(city)
                .district(district)
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .drawShadows(false)
                .setLineColor("#858585")
                .setLineHeigh(5)
                .setShowGAT(false)
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Uses the same "-" joined form as the prefill, and tjxx sends this text as
                // birth_dz.
                user_jbxx_csd.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }
}
