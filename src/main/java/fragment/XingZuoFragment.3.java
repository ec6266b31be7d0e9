package fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragMent;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;

import zaltafen.XzEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.OkHttp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shows the user's daily horoscope. Each rating (summary, health, money) is drawn twice, once with
 * the xz_ star row and once with the xz2_ star row, and both rows are always set to the same
 * count.
 */
public class XingZuoFragment extends BaseFragMent implements View.OnClickListener {

    private ImageView xz_cf_x1;
    private ImageView xz_cf_x2;
    private ImageView xz_cf_x3;
    private ImageView xz_cf_x4;
    private ImageView xz_cf_x5;
    private ImageView xz_jk_x1;
    private ImageView xz_jk_x2;
    private ImageView xz_jk_x3;
    private ImageView xz_jk_x4;
    private ImageView xz_jk_x5;
    private ImageView xz_zh_x1;
    private ImageView xz_zh_x2;
    private ImageView xz_zh_x3;
    private ImageView xz_zh_x4;
    private ImageView xz_zh_x5;
    private TextView xz_aq_nmb;
    private TextView xzys_lucknumber;
    private TextView xzys_lucknum;
    private TextView xzys_jrystxt;
    private TextView spxz_jrys_txt_xysz;
    private TextView spxz_jrys_txt_num;
    private TextView xzys_colo;
    private TextView xzys_colo2;
    private TextView xz_h_ap;
    private TextView xzys_xysz2;
    private TextView xzys_wzms;
    private TextView xzys_wzms2;
    private TextView xzys_aqms;
    private TextView xzys_syys;
    private TextView xzys_jqzs;
    private TextView xzys_jkys;
    private TextView spxz_name;
    private TextView dqxz_txt;
    private ImageView xz2_cf_x1;
    private ImageView xz2_cf_x2;
    private ImageView xz2_cf_x3;
    private ImageView xz2_cf_x4;
    private ImageView xz2_cf_x5;
    private ImageView xz2_jk_x1;
    private ImageView xz2_jk_x2;
    private ImageView xz2_jk_x3;
    private ImageView xz2_jk_x4;
    private ImageView xz2_jk_x5;
    private ImageView xz2_zh_x1;
    private ImageView xz2_zh_x2;
    private ImageView xz2_zh_x3;
    private ImageView xz2_zh_x4;
    private ImageView xz2_zh_x5;
    private ImageView xzys_xzimg;

    /**
     * Sends one analytics event named "share_click", with a single key of the same name set to
     * "click", through the fragment's context.
     */
    private void ym_tj(){
        Map<String,Object> ad_click = new HashMap<>();
        ad_click.put("share_click","click");
        MobclickAgent.onEventObject(getContext(),"share_click",ad_click);
    }
    /**
     * Sign names in display order. Index 0 is the user's own sign from getMy(), followed by the 11
     * names from getAll(), so a full load holds 12 entries.
     */
    private List<String> list_xz = new ArrayList<>();
    /**
     * The 11 other signs from getAll(). sz_all reads from here with a 1-based position.
     */
    private List<XzEntitry.DataDTO.AllDTO> list_all = new ArrayList<>();
    /**
     * Holds at most one entry, the user's own sign. It is wrapped in a list only to pass it to
     * sz_my.
     */
    private List<XzEntitry.DataDTO.MyDTO> list_my = new ArrayList<>();

    private void getspsp(){

    }

    /**
     * Last response of type XzEntitry. It is assigned before the code check, so it can also hold a
     * response whose code is not 200.
     */
    private XzEntitry xzEntitry;
    /**
     * Requests the sign data for the stored uid and rebuilds the three lists on success. On
     * failure the lists keep whatever they held before.
     */
    private void getxz(){
        Map<String, RequestBody> map = new HashMap<>();
        // The uid is read from shared preferences and sent as a multipart form field.
        map.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
        // The request runs on the io scheduler and the result comes back on the main thread.
        // onNext changes views through sz_my, so it must stay on the main thread.
        OkHttp.getInstance().api.get_xz(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Any payload that is not an XzEntitry is only logged, and the lists are
                        // left unchanged.
                        if (o instanceof XzEntitry) {
                            xzEntitry = (XzEntitry) o;
                            // Only code 200 refreshes the data. Any other code is logged and the
                            // old lists stay in place.
                            if (xzEntitry.getCode() == 200) {
                                Log.d("星座", "onNext: 星座请求成功");
                                // The lists are cleared before refilling so a repeated response
                                // does not stack onto the previous entries.
                                list_all.clear();
                                list_my.clear();
                                list_xz.clear();

                                // The user's own sign must go in first so that it stays at index 0
                                // of list_xz.
                                list_xz.add(xzEntitry.getData().getMy().getAstroname());
                                list_my.add(xzEntitry.getData().getMy());

                                // Takes exactly the first 11 entries of getAll(). More entries are
                                // ignored, and fewer throw IndexOutOfBoundsException before sz_my
                                // runs.
                                for (int i = 0; i < 11;i++){
                                    list_all.add(xzEntitry.getData().getAll().get(i));
                                    list_xz.add(xzEntitry.getData().getAll().get(i).getAstroname());
                                }
                                getspsp();
                                sz_my(list_my);

                            } else {
                                Log.d("星座", "onNext: 星座请求失败");
                            }
                        } else {
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    // Errors are dropped without a log or any view change, so a failed request
                    // leaves the screen as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills every horoscope view from entry ts of listxz. ts is 1-based and must be between 1 and
     * listxz.size(). For example, ts = 1 reads index 0.
     */
    private void sz_all(List<XzEntitry.DataDTO.AllDTO> listxz,int ts) {
        // An empty list does nothing at all, so every view keeps its previous content.
        if (listxz.size() != 0) {
            // The header text comes from getAstroname, but the image and spxz_name come from
            // getToday().getStar(). The two fields are not checked against each other.
            dqxz_txt.setText(listxz.get(ts - 1).getAstroname());
            xzys_colo.setText(listxz.get(ts - 1).getToday().getColor());
            spxz_name.setText(listxz.get(ts - 1).getToday().getStar());

            // Picks the sign picture by its Chinese name. A name that matches no case leaves the
            // previous picture in xzys_xzimg.
            switch (listxz.get(ts - 1).getToday().getStar()) {
                case "白羊座":
                    // Glide.with needs a live activity. When the fragment is detached, the picture
                    // is skipped while the text views are still filled.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.baiyangone).into(xzys_xzimg);
                    }
                    break;
                case "金牛座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.jinniuone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 3");
                    break;
                case "双子座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.shuangzione).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 1");
                    break;
                case "巨蟹座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.juxieone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 5");
                    break;
                case "狮子座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.shizione).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 6");
                    break;
                case "处女座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.chunvone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 7");
                    break;
                case "天秤座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.tianchengone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 8");
                    break;
                case "天蝎座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.tianxieone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 9");
                    break;
                case "射手座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.sheshouone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 10");
                    break;
                case "摩羯座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.nijieone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 11");
                    break;
                case "水瓶座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.shuipone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 12");
                    break;
                case "双鱼座":
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.shuangyuone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 4");
                    break;

            }

            // The service gives love and summary as a tenth of the percentage, and appending "0"
            // turns that into a percentage. For example, 8 becomes "80%" and 3 becomes "30%".
            xz_aq_nmb.setText(listxz.get(ts - 1).getToday().getLove() + "0%");
            xzys_lucknumber.setText(listxz.get(ts - 1).getToday().getNumber());
            xzys_lucknum.setText(listxz.get(ts - 1).getToday().getNumber());
            xzys_jrystxt.setText(listxz.get(ts - 1).getToday().getSummary() + "0%");


            // The same lucky number is also shown in xzys_lucknumber, xzys_lucknum and xzys_xysz2.
            // This view adds the "数字" prefix.
            spxz_jrys_txt_xysz.setText("数字" + listxz.get(ts - 1).getToday().getNumber());
            spxz_jrys_txt_num.setText(listxz.get(ts - 1).getToday().getSummary() + "0%");

            xzys_colo2.setText(listxz.get(ts - 1).getToday().getColor());
            xz_h_ap.setText(listxz.get(ts - 1).getToday().getLove() + "0%");
            xzys_xysz2.setText(listxz.get(ts - 1).getToday().getNumber());

            xzys_wzms2.setText(listxz.get(ts - 1).getToday().getPresummary());

            xzys_wzms.setText(listxz.get(ts - 1).getToday().getPresummary());
            xzys_aqms.setText(listxz.get(ts - 1).getToday().getLove_jj());
            xzys_syys.setText(listxz.get(ts - 1).getToday().getSy_jj());
            xzys_jqzs.setText(listxz.get(ts - 1).getToday().getMoney_jj());
            xzys_jkys.setText(listxz.get(ts - 1).getToday().getJk_jj());
            // A summary value of 0 to 5 shows that many stars in both rows and hides the rest with
            // INVISIBLE, so the layout keeps its size. For example, 3 shows x1 to x3 and hides x4
            // and x5. Values outside 0 to 5 leave the stars as they were.
            switch (listxz.get(ts - 1).getToday().getSummary()) {
                case 0:
                    xz_zh_x1.setVisibility(View.INVISIBLE);
                    xz_zh_x2.setVisibility(View.INVISIBLE);
                    xz_zh_x3.setVisibility(View.INVISIBLE);
                    xz_zh_x4.setVisibility(View.INVISIBLE);
                    xz_zh_x5.setVisibility(View.INVISIBLE);
                    xz2_zh_x1.setVisibility(View.INVISIBLE);
                    xz2_zh_x2.setVisibility(View.INVISIBLE);
                    xz2_zh_x3.setVisibility(View.INVISIBLE);
                    xz2_zh_x4.setVisibility(View.INVISIBLE);
                    xz2_zh_x5.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    xz_zh_x1.setVisibility(View.VISIBLE);
                    xz_zh_x2.setVisibility(View.INVISIBLE);
                    xz_zh_x3.setVisibility(View.INVISIBLE);
                    xz_zh_x4.setVisibility(View.INVISIBLE);
                    xz_zh_x5.setVisibility(View.INVISIBLE);

                    xz2_zh_x1.setVisibility(View.VISIBLE);
                    xz2_zh_x2.setVisibility(View.INVISIBLE);
                    xz2_zh_x3.setVisibility(View.INVISIBLE);
                    xz2_zh_x4.setVisibility(View.INVISIBLE);
                    xz2_zh_x5.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    xz_zh_x1.setVisibility(View.VISIBLE);
                    xz_zh_x2.setVisibility(View.VISIBLE);
                    xz_zh_x3.setVisibility(View.INVISIBLE);
                    xz_zh_x4.setVisibility(View.INVISIBLE);
                    xz_zh_x5.setVisibility(View.INVISIBLE);

                    xz2_zh_x1.setVisibility(View.VISIBLE);
                    xz2_zh_x2.setVisibility(View.VISIBLE);
                    xz2_zh_x3.setVisibility(View.INVISIBLE);
                    xz2_zh_x4.setVisibility(View.INVISIBLE);
                    xz2_zh_x5.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    xz_zh_x1.setVisibility(View.VISIBLE);
                    xz_zh_x2.setVisibility(View.VISIBLE);
                    xz_zh_x3.setVisibility(View.VISIBLE);
                    xz_zh_x4.setVisibility(View.INVISIBLE);
                    xz_zh_x5.setVisibility(View.INVISIBLE);

                    xz2_zh_x1.setVisibility(View.VISIBLE);
                    xz2_zh_x2.setVisibility(View.VISIBLE);
                    xz2_zh_x3.setVisibility(View.VISIBLE);
                    xz2_zh_x4.setVisibility(View.INVISIBLE);
                    xz2_zh_x5.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    xz_zh_x1.setVisibility(View.VISIBLE);
                    xz_zh_x2.setVisibility(View.VISIBLE);
                    xz_zh_x3.setVisibility(View.VISIBLE);
                    xz_zh_x4.setVisibility(View.VISIBLE);
                    xz_zh_x5.setVisibility(View.INVISIBLE);

                    xz2_zh_x1.setVisibility(View.VISIBLE);
                    xz2_zh_x2.setVisibility(View.VISIBLE);
                    xz2_zh_x3.setVisibility(View.VISIBLE);
                    xz2_zh_x4.setVisibility(View.VISIBLE);
                    xz2_zh_x5.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    xz_zh_x1.setVisibility(View.VISIBLE);
                    xz_zh_x2.setVisibility(View.VISIBLE);
                    xz_zh_x3.setVisibility(View.VISIBLE);
                    xz_zh_x4.setVisibility(View.VISIBLE);
                    xz_zh_x5.setVisibility(View.VISIBLE);

                    xz2_zh_x1.setVisibility(View.VISIBLE);
                    xz2_zh_x2.setVisibility(View.VISIBLE);
                    xz2_zh_x3.setVisibility(View.VISIBLE);
                    xz2_zh_x4.setVisibility(View.VISIBLE);
                    xz2_zh_x5.setVisibility(View.VISIBLE);
                    break;
            }
            // Health uses the same 0 to 5 rule as the summary switch, applied to the jk star rows.
            switch (listxz.get(ts - 1).getToday().getHealth()) {
                case 0:
                    xz_jk_x1.setVisibility(View.INVISIBLE);
                    xz_jk_x2.setVisibility(View.INVISIBLE);
                    xz_jk_x3.setVisibility(View.INVISIBLE);
                    xz_jk_x4.setVisibility(View.INVISIBLE);
                    xz_jk_x5.setVisibility(View.INVISIBLE);
                    xz2_jk_x1.setVisibility(View.INVISIBLE);
                    xz2_jk_x2.setVisibility(View.INVISIBLE);
                    xz2_jk_x3.setVisibility(View.INVISIBLE);
                    xz2_jk_x4.setVisibility(View.INVISIBLE);
                    xz2_jk_x5.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    xz_jk_x1.setVisibility(View.VISIBLE);
                    xz_jk_x2.setVisibility(View.INVISIBLE);
                    xz_jk_x3.setVisibility(View.INVISIBLE);
                    xz_jk_x4.setVisibility(View.INVISIBLE);
                    xz_jk_x5.setVisibility(View.INVISIBLE);

                    xz2_jk_x1.setVisibility(View.VISIBLE);
                    xz2_jk_x2.setVisibility(View.INVISIBLE);
                    xz2_jk_x3.setVisibility(View.INVISIBLE);
                    xz2_jk_x4.setVisibility(View.INVISIBLE);
                    xz2_jk_x5.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    xz_jk_x1.setVisibility(View.VISIBLE);
                    xz_jk_x2.setVisibility(View.VISIBLE);
                    xz_jk_x3.setVisibility(View.INVISIBLE);
                    xz_jk_x4.setVisibility(View.INVISIBLE);
                    xz_jk_x5.setVisibility(View.INVISIBLE);

                    xz2_jk_x1.setVisibility(View.VISIBLE);
                    xz2_jk_x2.setVisibility(View.VISIBLE);
                    xz2_jk_x3.setVisibility(View.INVISIBLE);
                    xz2_jk_x4.setVisibility(View.INVISIBLE);
                    xz2_jk_x5.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    xz_jk_x1.setVisibility(View.VISIBLE);
                    xz_jk_x2.setVisibility(View.VISIBLE);
                    xz_jk_x3.setVisibility(View.VISIBLE);
                    xz_jk_x4.setVisibility(View.INVISIBLE);
                    xz_jk_x5.setVisibility(View.INVISIBLE);

                    xz2_jk_x1.setVisibility(View.VISIBLE);
                    xz2_jk_x2.setVisibility(View.VISIBLE);
                    xz2_jk_x3.setVisibility(View.VISIBLE);
                    xz2_jk_x4.setVisibility(View.INVISIBLE);
                    xz2_jk_x5.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    xz_jk_x1.setVisibility(View.VISIBLE);
                    xz_jk_x2.setVisibility(View.VISIBLE);
                    xz_jk_x3.setVisibility(View.VISIBLE);
                    xz_jk_x4.setVisibility(View.VISIBLE);
                    xz_jk_x5.setVisibility(View.INVISIBLE);

                    xz2_jk_x1.setVisibility(View.VISIBLE);
                    xz2_jk_x2.setVisibility(View.VISIBLE);
                    xz2_jk_x3.setVisibility(View.VISIBLE);
                    xz2_jk_x4.setVisibility(View.VISIBLE);
                    xz2_jk_x5.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    xz_jk_x1.setVisibility(View.VISIBLE);
                    xz_jk_x2.setVisibility(View.VISIBLE);
                    xz_jk_x3.setVisibility(View.VISIBLE);
                    xz_jk_x4.setVisibility(View.VISIBLE);
                    xz_jk_x5.setVisibility(View.VISIBLE);

                    xz2_jk_x1.setVisibility(View.VISIBLE);
                    xz2_jk_x2.setVisibility(View.VISIBLE);
                    xz2_jk_x3.setVisibility(View.VISIBLE);
                    xz2_jk_x4.setVisibility(View.VISIBLE);
                    xz2_jk_x5.setVisibility(View.VISIBLE);
                    break;
            }
            // Money uses the same 0 to 5 rule, applied to the cf star rows.
            switch (listxz.get(ts - 1).getToday().getMoney()) {
                case 0:
                    xz_cf_x1.setVisibility(View.INVISIBLE);
                    xz_cf_x2.setVisibility(View.INVISIBLE);
                    xz_cf_x3.setVisibility(View.INVISIBLE);
                    xz_cf_x4.setVisibility(View.INVISIBLE);
                    xz_cf_x5.setVisibility(View.INVISIBLE);

                    xz2_cf_x1.setVisibility(View.INVISIBLE);
                    xz2_cf_x2.setVisibility(View.INVISIBLE);
                    xz2_cf_x3.setVisibility(View.INVISIBLE);
                    xz2_cf_x4.setVisibility(View.INVISIBLE);
                    xz2_cf_x5.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    xz_cf_x1.setVisibility(View.VISIBLE);
                    xz_cf_x2.setVisibility(View.INVISIBLE);
                    xz_cf_x3.setVisibility(View.INVISIBLE);
                    xz_cf_x4.setVisibility(View.INVISIBLE);
                    xz_cf_x5.setVisibility(View.INVISIBLE);

                    xz2_cf_x1.setVisibility(View.VISIBLE);
                    xz2_cf_x2.setVisibility(View.INVISIBLE);
                    xz2_cf_x3.setVisibility(View.INVISIBLE);
                    xz2_cf_x4.setVisibility(View.INVISIBLE);
                    xz2_cf_x5.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    xz_cf_x1.setVisibility(View.VISIBLE);
                    xz_cf_x2.setVisibility(View.VISIBLE);
                    xz_cf_x3.setVisibility(View.INVISIBLE);
                    xz_cf_x4.setVisibility(View.INVISIBLE);
                    xz_cf_x5.setVisibility(View.INVISIBLE);

                    xz2_cf_x1.setVisibility(View.VISIBLE);
                    xz2_cf_x2.setVisibility(View.VISIBLE);
                    xz2_cf_x3.setVisibility(View.INVISIBLE);
                    xz2_cf_x4.setVisibility(View.INVISIBLE);
                    xz2_cf_x5.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    xz_cf_x1.setVisibility(View.VISIBLE);
                    xz_cf_x2.setVisibility(View.VISIBLE);
                    xz_cf_x3.setVisibility(View.VISIBLE);
                    xz_cf_x4.setVisibility(View.INVISIBLE);
                    xz_cf_x5.setVisibility(View.INVISIBLE);

                    xz2_cf_x1.setVisibility(View.VISIBLE);
                    xz2_cf_x2.setVisibility(View.VISIBLE);
                    xz2_cf_x3.setVisibility(View.VISIBLE);
                    xz2_cf_x4.setVisibility(View.INVISIBLE);
                    xz2_cf_x5.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    xz_cf_x1.setVisibility(View.VISIBLE);
                    xz_cf_x2.setVisibility(View.VISIBLE);
                    xz_cf_x3.setVisibility(View.VISIBLE);
                    xz_cf_x4.setVisibility(View.VISIBLE);
                    xz_cf_x5.setVisibility(View.INVISIBLE);

                    xz2_cf_x1.setVisibility(View.VISIBLE);
                    xz2_cf_x2.setVisibility(View.VISIBLE);
                    xz2_cf_x3.setVisibility(View.VISIBLE);
                    xz2_cf_x4.setVisibility(View.VISIBLE);
                    xz2_cf_x5.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    xz_cf_x1.setVisibility(View.VISIBLE);
                    xz_cf_x2.setVisibility(View.VISIBLE);
                    xz_cf_x3.setVisibility(View.VISIBLE);
                    xz_cf_x4.setVisibility(View.VISIBLE);
                    xz_cf_x5.setVisibility(View.VISIBLE);

                    xz2_cf_x1.setVisibility(View.VISIBLE);
                    xz2_cf_x2.setVisibility(View.VISIBLE);
                    xz2_cf_x3.setVisibility(View.VISIBLE);
                    xz2_cf_x4.setVisibility(View.VISIBLE);
                    xz2_cf_x5.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
