package fragment;

import adapter.AddColorAdapter;
import adapter.XzQtAdapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragMent;
import com.bumptech.glide.Glide;
import com.stone.Advine.R;
import com.umeng.socialize.UMShareAPI;

import zaltafen.XzEntitry;

import java.util.ArrayList;
import java.util.List;
import net.PopupWindowHelper;

/**
 * Screen for one star sign's daily fortune. Most values are written twice, to a first copy and a
 * second copy of the same field (xz_ and xz2_ stars, xzys_colo and xzys_colo2, xzys_wzms and
 * xzys_wzms2). Both copies must be kept in step when fields are added or changed.
 */
public class XingZuoFragment extends BaseFragMent implements View.OnClickListener {

    private TextView xzys_colo2;
    /**
     * Backs the popup list of signs. The same instance is handed to every adapter built in
     * onClick.
     */
    private List<String> list_xz = new ArrayList<>();
    private View popView;
    private PopupWindowHelper popupWindowHelper;
    private TextView xz_h_ap;
    private TextView xz_aq_nmb;
    private TextView xzys_colo;
    private TextView xzys_lucknum;
    private TextView xzys_jrystxt;
    private TextView dqxz_txt;
    private TextView xzys_lucknumber;
    private TextView spxz_name;
    private TextView spxz_jrys_txt_num;
    private ImageView xzys_xzimg;
    private TextView spxz_jrys_txt_xysz;
    private TextView xzys_xysz2;
    private TextView xzys_wzms2;
    private TextView xzys_wzms;
    private TextView xzys_aqms;
    private TextView xzys_syys;
    private TextView xzys_jqzs;
    private TextView xzys_jkys;
    private ImageView xz_zh_x1;
    private ImageView xz_zh_x2;
    private ImageView xz_zh_x3;
    private ImageView xz_zh_x4;
    private ImageView xz_zh_x5;
    private ImageView xz2_zh_x1;
    private ImageView xz2_zh_x2;
    private ImageView xz2_zh_x3;
    private ImageView xz2_zh_x4;
    private ImageView xz2_zh_x5;
    private ImageView xz_jk_x1, xz_jk_x2, xz_jk_x3, xz_jk_x4, xz_jk_x5;
    private ImageView xz2_jk_x1, xz2_jk_x2, xz2_jk_x3, xz2_jk_x4, xz2_jk_x5;
    private ImageView xz_cf_x1, xz_cf_x2, xz_cf_x3, xz_cf_x4, xz_cf_x5;
    private ImageView xz2_cf_x1, xz2_cf_x2, xz2_cf_x3, xz2_cf_x4, xz2_cf_x5;
    private ImageView xz_xzgd;

    /**
     * 设置数据
     */
    private void sz_my(List<XzEntitry.DataDTO.MyDTO> list) {

        // An empty list returns without touching any view, so the screen keeps whatever the
        // previous call showed. A null list throws here. Only element 0 is ever read; any further
        // elements are ignored.
        if (list.size()!=0){

            dqxz_txt.setText(list.get(0).getAstroname());
            // Color, number and presummary are each written to two views below. A new field of
            // this kind needs both writes to stay consistent.
            xzys_colo.setText(list.get(0).getToday().getColor());
            spxz_name.setText(list.get(0).getToday().getStar());
            //设置星座
            switch (list.get(0).getToday().getStar()) {
                // Switching on a String throws NullPointerException if getStar() returns null. A
                // name that matches no case falls to default, which leaves the previous sign's
                // image in xzys_xzimg instead of clearing it.
                case "天秤座":
                    // getActivity() is null once the fragment is detached, for example when data
                    // arrives after the user has left. The image load is then skipped, but the
                    // text fields around it are still set.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(R.mipmap.tianchengone).into(xzys_xzimg);
                    }
                    Log.d("星座", "星座匹配: 8");
                    break;
                case "白羊座":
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
                default:
                    break;

            }
            //设置星座文字
            xz_aq_nmb.setText((list.get(0).getToday().getLove()) + "0" + "%");
            // The same lucky-number value goes to xzys_lucknumber, xzys_lucknum and xzys_xysz2.
            // spxz_jrys_txt_xysz gets it with the "数字" prefix.
            xzys_lucknumber.setText(list.get(0).getToday().getNumber());
            xzys_lucknum.setText(list.get(0).getToday().getNumber());
            //设置今日运势
            xzys_jrystxt.setText(list.get(0).getToday().getSummary() + "0%");
            spxz_jrys_txt_xysz.setText("数字" + list.get(0).getToday().getNumber());
            // The summary score gets a "0%" appended as text, so a summary of 3 shows "30%" and 5
            // shows "50%". This is string concatenation, not arithmetic, and it matches the text
            // set on xzys_jrystxt.
            spxz_jrys_txt_num.setText((list.get(0).getToday().getSummary()) + "0%");
            xzys_colo2.setText(list.get(0).getToday().getColor());
            // Love is shown the same way as in xz_aq_nmb: a value of 8 becomes "80%". Both views
            // must be built with the same suffix to show the same figure.
            xz_h_ap.setText((list.get(0).getToday().getLove()) + "0%");
            xzys_xysz2.setText(list.get(0).getToday().getNumber());
            xzys_wzms2.setText(list.get(0).getToday().getPresummary());

            xzys_wzms.setText(list.get(0).getToday().getPresummary());
            xzys_aqms.setText(list.get(0).getToday().getLove_jj());
            xzys_syys.setText(list.get(0).getToday().getSy_jj());
            xzys_jqzs.setText(list.get(0).getToday().getMoney_jj());
            xzys_jkys.setText(list.get(0).getToday().getJk_jj());
            //今日
            switch (list.get(0).getToday().getSummary()) {
                // Every case writes all five stars in both rows, not only the ones that change.
                // Without that, a lower score after a higher one would leave stars from the
                // earlier call showing. A score outside 0 to 5 hits default and leaves both rows
                // as they were. INVISIBLE rather than GONE keeps each star's space, so the
                // remaining stars do not shift sideways.
                case 0:
                    xz_zh_x1.setVisibility(View.INVISIBLE);
                    xz_zh_x2.setVisibility(View.INVISIBLE);
                    xz_zh_x3.setVisibility(View.INVISIBLE);
                    xz_zh_x4.setVisibility(View.INVISIBLE);
                    xz_zh_x5.setVisibility(View.INVISIBLE);

                    // The xz2_ row mirrors the xz_ row. Both rows must receive the same visibility
                    // in every case, or the two copies on screen will disagree.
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
                default:
                    break;
            }

            //健康
            switch (list.get(0).getToday().getHealth()) {
                // Health follows the same 0 to 5 star rule as the overall score. Each case sets
                // every star in both rows, and an out-of-range value changes nothing.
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
                default:
                    break;
            }

            //财富
            switch (list.get(0).getToday().getMoney()) {

                // Wealth uses the same 0 to 5 star rule and the same mirrored rows as the two
                // switches above.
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
                default:
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on to UMShareAPI after the normal fragment handling, so the sharing
        // SDK receives results from screens it started through this fragment.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initlayout() {
        // Layout inflated by the base fragment. The view ids bound to the fields above must exist
        // in this layout.
        return R.layout.activity_home_xzys;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the xz_xzgd view is routed here. Clicks from any other view reach default and
            // do nothing.
            case R.id.xz_xzgd:
                Log.d("星座", "onClick: " + v);
                // popupWindowHelper and popView must already be non-null when this click arrives;
                // otherwise this line or the findViewById below throws.
                popupWindowHelper.showAsDropDown(v);
                RecyclerView pop_re = popView.findViewById(R.id.pop_re);
                // A new adapter is built on every click over the same list_xz instance. Changes
                // made to that list before the popup opens show up the next time it opens.
                XzQtAdapter xzAdapter = new XzQtAdapter(getContext(), list_xz);
                pop_re.setAdapter(xzAdapter);
                pop_re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // The listener is typed as AddColorAdapter.OnItemClickListener even though the
                // adapter is an XzQtAdapter. Changing either adapter's listener type breaks this
                // call.
                xzAdapter.setOnItemClickListener(new AddColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        int random = (int) (Math.random() * 10 * 10);
                        Log.i("星座选择", "demo: " + position);
                        // The clicked row position is passed straight through as the second
                        // argument. Its range is therefore that of list_xz's indices.
                        Ysgb(0, position);
                    }
                });
                break;
            default:
                break;
        }

    }
}
