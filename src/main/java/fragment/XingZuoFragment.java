package fragment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import base.BaseFragMent;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import zaltafen.XzEntitry;

import java.util.ArrayList;
import java.util.List;
import net.PopupWindowHelper;

public class XingZuoFragment extends BaseFragMent implements View.OnClickListener {

    private RelativeLayout xz_aaaaa;
    private View popView;
    private PopupWindowHelper popupWindowHelper;

    private static final String TAG = "星座";
    private Spinner texttxet;
    private TextView xz_dj_zt, xz_dj_bz, xz_dj_jt, xz_dj_bn, xz_dj_by, xzys_jrystxt, xzys_xysz2, xzys_syys, xzys_colo, xzys_colo2, xzys_wzms, xzys_wzms2, xzys_jkys, xzys_aqms, xzys_jqzs, xzys_lucknumber, xzys_lucknum, xz_time, xz_aq_nmb, xz_h_ap;
    private ImageView xz_img_zt, xzys_xzimg, xz_img_jt, xz_img_bn, xz_img_by, xz_img_bz;
    private TextView spxz_jrys_txt_xysz;
    private TextView spxz_jrys_txt_num;
    private TextView spxz_name;
    private List<String> list_xz = new ArrayList<>();
    private List<XzEntitry.DataDTO.AllDTO> list_all = new ArrayList<>();
    private List<XzEntitry.DataDTO.MyDTO> list_my = new ArrayList<>();
    private PopupWindowHelper popupWindowHelper1;
    private View popView1;
    private ArrayAdapter<String> adapter;
    private TextView dqxz_txt;
    private XzEntitry xzEntitry;
    private Button xzys_qtxz;
    /**
     * True while the user's own constellation is shown, and false after another one is picked.
     */
    private Boolean ismy = true;
    private RelativeLayout xz_backback, xz_szgd;
    private ImageView xingzuo_share;
    private ImageView xz_xzgd;
    private ImageView xz_zh_x1, xz_zh_x2, xz_zh_x3, xz_zh_x4, xz_zh_x5;
    private ImageView xz2_zh_x1, xz2_zh_x2, xz2_zh_x3, xz2_zh_x4, xz2_zh_x5;
    private ImageView xz_cf_x1, xz_cf_x2, xz_cf_x3, xz_cf_x4, xz_cf_x5;
    private ImageView xz2_cf_x1, xz2_cf_x2, xz2_cf_x3, xz2_cf_x4, xz2_cf_x5;
    private ImageView xz_jk_x1, xz_jk_x2, xz_jk_x3, xz_jk_x4, xz_jk_x5;
    private ImageView xz2_jk_x1, xz2_jk_x2, xz2_jk_x3, xz2_jk_x4, xz2_jk_x5;
    private Handler mHandler = new Handler();
    /**
     * Only written when a constellation other than the user's own is chosen. It then holds
     * position - 1.
     */
    private int pop;

    /**
     * Closes one of the popups after a short delay; for the first popup it also
     * switches to the selected constellation (position 0 is the user's own).
     */
    private void Ysgb(int which, int position) {
        // The switch runs 200 ms later on the handler's thread, not inside the caller. Fields read
        // here reflect their state at that time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (which == 0) {
                    popupWindowHelper.dismiss(getActivity());
                    if (position == 0) {
                        ismy = true;
                        // Requires list_my to hold at least one entry, or get(0) throws.
                        dqxz_txt.setText(list_my.get(0).getAstroname());
                        sz_my(list_my);
                    } else {
                        // pop stores the selection shifted down by one, so the first entry after
                        // the user's own maps to 0. It is left unchanged when position 0 is
                        // picked.
                        pop = position - 1;
                        ismy = false;
                        dqxz_txt.setText(list_xz.get(position));
                        sz_all(list_all, position);
                    }
                } else if (which == 1) {
                    popupWindowHelper1.dismiss(getActivity());
                }
            }
        }, 200);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: "+"成功了");
            ToastUtils.showLong("成功了");

        }

        // Failures and cancels are only logged. Only a successful share shows a toast.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Log.d(TAG, "onResult: "+"失败了");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Log.d(TAG, "onResult: "+"取消了");

        }


    };


    @Override
    protected void loadData() {

    }

}
