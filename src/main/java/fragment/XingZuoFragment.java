/*
 * Shows horoscope data for the user's own sign and eleven other signs, lets the user switch sign
 * and time range, and offers a link share. getxz posts the stored uid, fills list_my, list_all and
 * list_xz from the reply, and draws the own sign's daily data through sz_my. A row picked in the
 * sign popup goes through Ysgb, which sets ismy and pop and redraws through sz_my or sz_all. The
 * five tab listeners read the same ismy and pop to choose their source entry. The share button
 * opens a second popup whose rows hand a link to the social SDK, and onActivityResult forwards
 * results to that SDK.
 */
package fragment;
import adapter.AddColorAdapter;
import adapter.XzQtAdapter;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragMent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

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
import net.PopupWindowHelper;
import net.StatusBarUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Zodiac screen. Wires up the views, the share menu and the tab buttons, and fills the
 * displayed values for today, tomorrow, the week, the month and the year.
 *
 * Shows the user's daily horoscope. Each rating (summary, health, money) is drawn twice, once with
 * the xz_ star row and once with the xz2_ star row, and both rows are always set to the same
 * count.
 *
 * Screen for one star sign's daily fortune. Most values are written twice, to a first copy and a
 * second copy of the same field (xz_ and xz2_ stars, xzys_colo and xzys_colo2, xzys_wzms and
 * xzys_wzms2). Both copies must be kept in step when fields are added or changed.
 */
public class XingZuoFragment extends BaseFragMent implements View.OnClickListener {

    /**
     * popView and popupWindowHelper are built once in initview. sharePopView and sharePopupHelper
     * are replaced on every share-button click.
     */
    private View popView;
    /**
     * Created once in initview around popView and reused for every opening. onClick shows it under
     * xz_xzgd with showAsDropDown, and Ysgb(0, …) dismisses it 200 ms after a row is picked.
     * Because the helper outlives each opening, the RecyclerView inside popView gets a fresh
     * adapter each time the popup opens, not when the helper is built.
     */
    private PopupWindowHelper popupWindowHelper;

    /**
     * Log tag for shareListener's three log calls. The other log calls in this class pass the same
     * text as a literal, so all messages from this screen can be filtered together. Changing this
     * constant does not change those literals.
     */
    private static final String TAG = "星座";
    /**
     * xz_dj_zt, xz_dj_jt, xz_dj_bz, xz_dj_by, xz_dj_bn: the five tab labels, in order: today,
     * tomorrow, this week, this month, this year. Each has its own click handler in initview.
     * xzys_wzms2: receives the daily presummary. It is cleared or replaced by the week, month and
     * year tabs.
     * xzys_wzms: receives the same daily presummary as xzys_wzms2, but only the daily tabs write it.
     */
    private TextView xz_dj_zt, xz_dj_bz, xz_dj_jt, xz_dj_bn, xz_dj_by, xzys_jrystxt, xzys_xysz2, xzys_syys, xzys_colo, xzys_colo2, xzys_wzms, xzys_wzms2, xzys_jkys, xzys_aqms, xzys_jqzs, xzys_lucknumber, xzys_lucknum, xz_aq_nmb, xz_h_ap;
    /**
     * xz_img_zt, xz_img_jt, xz_img_bz, xz_img_by and xz_img_bn are markers under the five tab
     * labels. Each tab listener makes its own marker VISIBLE and the other four INVISIBLE, so one
     * marker shows at a time once a tab has been tapped. xzys_xzimg is the sign picture; Glide
     * loads a mipmap into it, chosen by the star name of the entry being shown.
     */
    private ImageView xz_img_zt, xzys_xzimg, xz_img_jt, xz_img_bn, xz_img_by, xz_img_bz;
    /**
     * Lucky-number label. It gets a fixed text prefix followed by getNumber() of the daily entry
     * shown. sz_my, sz_all and the today and tomorrow tabs write it; the week, month and year tabs
     * leave it as it was.
     */
    private TextView spxz_jrys_txt_xysz;
    /**
     * Summary percentage label, filled with getSummary() followed by "0%". For a summary of 4 the
     * text reads 40%, the same rating that lights four stars in the xz_zh and xz2_zh rows.
     */
    private TextView spxz_jrys_txt_num;
    /**
     * Receives getStar() of the daily entry shown. The same getStar() value picks the picture for
     * xzys_xzimg, so this text and the picture come from one field of one entry.
     */
    private TextView spxz_name;
    /**
     * Sign names in display order. Index 0 is the user's own sign from getMy(), followed by the 11
     * names from getAll(), so a full load holds 12 entries.
     *
     * Backs the popup list of signs. The same instance is handed to every adapter built in
     * onClick.
     */
    private List<String> list_xz = new ArrayList<>();
    /**
     * Entry pop of list_all is read whenever list_my is not used. If list_all is non-empty it must
     * hold more than pop entries, or get(pop) throws IndexOutOfBoundsException. An empty list_all
     * leaves every tab's content untouched.
     *
     * The 11 other signs from getAll(). sz_all reads from here with a 1-based position.
     */
    private List<XzEntitry.DataDTO.AllDTO> list_all = new ArrayList<>();
    /**
     * The handlers read only element 0 of list_my; any further entries are never displayed.
     *
     * Holds at most one entry, the user's own sign. It is wrapped in a list only to pass it to
     * sz_my.
     */
    private List<XzEntitry.DataDTO.MyDTO> list_my = new ArrayList<>();
    /**
     * Holds the helper of the share menu opened most recently. It is a field, not a local, so that
     * the runnable posted by Ysgb(1, …) can still reach it 200 ms later, after the touch handler
     * that scheduled the dismissal has returned.
     */
    private PopupWindowHelper sharePopupHelper;
    /**
     * Inflated from R.layout.share_xml on every share-button tap. The five share rows are looked
     * up inside this view, so the touch listeners set in initview belong to the menu that was just
     * shown.
     */
    private View sharePopView;
    /**
     * Name of the sign currently displayed. sz_my, sz_all and the today and tomorrow tabs write it
     * from the entry's getAstroname(); Ysgb writes it from list_xz. For a list_all pick both
     * sources give the same text, because getxz builds list_xz from the same entries it adds to
     * list_all.
     */
    private TextView dqxz_txt;
    /**
     * Last reply parsed in getxz's onNext. It is kept as a field, but the rest of the class reads
     * the three lists built from it, not this object.
     */
    private XzEntitry xzEntitry;
    /**
     * True while the user's own constellation is shown, and false after another one is picked.
     *
     * ismy is a boxed Boolean and is unboxed in each tab's "ismy && ..." test, so a null value
     * there throws NullPointerException. It starts true, so list_my is used first. An empty
     * list_my still falls through to list_all even while ismy is true.
     */
    private Boolean ismy = true;
    /**
     * xz_backback closes the host activity when tapped. xz_szgd is looked up in initview, but no
     * listener or other use of it appears in this class.
     */
    private RelativeLayout xz_backback, xz_szgd;
    /**
     * Share button. Its listener in initview builds the link media, inflates a new share menu and
     * shows it from the bottom, anchored on this button.
     */
    private ImageView xingzuo_share;
    /**
     * Opens the sign popup. initview registers the fragment itself as its click listener, so its
     * taps arrive in this class's onClick, which switches on the view id.
     */
    private ImageView xz_xzgd;
    //综合、健康、财富的星级
    private ImageView xz_zh_x1, xz_zh_x2, xz_zh_x3, xz_zh_x4, xz_zh_x5;
    /**
     * A rating n from 0 to 5 sets stars x1 to xn VISIBLE and the others INVISIBLE, so hidden stars
     * keep their space and the row does not shift. For example, a health rating of 2 shows
     * xz_jk_x1 and xz_jk_x2 and hides x3 to x5. A value outside 0 to 5 matches no case, and the
     * stars of that row keep their previous visibility.
     */
    private ImageView xz2_zh_x1, xz2_zh_x2, xz2_zh_x3, xz2_zh_x4, xz2_zh_x5;
    private ImageView xz_cf_x1, xz_cf_x2, xz_cf_x3, xz_cf_x4, xz_cf_x5;
    private ImageView xz2_cf_x1, xz2_cf_x2, xz2_cf_x3, xz2_cf_x4, xz2_cf_x5;
    private ImageView xz_jk_x1, xz_jk_x2, xz_jk_x3, xz_jk_x4, xz_jk_x5;
    private ImageView xz2_jk_x1, xz2_jk_x2, xz2_jk_x3, xz2_jk_x4, xz2_jk_x5;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment. Ysgb's runnables change views and popups, which requires that thread to be the
     * main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Only written when a constellation other than the user's own is chosen. It then holds
     * position - 1.
     *
     * pop indexes list_all in every tab handler. As an int field it starts at 0 until something
     * assigns it, so by default the first entry of list_all is shown.
     */
    private int pop;

    /**
     * Closes one of the popups after a short delay; for the first popup it also
     * switches to the selected constellation (position 0 is the user's own).
     */
    private void Ysgb(int which, int position) {
        // Both the popup dismissal and the sign switch run 200 ms later, not inside the click or
        // touch callback. The popup therefore stays on screen for that time, which keeps a pressed
        // share row's highlight visible and lets the callback that called Ysgb return before any
        // view changes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // which selects the popup: 0 is the sign list opened from onClick and 1 is the
                // share menu. Any other value posts a runnable that does nothing.
                if (which == 0) {
                    popupWindowHelper.dismiss(getActivity());
                    // Row 0 of the sign list is the user's own sign because getxz adds that name
                    // to list_xz first. This branch reads list_my.get(0), so list_my must hold its
                    // entry; getxz fills list_my in the same reply that fills list_xz, so a row 0
                    // to tap exists only after that reply.
                    if (position == 0) {
                        ismy = true;
                        dqxz_txt.setText(list_my.get(0).getAstroname());
                        sz_my(list_my);
                    } else {
                        // Rows 1 to 11 map to list_all indexes 0 to 10. For example, row 3 sets
                        // pop to 2; sz_all below also reads index position - 1, so the first draw
                        // and later tab taps show the same entry, list_all.get(2).
                        pop = position - 1;
                        ismy = false;
                        // list_xz is indexed by the row itself, not by pop, because its index 0
                        // holds the own sign. Row 3 reads list_xz.get(3), which getxz built from
                        // list_all.get(2).getAstroname().
                        dqxz_txt.setText(list_xz.get(position));
                        // sz_all draws the chosen sign's today data but changes no tab label or
                        // marker, so whichever tab was highlighted before stays highlighted while
                        // today's values are shown.
                        sz_all(list_all, position);
                    }
                } else if (which == 1) {
                    // For the share menu position is not read; callers pass 0 or 6 and both reach
                    // this dismissal alone.
                    sharePopupHelper.dismiss(getActivity());
                }
            }
        }, 200);
    }

    /**
     * One listener instance serves all four share rows. Its callbacks receive the platform but do
     * not branch on it, so each outcome is reported the same way for QQ, QZONE, WEIXIN and
     * WEIXIN_CIRCLE.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A finished share is the one outcome that reaches the user: it is logged and also
            // shown as a long toast.
            Log.d(TAG, "onResult: "+"成功了");
            ToastUtils.showLong("成功了");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Only a fixed debug message is logged; the Throwable t is not passed to the log, and
            // the user sees no toast.
            Log.d(TAG, "onResult: "+"失败了");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // A cancelled share is logged at debug level only and nothing is shown to the user;
            // the menu's dismissal was already scheduled by the row that started the share.
            Log.d(TAG, "onResult: "+"取消了");

        }


    };


    /**
     * Left empty: this screen's data is requested by getxz, which initview calls.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected void initview() {
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),true);
        // Views are found through getActivity().findViewById, which searches the whole activity
        // window. This works only once the fragment's layout is attached to the activity. Each
        // lookup happens once; the listeners set later in this method read these fields when
        // tapped, so the fields must be assigned before any tab or button can be used.
        xz_dj_zt =getActivity().findViewById(R.id.xz_dj_zt);
        xz_dj_jt =getActivity().findViewById(R.id.xz_dj_jt);
        xz_dj_bz =getActivity().findViewById(R.id.xz_dj_bz);
        xz_dj_by =getActivity().findViewById(R.id.xz_dj_by);
        xz_dj_bn =getActivity().findViewById(R.id.xz_dj_bn);

        // Back control; its listener below finishes the activity rather than popping a fragment.
        xz_backback = getActivity().findViewById(R.id.xz_backback);

        // Tab markers in the same order as the labels above. Each tab listener sets all five of
        // them, so all five must resolve here for the tab listeners to work.
        xz_img_zt = getActivity().findViewById(R.id.xz_img_zt);
        xz_img_jt = getActivity().findViewById(R.id.xz_img_jt);
        xz_img_bz = getActivity().findViewById(R.id.xz_img_bz);
        xz_img_by = getActivity().findViewById(R.id.xz_img_by);
        xz_img_bn = getActivity().findViewById(R.id.xz_img_bn);

        // Both presummary views are looked up together because the daily paths write both, while
        // the week, month and year tabs touch xzys_wzms2 alone.
        xzys_wzms2 = getActivity().findViewById(R.id.xzys_wzms2);
        xzys_wzms = getActivity().findViewById(R.id.xzys_wzms);

        // Looked up here and not used again in this class.
        xz_szgd = getActivity().findViewById(R.id.xz_szgd);
        xz_xzgd = getActivity().findViewById(R.id.xz_xzgd);
        // The fragment itself is the listener, so the tap lands in onClick, which matches
        // R.id.xz_xzgd to open the sign popup. The other clickable views in this method get
        // anonymous listeners instead.
        xz_xzgd.setOnClickListener(this);
        dqxz_txt = getActivity().findViewById(R.id.dqxz_txt);  //当前星座名称
        // First colour view; xzys_colo2 below receives the same getColor() text on every daily
        // draw, and the week, month and year tabs change neither.
        xzys_colo = getActivity().findViewById(R.id.xzys_colo);
        // Love percentage view; it and xz_h_ap receive the same getLove() + "0%" text.
        xz_aq_nmb = getActivity().findViewById(R.id.xz_aq_nmb);
        // xzys_lucknumber and xzys_lucknum, looked up a few lines apart, get the same getNumber()
        // value on every daily draw.
        xzys_lucknumber = getActivity().findViewById(R.id.xzys_lucknumber);
        spxz_name = getActivity().findViewById(R.id.spxz_name);
        xzys_lucknum = getActivity().findViewById(R.id.xzys_lucknum);
        // Today or tomorrow summary percentage; the daily draws write it next to spxz_jrys_txt_num
        // with the same text.
        xzys_jrystxt = getActivity().findViewById(R.id.xzys_jrystxt);
        xzys_colo2 = getActivity().findViewById(R.id.xzys_colo2);
        xz_h_ap = getActivity().findViewById(R.id.xz_h_ap);
        xzys_xysz2 = getActivity().findViewById(R.id.xzys_xysz2);
        xzys_xzimg  = getActivity().findViewById(R.id.xzys_xzimg);  //星座图片


        // Thirty star views, five per row: an xz_ and an xz2_ row for each of the zh, jk and cf
        // ratings. The rating switches set each of them directly without a null check, so all
        // thirty must resolve.
        xz_zh_x1 = getActivity().findViewById(R.id.xz_zh_x1);
        xz_zh_x2 = getActivity().findViewById(R.id.xz_zh_x2);
        xz_zh_x3 = getActivity().findViewById(R.id.xz_zh_x3);
        xz_zh_x4 = getActivity().findViewById(R.id.xz_zh_x4);
        xz_zh_x5 = getActivity().findViewById(R.id.xz_zh_x5);
        xz_jk_x1 = getActivity().findViewById(R.id.xz_jk_x1);
        xz_jk_x2 = getActivity().findViewById(R.id.xz_jk_x2);
        xz_jk_x3 = getActivity().findViewById(R.id.xz_jk_x3);
        xz_jk_x4 = getActivity().findViewById(R.id.xz_jk_x4);
        xz_jk_x5 = getActivity().findViewById(R.id.xz_jk_x5);
        xz_cf_x1 = getActivity().findViewById(R.id.xz_cf_x1);
        xz_cf_x2 = getActivity().findViewById(R.id.xz_cf_x2);
        xz_cf_x3 = getActivity().findViewById(R.id.xz_cf_x3);
        xz_cf_x4 = getActivity().findViewById(R.id.xz_cf_x4);
        xz_cf_x5 = getActivity().findViewById(R.id.xz_cf_x5);
        xz2_zh_x1 = getActivity().findViewById(R.id.xz2_zh_x1);
        xz2_zh_x2 = getActivity().findViewById(R.id.xz2_zh_x2);
        xz2_zh_x3 = getActivity().findViewById(R.id.xz2_zh_x3);
        xz2_zh_x4 = getActivity().findViewById(R.id.xz2_zh_x4);
        xz2_zh_x5 = getActivity().findViewById(R.id.xz2_zh_x5);
        xz2_jk_x1 = getActivity().findViewById(R.id.xz2_jk_x1);
        xz2_jk_x2 = getActivity().findViewById(R.id.xz2_jk_x2);
        xz2_jk_x3 = getActivity().findViewById(R.id.xz2_jk_x3);
        xz2_jk_x4 = getActivity().findViewById(R.id.xz2_jk_x4);
        xz2_jk_x5 = getActivity().findViewById(R.id.xz2_jk_x5);
        xz2_cf_x1 = getActivity().findViewById(R.id.xz2_cf_x1);
        xz2_cf_x2 = getActivity().findViewById(R.id.xz2_cf_x2);
        xz2_cf_x3 = getActivity().findViewById(R.id.xz2_cf_x3);
        xz2_cf_x4 = getActivity().findViewById(R.id.xz2_cf_x4);
        xz2_cf_x5 = getActivity().findViewById(R.id.xz2_cf_x5);
        xzys_aqms = getActivity().findViewById(R.id.xzys_aqms);  //爱情描述
        // xzys_syys, xzys_jqzs and xzys_jkys join xzys_aqms as the four description views. Daily
        // draws fill them from the *_jj fields; week, month and year tabs fill them from love,
        // career, money and health texts.
        xzys_syys = getActivity().findViewById(R.id.xzys_syys);
        xzys_jqzs = getActivity().findViewById(R.id.xzys_jqzs);
        xzys_jkys = getActivity().findViewById(R.id.xzys_jkys);

        xingzuo_share = getActivity().findViewById(R.id.xingzuo_share); //分享


        // Both labels are written by sz_my, sz_all and the two daily tabs, never by the week,
        // month or year tabs.
        spxz_jrys_txt_xysz = getActivity().findViewById(R.id.spxz_jrys_txt_xysz);
        spxz_jrys_txt_num = getActivity().findViewById(R.id.spxz_jrys_txt_num);



       //自定义pop
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.popupview,null);
        // The popup view and its helper are made once, before any data arrives. The RecyclerView
        // inside popView is not filled here; onClick attaches an adapter over list_xz at each
        // opening, so the list shows whatever getxz has loaded by then.
        popupWindowHelper = new PopupWindowHelper(popView);

        // shareUrl is captured by the anonymous click listener below. It has to stay effectively
        // final; reassigning it anywhere in this method stops the capture from compiling.
        String shareUrl = "https://share.example/qerl/";

        // The request runs on an io thread and its reply is posted to the main looper by the
        // main-thread scheduler. Because initview looks up and wires views it runs on the main
        // thread, so that reply cannot be handled before initview returns; every listener set up
        // below is in place before sz_my first draws the data.
        getxz();

        // Each tap builds fresh objects: a UMWeb for the link, a new share-menu view and helper,
        // and new touch listeners for its rows. Nothing from an earlier tap is reused.
        xingzuo_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is built from the effectively final shareUrl and captured as web by the
                // four platform-row listeners; one UMWeb instance serves whichever row the user
                // releases on.
                UMWeb web = new UMWeb(shareUrl);
                // Fixed title and description for the shared link; they do not depend on the sign
                // or tab being shown.
                web.setTitle("企鹅日历");
                web.setDescription("一款天气，日历工具");



                // The previous sharePopView and sharePopupHelper are overwritten here, so Ysgb(1,
                // …) afterwards dismisses this newer menu. The layout is inflated with a null
                // parent before being handed to PopupWindowHelper.
                sharePopView = LayoutInflater.from(getActivity()).inflate(R.layout.share_xml, null);
                sharePopupHelper = new PopupWindowHelper(sharePopView);
                // The menu is anchored to the tapped share button. Its rows are looked up
                // afterwards from sharePopView, not from the activity, because they live in the
                // inflated popup layout.
                sharePopupHelper.showFromBottom( view, getActivity());


                // The row ids are resolved inside sharePopView. Mapping: share_qq to QQ, share_qqkj to
                // QZONE, share_weixin to WEIXIN, share_pyq to WEIXIN_CIRCLE. share_qx starts no
                // share.
                RelativeLayout share_qq = sharePopView.findViewById(R.id.share_qq);
                RelativeLayout share_qqkj = sharePopView.findViewById(R.id.share_qqkj);
                RelativeLayout share_weixin = sharePopView.findViewById(R.id.share_weixin);
                RelativeLayout share_pyq = sharePopView.findViewById(R.id.share_pyq);
                RelativeLayout share_qx = sharePopView.findViewById(R.id.share_qx);

                                                         // onTouch is called for every MotionEvent the row
                                                         // receives (down, move, up). The row is highlighted
                                                         // on each, and the rest runs on the up alone, so
                                                         // once per tap. Returning true consumes each event,
                                                         // so the row takes the down and the up reaches it.
                                                         share_qx.setOnTouchListener(new View.OnTouchListener() {
                                                             @Override
                                                             public boolean onTouch(View v, MotionEvent event) {
                                                                 // The row background is set to dj_ys and nothing
                                                                 // here resets it. Because sharePopView is inflated again
                                                                 // on every share-button click, each new menu starts
                                                                 // with the backgrounds from the layout.
                                                                 share_qx.setBackgroundColor(getActivity().getResources().getColor(R.color.dj_ys));
                                                                 if (event.getAction() == MotionEvent.ACTION_UP) {
                                                                     // The cancel row passes 6 as position, but Ysgb does
                                                                     // not read position when which is 1, so this only
                                                                     // dismisses the menu after the 200 ms delay; no
                                                                     // share starts and no analytics event is sent.
                                                                     Ysgb(1,6);
                                                                 }
                                                                 return true;
                                                             }
                                                         });
                                                         // Same per-event rule as the cancel row. The up
                                                         // builds a new ShareAction for QQ and calls share().
                                                         // ym_tj() runs before the share, and Ysgb(1,0) runs
                                                         // after it.
                                                         share_qq.setOnTouchListener(new View.OnTouchListener() {
                                                             @Override
                                                             public boolean onTouch(View v, MotionEvent event) {
                                                                 share_qq.setBackgroundColor(getActivity().getResources().getColor(R.color.dj_ys));
                                                                 if (event.getAction() == MotionEvent.ACTION_UP) {
                                                                     // The analytics event is sent before share(), so the
                                                                     // tap is counted even when the share is later
                                                                     // cancelled or fails; ym_tj puts no platform into
                                                                     // the event.
                                                                     ym_tj();
                                                                     // A new ShareAction is built for each release, with
                                                                     // the host activity as context, the captured web
                                                                     // link and shareListener for the outcome. share() is
                                                                     // called before Ysgb, which only schedules the
                                                                     // dismissal, so the menu is still visible when the
                                                                     // share starts.
                                                                     new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                                                                     Ysgb(1,0);
                                                                 }
                                                                 return true;
                                                             }
                                                         });

                                                         // Same press-and-release pattern as the QQ row, with
                                                         // SHARE_MEDIA.WEIXIN as the target. Each ACTION_UP
                                                         // sends one analytics event, starts one share and
                                                         // schedules one dismissal.
                                                         share_weixin.setOnTouchListener(new View.OnTouchListener() {
                                                             @Override
                                                             public boolean onTouch(View v, MotionEvent event) {
                                                                 share_weixin.setBackgroundColor(getActivity().getResources().getColor(R.color.dj_ys));
                                                                 if (event.getAction() == MotionEvent.ACTION_UP) {
                                                                     ym_tj();
                                                                     new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                                                                     Ysgb(1,0);
                                                                 }
                                                                 return true;
                                                             }
                                                         });

                                                         // QZONE row, handled like the QQ row. Only the
                                                         // SHARE_MEDIA constant differs; the media and the
                                                         // callback are the same objects the other rows use.
                                                         share_qqkj.setOnTouchListener(new View.OnTouchListener() {
                                                             @Override
                                                             public boolean onTouch(View v, MotionEvent event) {
                                                                 share_qqkj.setBackgroundColor(getActivity().getResources().getColor(R.color.dj_ys));
                                                                 if (event.getAction() == MotionEvent.ACTION_UP) {
                                                                     ym_tj();
                                                                     new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                                                                     Ysgb(1,0);
                                                                 }
                                                                 return true;
                                                             }
                                                         });

                                                         // WEIXIN_CIRCLE row, with the same steps as the
                                                         // other platform rows: highlight on every event,
                                                         // then on ACTION_UP the analytics event, the share
                                                         // and the delayed dismissal, in that order.
                                                         share_pyq.setOnTouchListener(new View.OnTouchListener() {
                                                             @Override
                                                             public boolean onTouch(View v, MotionEvent event) {
                                                                 share_pyq.setBackgroundColor(getActivity().getResources().getColor(R.color.dj_ys));
                                                                 if (event.getAction() == MotionEvent.ACTION_UP) {
                                                                     ym_tj();
                                                                     new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                                                                     Ysgb(1,0);
                                                                 }
                                                                 return true;
                                                             }
                                                         });

            }
        });



        // finish() closes the whole host activity, not only this fragment, so the back control
        // leaves the screen that holds the fragment.
        xz_backback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is expected to be non-null here because the tap comes from a view
                // of the attached layout.
                getActivity().finish();
            }
        });


        //今日
        xz_dj_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab listener sets all five labels and all five markers: the tapped tab gets
                // 14 sp text in R.color.xzxzxz and a visible marker, the others 13 sp black text
                // and a hidden marker. Because the full set is written on every tap, one tab looks
                // selected afterwards whichever tab was selected before.
                xz_dj_zt.setTextSize(14);
                xz_dj_jt.setTextSize(13);
                xz_dj_bz.setTextSize(13);
                xz_dj_by.setTextSize(13);
                xz_dj_bn.setTextSize(13);
                xz_dj_zt.setTextColor(getResources().getColor(R.color.xzxzxz));
                xz_dj_jt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bz.setTextColor(getResources().getColor(R.color.black));
                xz_dj_by.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bn.setTextColor(getResources().getColor(R.color.black));
                xz_img_zt.setVisibility(View.VISIBLE);
                xz_img_jt.setVisibility(View.INVISIBLE);
                xz_img_bz.setVisibility(View.INVISIBLE);
                xz_img_by.setVisibility(View.INVISIBLE);
                xz_img_bn.setVisibility(View.INVISIBLE);

                // Source choice shared by all five tabs: the own sign when ismy is true and
                // list_my has its entry, otherwise list_all.get(pop) when list_all has entries.
                // Before getxz's reply both lists are empty and the tap only moves the highlight.
                // After picking row 3 in the sign popup, ismy is false and pop is 2, so this tab
                // shows list_all.get(2).
                if (ismy && list_my.size()!=0){
                    //爱情描述
                    xzys_aqms.setText(list_my.get(0).getToday().getLove_jj());
                    xzys_syys.setText(list_my.get(0).getToday().getSy_jj());
                    xzys_jqzs.setText(list_my.get(0).getToday().getMoney_jj());
                    xzys_jkys.setText(list_my.get(0).getToday().getJk_jj());

                    dqxz_txt.setText(list_my.get(0).getAstroname());              //当前星座名称
                    xzys_colo.setText(list_my.get(0).getToday().getColor());      //星座颜色
                    spxz_name.setText(list_my.get(0).getToday().getStar());
                    // Picks the sign picture by exact match on the star name; a name that matches
                    // none of the twelve cases leaves the previous picture in xzys_xzimg. Unlike
                    // sz_my and sz_all, this path does not check getActivity() for null; it runs
                    // from a tap on a view of the attached layout.
                    switch (list_my.get(0).getToday().getStar()){
                        case "双子座":
                            Glide.with(getActivity()).load(R.mipmap.shuangzione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 1");
                            break;
                        case  "白羊座":
                            Glide.with(getActivity()).load(R.mipmap.baiyangone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 2");

                            break;
                        case  "金牛座":
                            Glide.with(getActivity()).load(R.mipmap.jinniuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 3");

                            break;
                        case  "双鱼座":
                            Glide.with(getActivity()).load(R.mipmap.shuangyuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 4");
                            break;
                        case  "巨蟹座":
                            Glide.with(getActivity()).load(R.mipmap.juxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 5");
                            break;
                        case  "狮子座":
                            Glide.with(getActivity()).load(R.mipmap.shizione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 6");
                            break;
                        case  "处女座":
                            Glide.with(getActivity()).load(R.mipmap.chunvone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 7");
                            break;
                        case  "天秤座":
                            Glide.with(getActivity()).load(R.mipmap.tianchengone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 8");
                            break;
                        case  "天蝎座":
                            Glide.with(getActivity()).load(R.mipmap.tianxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 9");
                            break;
                        case  "射手座":
                            Glide.with(getActivity()).load(R.mipmap.sheshouone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 10");
                            break;
                        case  "摩羯座":
                            Glide.with(getActivity()).load(R.mipmap.nijieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 11");
                            break;
                        case  "水瓶座":
                            Glide.with(getActivity()).load(R.mipmap.shuipone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 12");
                            break;
                    }
                    // Ratings become percentages by appending the text "0%" to the value, not by
                    // arithmetic: a love rating of 7 becomes "70%". The same text is written to
                    // xz_h_ap further down.
                    xz_aq_nmb.setText(list_my.get(0).getToday().getLove() +"0%");
                    // The lucky number goes to four views from this branch: xzys_lucknumber,
                    // xzys_lucknum, spxz_jrys_txt_xysz with its prefix, and xzys_xysz2.
                    xzys_lucknumber.setText(list_my.get(0).getToday().getNumber());
                    xzys_lucknum.setText(list_my.get(0).getToday().getNumber());

                    spxz_jrys_txt_xysz.setText("数字"+list_my.get(0).getToday().getNumber());
                    // Summary percentage for the two summary labels, this one and xzys_jrystxt
                    // below; a summary of 3 gives "30%", matching three stars in each zh row.
                    spxz_jrys_txt_num.setText(list_my.get(0).getToday().getSummary()+"0%");


                    xzys_jrystxt.setText(list_my.get(0).getToday().getSummary()+"0%");
                    // Second colour view, kept equal to xzys_colo above.
                    xzys_colo2.setText(list_my.get(0).getToday().getColor());
                    xz_h_ap.setText(list_my.get(0).getToday().getLove()+"0%");
                    xzys_xysz2.setText(list_my.get(0).getToday().getNumber());

                    // The daily tabs restore xzys_wzms2, which the week tab clears and the month
                    // and year tabs replace, and also set xzys_wzms to the same text.
                    xzys_wzms2.setText(list_my.get(0).getToday().getPresummary());
                    xzys_wzms.setText(list_my.get(0).getToday().getPresummary());

                    xzys_aqms.setText(list_my.get(0).getToday().getLove_jj());
                    xzys_syys.setText(list_my.get(0).getToday().getSy_jj());
                    xzys_jqzs.setText(list_my.get(0).getToday().getMoney_jj());
                    xzys_jkys.setText(list_my.get(0).getToday().getJk_jj());



                    // Summary rating drives the two zh star rows. For example, a summary of 4
                    // shows xz_zh_x1 to x4 and xz2_zh_x1 to x4 and hides both x5 stars. There is
                    // no default case, so an out-of-range summary leaves both rows as they were.
                    switch (list_my.get(0).getToday().getSummary()) {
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
                    // Health rating drives the two jk rows the same way. A rating of 0 hides all
                    // ten jk stars; case 0 is what clears stars left visible by a previous sign or
                    // tab.
                    switch (list_my.get(0).getToday().getHealth()) {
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
                    // Money rating drives the two cf rows. A money rating of 5 is the one case
                    // that shows all ten cf stars.
                    switch (list_my.get(0).getToday().getMoney()) {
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
                }else if (list_all.size()!=0){
                    //爱情描述
                    xzys_aqms.setText(list_all.get(pop).getToday().getLove_jj());
                    // pop must be a valid list_all index here. It starts at 0, and Ysgb sets it
                    // only from rows 1 to 11, giving 0 to 10, which fits the 11 entries getxz
                    // adds; a list_all with fewer than pop + 1 entries would make get(pop) throw.
                    xzys_syys.setText(list_all.get(pop).getToday().getSy_jj());
                    xzys_jqzs.setText(list_all.get(pop).getToday().getMoney_jj());
                    xzys_jkys.setText(list_all.get(pop).getToday().getJk_jj());
                    // The name comes from the entry itself; for pop = 2 it is
                    // list_all.get(2).getAstroname(), the same text Ysgb took from list_xz.get(3).
                    dqxz_txt.setText(list_all.get(pop).getAstroname());              //当前星座名称
                    xzys_colo.setText(list_all.get(pop).getToday().getColor());      //星座颜色
                    spxz_name.setText(list_all.get(pop).getToday().getStar());
                    // Same name-to-picture table as the own-sign branch, applied to
                    // list_all.get(pop); an unmatched name keeps the old picture.
                    switch (list_all.get(pop).getToday().getStar()){
                        case "双子座":
                            Glide.with(getActivity()).load(R.mipmap.shuangzione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 1");
                            break;
                        case  "白羊座":
                            Glide.with(getActivity()).load(R.mipmap.baiyangone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 2");

                            break;
                        case  "金牛座":
                            Glide.with(getActivity()).load(R.mipmap.jinniuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 3");

                            break;
                        case  "双鱼座":
                            Glide.with(getActivity()).load(R.mipmap.shuangyuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 4");
                            break;
                        case  "巨蟹座":
                            Glide.with(getActivity()).load(R.mipmap.juxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 5");
                            break;
                        case  "狮子座":
                            Glide.with(getActivity()).load(R.mipmap.shizione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 6");
                            break;
                        case  "处女座":
                            Glide.with(getActivity()).load(R.mipmap.chunvone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 7");
                            break;
                        case  "天秤座":
                            Glide.with(getActivity()).load(R.mipmap.tianchengone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 8");
                            break;
                        case  "天蝎座":
                            Glide.with(getActivity()).load(R.mipmap.tianxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 9");
                            break;
                        case  "射手座":
                            Glide.with(getActivity()).load(R.mipmap.sheshouone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 10");
                            break;
                        case  "摩羯座":
                            Glide.with(getActivity()).load(R.mipmap.nijieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 11");
                            break;
                        case  "水瓶座":
                            Glide.with(getActivity()).load(R.mipmap.shuipone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 12");
                            break;
                    }
                    // Percent texts for list_all entries follow the same append rule: a love value
                    // of 6 reads "60%" here and in xz_h_ap.
                    xz_aq_nmb.setText(list_all.get(pop).getToday().getLove() +"0%");
                    xzys_lucknumber.setText(list_all.get(pop).getToday().getNumber());
                    xzys_lucknum.setText(list_all.get(pop).getToday().getNumber());
                    spxz_jrys_txt_xysz.setText("数字"+list_all.get(pop).getToday().getNumber());
                    spxz_jrys_txt_num.setText(list_all.get(pop).getToday().getSummary()+"0%");

                    xzys_jrystxt.setText(list_all.get(pop).getToday().getSummary()+"0%");
                    // Second colour view and second lucky-number view get the same values as
                    // xzys_colo and xzys_lucknumber above.
                    xzys_colo2.setText(list_all.get(pop).getToday().getColor());
                    xz_h_ap.setText(list_all.get(pop).getToday().getLove()+"0%");
                    xzys_xysz2.setText(list_all.get(pop).getToday().getNumber());

                    // The chosen sign's presummary goes to both views, replacing whatever the
                    // week, month or year tab left in xzys_wzms2.
                    xzys_wzms2.setText(list_all.get(pop).getToday().getPresummary());
                    xzys_wzms.setText(list_all.get(pop).getToday().getPresummary());

                    //爱情描述
                    xzys_aqms.setText(list_all.get(pop).getToday().getLove_jj());
                    xzys_syys.setText(list_all.get(pop).getToday().getSy_jj());
                    xzys_jqzs.setText(list_all.get(pop).getToday().getMoney_jj());
                    xzys_jkys.setText(list_all.get(pop).getToday().getJk_jj());
                    // Star rows for the chosen sign use the same three switches as the own-sign
                    // branch. For example, summary 2, health 5 and money 0 show two zh stars, five
                    // jk stars and no cf stars in both copies.
                    switch (list_all.get(pop).getToday().getSummary()) {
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
                    switch (list_all.get(pop).getToday().getHealth()) {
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
                    switch (list_all.get(pop).getToday().getMoney()) {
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
        });
        //明天
        xz_dj_jt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tomorrow tab follows the today tab step for step, with getTomorrow() in
                // place of getToday(); only the highlight differs, selecting xz_dj_jt and
                // xz_img_jt.
                xz_dj_zt.setTextSize(13);
                xz_dj_jt.setTextSize(14);
                xz_dj_bz.setTextSize(13);
                xz_dj_by.setTextSize(13);
                xz_dj_bn.setTextSize(13);
                xz_dj_zt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_jt.setTextColor(getResources().getColor(R.color.xzxzxz));
                xz_dj_bz.setTextColor(getResources().getColor(R.color.black));
                xz_dj_by.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bn.setTextColor(getResources().getColor(R.color.black));
                xz_img_zt.setVisibility(View.INVISIBLE);
                xz_img_jt.setVisibility(View.VISIBLE);
                xz_img_bz.setVisibility(View.INVISIBLE);
                xz_img_by.setVisibility(View.INVISIBLE);
                xz_img_bn.setVisibility(View.INVISIBLE);


                // Same source choice as the today tab, so a sign picked in the popup stays
                // selected when moving between tabs.
                if (ismy && list_my.size()!=0){
                    //爱情描述
                    xzys_aqms.setText(list_my.get(0).getTomorrow().getLove_jj());
                    xzys_syys.setText(list_my.get(0).getTomorrow().getSy_jj());
                    xzys_jqzs.setText(list_my.get(0).getTomorrow().getMoney_jj());
                    xzys_jkys.setText(list_my.get(0).getTomorrow().getJk_jj());
                    dqxz_txt.setText(list_my.get(0).getAstroname());              //当前星座名称
                    xzys_colo.setText(list_my.get(0).getTomorrow().getColor());      //星座颜色
                    spxz_name.setText(list_my.get(0).getTomorrow().getStar());
                    // The picture is chosen from getTomorrow().getStar(), read from the tomorrow
                    // object rather than the today one; no default case.
                    switch (list_my.get(0).getTomorrow().getStar()){
                        case "双子座":
                            Glide.with(getActivity()).load(R.mipmap.shuangzione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 1");
                            break;
                        case  "白羊座":
                            Glide.with(getActivity()).load(R.mipmap.baiyangone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 2");

                            break;
                        case  "金牛座":
                            Glide.with(getActivity()).load(R.mipmap.jinniuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 3");

                            break;
                        case  "双鱼座":
                            Glide.with(getActivity()).load(R.mipmap.shuangyuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 4");
                            break;
                        case  "巨蟹座":
                            Glide.with(getActivity()).load(R.mipmap.juxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 5");
                            break;
                        case  "狮子座":
                            Glide.with(getActivity()).load(R.mipmap.shizione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 6");
                            break;
                        case  "处女座":
                            Glide.with(getActivity()).load(R.mipmap.chunvone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 7");
                            break;
                        case  "天秤座":
                            Glide.with(getActivity()).load(R.mipmap.tianchengone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 8");
                            break;
                        case  "天蝎座":
                            Glide.with(getActivity()).load(R.mipmap.tianxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 9");
                            break;
                        case  "射手座":
                            Glide.with(getActivity()).load(R.mipmap.sheshouone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 10");
                            break;
                        case  "摩羯座":
                            Glide.with(getActivity()).load(R.mipmap.nijieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 11");
                            break;
                        case  "水瓶座":
                            Glide.with(getActivity()).load(R.mipmap.shuipone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 12");
                            break;
                    }
                    // Tomorrow's love rating as text, for example 9 becomes "90%", written here
                    // and to xz_h_ap.
                    xz_aq_nmb.setText(list_my.get(0).getTomorrow().getLove() +"0%");
                    xzys_lucknumber.setText(list_my.get(0).getTomorrow().getNumber());
                    xzys_lucknum.setText(list_my.get(0).getTomorrow().getNumber());
                    // xzys_jrystxt receives tomorrow's summary percentage, so on this tab it no
                    // longer shows today's value.
                    xzys_jrystxt.setText(list_my.get(0).getTomorrow().getSummary()+"0%");

                    // Lucky number and summary percentage labels now show tomorrow's values, until
                    // another daily draw replaces them.
                    spxz_jrys_txt_xysz.setText("数字"+list_my.get(0).getTomorrow().getNumber());
                    spxz_jrys_txt_num.setText(list_my.get(0).getTomorrow().getSummary()+"0%");

                    xzys_colo2.setText(list_my.get(0).getTomorrow().getColor());
                    xz_h_ap.setText(list_my.get(0).getTomorrow().getLove()+"0%");
                    xzys_xysz2.setText(list_my.get(0).getTomorrow().getNumber());

                    // Tomorrow's presummary replaces what the week, month or year tab left in
                    // xzys_wzms2, and also fills xzys_wzms.
                    xzys_wzms2.setText(list_my.get(0).getTomorrow().getPresummary());
                    xzys_wzms.setText(list_my.get(0).getTomorrow().getPresummary());

                    xzys_aqms.setText(list_my.get(0).getTomorrow().getLove_jj());
                    xzys_syys.setText(list_my.get(0).getTomorrow().getSy_jj());
                    xzys_jqzs.setText(list_my.get(0).getTomorrow().getMoney_jj());
                    xzys_jkys.setText(list_my.get(0).getTomorrow().getJk_jj());


                    // Star switches read tomorrow's ratings; with a summary of 1 only xz_zh_x1 and
                    // xz2_zh_x1 show.
                    switch (list_my.get(0).getTomorrow().getSummary()) {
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
                    // Tomorrow's health rating, same mapping to the two jk rows; for example 3
                    // shows x1 to x3 in both.
                    switch (list_my.get(0).getTomorrow().getHealth()) {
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
                    // Tomorrow's money rating, same mapping to the two cf rows.
                    switch (list_my.get(0).getTomorrow().getMoney()) {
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
                }else if (list_all.size() != 0){
                    // Fallback to list_all.get(pop).getTomorrow(); pop follows the same range rule
                    // as in the today tab.
                    xzys_aqms.setText(list_all.get(pop).getTomorrow().getLove_jj());
                    xzys_syys.setText(list_all.get(pop).getTomorrow().getSy_jj());
                    xzys_jqzs.setText(list_all.get(pop).getTomorrow().getMoney_jj());
                    xzys_jkys.setText(list_all.get(pop).getTomorrow().getJk_jj());
                    dqxz_txt.setText(list_all.get(pop).getAstroname());              //当前星座名称
                    xzys_colo.setText(list_all.get(pop).getTomorrow().getColor());      //星座颜色
                    spxz_name.setText(list_all.get(pop).getTomorrow().getStar());
                    // Picture from the chosen sign's tomorrow star name; an unmatched name keeps
                    // the previous picture.
                    switch (list_all.get(pop).getTomorrow().getStar()){
                        case "双子座":
                            Glide.with(getActivity()).load(R.mipmap.shuangzione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 1");
                            break;
                        case  "白羊座":
                            Glide.with(getActivity()).load(R.mipmap.baiyangone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 2");

                            break;
                        case  "金牛座":
                            Glide.with(getActivity()).load(R.mipmap.jinniuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 3");

                            break;
                        case  "双鱼座":
                            Glide.with(getActivity()).load(R.mipmap.shuangyuone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 4");
                            break;
                        case  "巨蟹座":
                            Glide.with(getActivity()).load(R.mipmap.juxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 5");
                            break;
                        case  "狮子座":
                            Glide.with(getActivity()).load(R.mipmap.shizione).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 6");
                            break;
                        case  "处女座":
                            Glide.with(getActivity()).load(R.mipmap.chunvone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 7");
                            break;
                        case  "天秤座":
                            Glide.with(getActivity()).load(R.mipmap.tianchengone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 8");
                            break;
                        case  "天蝎座":
                            Glide.with(getActivity()).load(R.mipmap.tianxieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 9");
                            break;
                        case  "射手座":
                            Glide.with(getActivity()).load(R.mipmap.sheshouone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 10");
                            break;
                        case  "摩羯座":
                            Glide.with(getActivity()).load(R.mipmap.nijieone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 11");
                            break;
                        case  "水瓶座":
                            Glide.with(getActivity()).load(R.mipmap.shuipone).into(xzys_xzimg);
                            Log.d("星座","星座匹配: 12");
                            break;
                    }
                    // Tomorrow's values for the chosen sign, using the same append rule: love 4
                    // reads "40%".
                    xz_aq_nmb.setText(list_all.get(pop).getTomorrow().getLove() +"0%");
                    xzys_lucknumber.setText(list_all.get(pop).getTomorrow().getNumber());
                    xzys_lucknum.setText(list_all.get(pop).getTomorrow().getNumber());
                    xzys_jrystxt.setText(list_all.get(pop).getTomorrow().getSummary()+"0%");
                    spxz_jrys_txt_xysz.setText("数字"+list_all.get(pop).getTomorrow().getNumber());
                    spxz_jrys_txt_num.setText(list_all.get(pop).getTomorrow().getSummary()+"0%");

                    xzys_colo2.setText(list_all.get(pop).getTomorrow().getColor());
                    xz_h_ap.setText(list_all.get(pop).getTomorrow().getLove()+"0%");
                    xzys_xysz2.setText(list_all.get(pop).getTomorrow().getNumber());

                    // Both presummary views take the chosen sign's tomorrow text.
                    xzys_wzms2.setText(list_all.get(pop).getTomorrow().getPresummary());
                    xzys_wzms.setText(list_all.get(pop).getTomorrow().getPresummary());

                    xzys_aqms.setText(list_all.get(pop).getTomorrow().getLove_jj());
                    xzys_syys.setText(list_all.get(pop).getTomorrow().getSy_jj());
                    xzys_jqzs.setText(list_all.get(pop).getTomorrow().getMoney_jj());
                    xzys_jkys.setText(list_all.get(pop).getTomorrow().getJk_jj());
                    // Star rows from the chosen sign's tomorrow ratings; for example, a summary of
                    // 3 shows x1 to x3 in both zh rows and hides x4 and x5.
                    switch (list_all.get(pop).getTomorrow().getSummary()) {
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
                    // Chosen sign's tomorrow health rating, same jk mapping.
                    switch (list_all.get(pop).getTomorrow().getHealth()) {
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
                    // Chosen sign's tomorrow money rating, same cf mapping.
                    switch (list_all.get(pop).getTomorrow().getMoney()) {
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
        });

        //本周
        xz_dj_bz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The week tab fills only the four description views and clears xzys_wzms2.
                // Percentages, lucky numbers, colours, the picture, xzys_wzms and the star rows
                // keep whatever the last daily draw put there.
                xz_dj_zt.setTextSize(13);
                xz_dj_jt.setTextSize(13);
                xz_dj_bz.setTextSize(14);
                xz_dj_by.setTextSize(13);
                xz_dj_bn.setTextSize(13);
                xz_dj_zt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_jt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bz.setTextColor(getResources().getColor(R.color.xzxzxz));
                xz_dj_by.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bn.setTextColor(getResources().getColor(R.color.black));
                xz_img_zt.setVisibility(View.INVISIBLE);
                xz_img_jt.setVisibility(View.INVISIBLE);
                xz_img_bz.setVisibility(View.VISIBLE);
                xz_img_by.setVisibility(View.INVISIBLE);
                xz_img_bn.setVisibility(View.INVISIBLE);

                // Same source choice as the daily tabs, but the week object supplies love, career,
                // money and health texts instead of the *_jj fields.
                if (ismy && list_my.size()!=0){
                    //爱情描述
                    xzys_aqms.setText(list_my.get(0).getWeek().getLove());
                    xzys_syys.setText(list_my.get(0).getWeek().getCareer());
                    xzys_jqzs.setText(list_my.get(0).getWeek().getMoney());
                    xzys_jkys.setText(list_my.get(0).getWeek().getHealth());

                    // The week tab writes no summary, so the daily presummary is removed from this
                    // view; the month and year tabs put their own summary here instead.
                    xzys_wzms2.setText("");
                }else if (list_all.size()!=0){
                    //爱情描述
                    xzys_aqms.setText(list_all.get(pop).getWeek().getLove());
                    // list_all path: the same four week texts, read from list_all.get(pop).
                    xzys_syys.setText(list_all.get(pop).getWeek().getCareer());
                    xzys_jqzs.setText(list_all.get(pop).getWeek().getMoney());
                    xzys_jkys.setText(list_all.get(pop).getWeek().getHealth());
                    // Cleared on this path too, so both branches leave xzys_wzms2 empty on the
                    // week tab.
                    xzys_wzms2.setText("");
                }
                
            }
        });

        //本月
        xz_dj_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month tab: same highlight pattern with xz_dj_by selected, then four month texts
                // and the month summary.
                xz_dj_zt.setTextSize(13);
                xz_dj_jt.setTextSize(13);
                xz_dj_bz.setTextSize(13);
                xz_dj_by.setTextSize(14);
                xz_dj_bn.setTextSize(13);
                xz_dj_zt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_jt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bz.setTextColor(getResources().getColor(R.color.black));
                xz_dj_by.setTextColor(getResources().getColor(R.color.xzxzxz));
                xz_dj_bn.setTextColor(getResources().getColor(R.color.black));
                xz_img_zt.setVisibility(View.INVISIBLE);
                xz_img_jt.setVisibility(View.INVISIBLE);
                xz_img_bz.setVisibility(View.INVISIBLE);
                xz_img_by.setVisibility(View.VISIBLE);
                xz_img_bn.setVisibility(View.INVISIBLE);

                if (ismy && list_my.size()!=0){
                    // The empty write is overwritten by the month summary at the end of this
                    // branch, so the view ends with getMonth().getSummary().
                    xzys_wzms2.setText("");
                    //爱情描述
                    xzys_aqms.setText(list_my.get(0).getMonth().getLove());
                    xzys_syys.setText(list_my.get(0).getMonth().getCareer());
                    xzys_jqzs.setText(list_my.get(0).getMonth().getMoney());
                    xzys_jkys.setText(list_my.get(0).getMonth().getHealth());

                    // The month summary replaces the daily presummary in xzys_wzms2; xzys_wzms
                    // keeps the daily text and the star rows keep the daily ratings.
                    xzys_wzms2.setText(list_my.get(0).getMonth().getSummary());
                }else if (list_all.size()!=0){
                    // list_all path of the month tab, in the same order: clear, four texts, then
                    // the summary.
                    xzys_wzms2.setText("");
                    xzys_aqms.setText(list_all.get(pop).getMonth().getLove());
                    xzys_syys.setText(list_all.get(pop).getMonth().getCareer());
                    xzys_jqzs.setText(list_all.get(pop).getMonth().getMoney());
                    xzys_jkys.setText(list_all.get(pop).getMonth().getHealth());
                    // Same final state for list_all.get(pop): xzys_wzms2 ends with that sign's
                    // month summary.
                    xzys_wzms2.setText(list_all.get(pop).getMonth().getSummary());
                }

            }
        });

        //本年
        xz_dj_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Year tab: same highlight pattern with xz_dj_bn selected. Three description views
                // get year texts, xzys_jkys is emptied and xzys_wzms2 gets the year summary.
                xz_dj_zt.setTextSize(13);
                xz_dj_jt.setTextSize(13);
                xz_dj_bz.setTextSize(13);
                xz_dj_by.setTextSize(13);
                xz_dj_bn.setTextSize(14);
                xz_dj_zt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_jt.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bz.setTextColor(getResources().getColor(R.color.black));
                xz_dj_by.setTextColor(getResources().getColor(R.color.black));
                xz_dj_bn.setTextColor(getResources().getColor(R.color.xzxzxz));
                xz_img_zt.setVisibility(View.INVISIBLE);
                xz_img_jt.setVisibility(View.INVISIBLE);
                xz_img_bz.setVisibility(View.INVISIBLE);
                xz_img_by.setVisibility(View.INVISIBLE);
                xz_img_bn.setVisibility(View.VISIBLE);

                // Own-sign path reads getYear() from list_my.get(0).
                if (ismy && list_my.size()!=0){
                    xzys_wzms2.setText("");
                    //爱情描述
                    xzys_aqms.setText(list_my.get(0).getYear().getLove());
                    xzys_syys.setText(list_my.get(0).getYear().getCareer());
                    xzys_jqzs.setText(list_my.get(0).getYear().getMoney());
                    // The health view is emptied on the year tab; the year fields read here are
                    // love, career, money and summary.
                    xzys_jkys.setText("");

                    xzys_wzms2.setText(list_my.get(0).getYear().getSummary());
                }else if (list_all.size()!=0){
                    // list_all path of the year tab, writing the same views in the same order.
                    xzys_wzms2.setText("");
                    xzys_aqms.setText(list_all.get(pop).getYear().getLove());
                    xzys_syys.setText(list_all.get(pop).getYear().getCareer());
                    xzys_jqzs.setText(list_all.get(pop).getYear().getMoney());
                    // As in the own-sign path, the health view is emptied rather than filled.
                    xzys_jkys.setText("");
                    xzys_wzms2.setText(list_all.get(pop).getYear().getSummary());
                }

            }
        });






    }

    /**
     * Reports one custom analytics event named share_click with a single attribute
     * share_click=click. It carries no platform, so the event counts taps on any of the four
     * platform rows; the cancel row does not call it.
     */
    private void ym_tj(){
        Map<String,Object> shareClick = new HashMap<>();
        shareClick.put("share_click","click");
        MobclickAgent.onEventObject(getContext(),"share_click",shareClick);
    }


    /**
     * Fetches the horoscope data and rebuilds the three lists from the reply. The reply is handled
     * on the main thread, where it clears and refills the lists and draws the own sign through
     * sz_my.
     */
    private void getxz(){
        Map<String, RequestBody> map = new HashMap<>();
        // The uid is read from SPUtils' default store and sent as a form-data part named uid, the
        // single part in the map.
        map.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
        // subscribeOn(io) moves the call off the main thread, and observeOn(mainThread) brings
        // onNext, onError and onComplete back to it, which the list and view updates below depend
        // on.
        OkHttp.getInstance().api.get_xz(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // The Disposable is not kept, so nothing in this class cancels the request; a
                    // late reply still runs onNext, and sz_my checks getActivity() before each
                    // picture load.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The API returns Object, so the reply is checked for XzEntitry; any other
                        // type is logged with tag MTY and the lists stay as they were.
                        if (o instanceof XzEntitry) {
                            xzEntitry = (XzEntitry) o;
                            // Only code 200 refreshes the lists and the screen; any other code is
                            // logged and the views keep their earlier content.
                            if (xzEntitry.getCode() == 200) {
                                Log.d("星座", "onNext: 星座请求成功");
                                // All three lists are cleared before refilling, so a repeated load
                                // does not duplicate entries. The clear empties the same list_xz
                                // instance that a popup adapter built in onClick holds.
                                list_all.clear();
                                list_my.clear();
                                list_xz.clear();

                                // The own sign goes first in both list_xz and list_my, which is
                                // what makes sign-popup row 0 mean the user's own sign.
                                list_xz.add(xzEntitry.getData().getMy().getAstroname());
                                list_my.add(xzEntitry.getData().getMy());

                                // Copies exactly eleven entries, indexes 0 to 10, from getAll();
                                // the reply must hold at least eleven or get(i) throws, and
                                // entries past the eleventh are not shown. Afterwards list_all has
                                // 11 entries and list_xz 12, so popup row r for r from 1 to 11
                                // names list_all.get(r - 1).
                                for (int i = 0; i < 11;i++){
                                    list_all.add(xzEntitry.getData().getAll().get(i));
                                    list_xz.add(xzEntitry.getData().getAll().get(i).getAstroname());
                                }
                                // First draw of the reply: the own sign's today data. ismy and pop
                                // are not changed here.
                                sz_my(list_my);

                            } else {
                                // A reply with another code leaves all three lists as they were,
                                // so on the first load they stay empty and the tabs only move
                                // their highlight.
                                Log.d("星座", "onNext: 星座请求失败");
                            }
                        } else {
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    // Network and parsing errors end here with no log and no change, leaving the
                    // lists and views as they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills every horoscope view from entry position of listxz. position is 1-based and must be
     * between 1 and listxz.size(). For example, position = 1 reads index 0.
     */
    private void sz_all(List<XzEntitry.DataDTO.AllDTO> listxz,int position) {
        // The size check is the one guard; Ysgb passes popup rows 1 to 11 here, which read indexes
        // 0 to 10 of the 11 entries getxz adds.
        if (listxz.size() != 0) {
            // Every value comes from listxz.get(position - 1).getToday(), so a pick from the popup
            // shows today's data for that sign whichever tab is highlighted.
            dqxz_txt.setText(listxz.get(position - 1).getAstroname());
            xzys_colo.setText(listxz.get(position - 1).getToday().getColor());
            spxz_name.setText(listxz.get(position - 1).getToday().getStar());

            // Name-to-picture table with a case order that differs from the tab listeners but maps
            // each name to the same mipmap; no default, so an unknown name keeps the old picture.
            switch (listxz.get(position - 1).getToday().getStar()) {
                case "白羊座":
                    // getActivity() can be null when this runs from Ysgb's delayed runnable after
                    // the fragment has left its activity; the check skips the picture load alone,
                    // and the text updates still run.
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

            // Same append rule as elsewhere: love 5 gives "50%".
            xz_aq_nmb.setText(listxz.get(position - 1).getToday().getLove() + "0%");
            // The lucky number goes to xzys_lucknumber, xzys_lucknum, the prefixed
            // spxz_jrys_txt_xysz and xzys_xysz2, as on the daily tabs.
            xzys_lucknumber.setText(listxz.get(position - 1).getToday().getNumber());
            xzys_lucknum.setText(listxz.get(position - 1).getToday().getNumber());
            xzys_jrystxt.setText(listxz.get(position - 1).getToday().getSummary() + "0%");


            spxz_jrys_txt_xysz.setText("数字" + listxz.get(position - 1).getToday().getNumber());
            spxz_jrys_txt_num.setText(listxz.get(position - 1).getToday().getSummary() + "0%");

            // Second colour, love and lucky-number views, kept equal to their first copies.
            xzys_colo2.setText(listxz.get(position - 1).getToday().getColor());
            xz_h_ap.setText(listxz.get(position - 1).getToday().getLove() + "0%");
            xzys_xysz2.setText(listxz.get(position - 1).getToday().getNumber());

            // sz_all writes the presummary to both views, so picking a sign while the month tab is
            // highlighted replaces the month summary in xzys_wzms2 with today's presummary.
            xzys_wzms2.setText(listxz.get(position - 1).getToday().getPresummary());

            xzys_wzms.setText(listxz.get(position - 1).getToday().getPresummary());
            // The four description views get today's *_jj texts, replacing any week, month or year
            // texts the highlighted tab had shown.
            xzys_aqms.setText(listxz.get(position - 1).getToday().getLove_jj());
            xzys_syys.setText(listxz.get(position - 1).getToday().getSy_jj());
            xzys_jqzs.setText(listxz.get(position - 1).getToday().getMoney_jj());
            xzys_jkys.setText(listxz.get(position - 1).getToday().getJk_jj());
            // Summary rating for the chosen sign; for example 0 hides all ten zh stars. No default
            // case.
            switch (listxz.get(position - 1).getToday().getSummary()) {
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
            // Health rating for the chosen sign, mapped onto both jk rows.
            switch (listxz.get(position - 1).getToday().getHealth()) {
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
            // Money rating for the chosen sign, mapped onto both cf rows; for example 1 shows
            // xz_cf_x1 and xz2_cf_x1 alone.
            switch (listxz.get(position - 1).getToday().getMoney()) {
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


    /**
     * 设置数据
     */
    private void sz_my(List<XzEntitry.DataDTO.MyDTO> list) {

        // Draws the own sign's today data from list.get(0); getxz passes list_my, which holds one
        // entry after a successful reply. An empty list leaves every view unchanged.
        if (list.size()!=0){

            // Same set of views that sz_all writes, so switching between the own sign and another
            // sign replaces every daily value.
            dqxz_txt.setText(list.get(0).getAstroname());
            xzys_colo.setText(list.get(0).getToday().getColor());
            spxz_name.setText(list.get(0).getToday().getStar());
            //设置星座
            switch (list.get(0).getToday().getStar()) {
                // Same name-to-picture mapping as sz_all, in another case order; the default case
                // leaves the previous picture.
                case "天秤座":
                    // getActivity() is null-checked because sz_my runs from getxz's reply and from
                    // Ysgb's delayed runnable, either of which may run after the fragment is
                    // detached.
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
            // Lucky number to both lucky-number views, then with its prefix to spxz_jrys_txt_xysz
            // and again to xzys_xysz2.
            xzys_lucknumber.setText(list.get(0).getToday().getNumber());
            xzys_lucknum.setText(list.get(0).getToday().getNumber());
            //设置今日运势
            xzys_jrystxt.setText(list.get(0).getToday().getSummary() + "0%");
            // Summary percentage shown twice, in xzys_jrystxt and here; a summary of 2 gives "20%"
            // and two stars per zh row.
            spxz_jrys_txt_xysz.setText("数字" + list.get(0).getToday().getNumber());
            spxz_jrys_txt_num.setText((list.get(0).getToday().getSummary()) + "0%");
            // Second copies of colour, love percentage and lucky number.
            xzys_colo2.setText(list.get(0).getToday().getColor());
            xz_h_ap.setText((list.get(0).getToday().getLove()) + "0%");
            xzys_xysz2.setText(list.get(0).getToday().getNumber());
            // Today's presummary to both views, the same pair the daily tabs write.
            xzys_wzms2.setText(list.get(0).getToday().getPresummary());

            xzys_wzms.setText(list.get(0).getToday().getPresummary());
            // Today's *_jj texts fill the four description views.
            xzys_aqms.setText(list.get(0).getToday().getLove_jj());
            xzys_syys.setText(list.get(0).getToday().getSy_jj());
            xzys_jqzs.setText(list.get(0).getToday().getMoney_jj());
            xzys_jkys.setText(list.get(0).getToday().getJk_jj());
            //今日
            switch (list.get(0).getToday().getSummary()) {
                // Unlike the tab listeners, these switches have a default case, but it does
                // nothing, so an out-of-range value still leaves the rows unchanged. For example,
                // a summary of 2 shows x1 and x2 in both zh rows.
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
                default:
                    break;
            }

            //健康
            switch (list.get(0).getToday().getHealth()) {
                // Health rating for the own sign; 5 shows all ten jk stars, 0 hides them all.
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

                // Money rating for the own sign, mapped onto both cf rows.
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
        // super is called first, then the result is passed to UMShareAPI so the share SDK can
        // finish platform flows that return through an activity result and report them to
        // shareListener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initlayout() {
        // Layout id handed to the base fragment; initview expects the ids it looks up through the
        // activity to be present once this layout is attached.
        return R.layout.activity_home_xzys;
    }

    @Override
    public void onClick(View v) {
        // Only the xz_xzgd id is handled; any other view routed here falls into default and does
        // nothing. initview registers this fragment as the listener of xz_xzgd alone.
        switch (v.getId()) {
            case R.id.xz_xzgd:
                Log.d("星座", "onClick: " + v);
                // The popup is shown below xz_xzgd before its list is filled; the adapter is
                // attached right after, within the same click.
                popupWindowHelper.showAsDropDown(v);
                // Looked up inside popView, the single view made in initview, so the same
                // RecyclerView is reused at every opening.
                RecyclerView pop_re = popView.findViewById(R.id.pop_re);
                // A new adapter is made at each opening over the shared list_xz, so the rows
                // reflect the list at this moment: 12 names after a full load, none before getxz's
                // reply.
                XzQtAdapter xzAdapter = new XzQtAdapter(getContext(), list_xz);
                pop_re.setAdapter(xzAdapter);
                // Vertical and not reversed, so row 0, the own sign, is at the top.
                pop_re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                xzAdapter.setOnItemClickListener(new AddColorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Log.i("星座选择", "demo: " + position);
                        // The position handed back by the adapter is the list_xz index: 0 for the
                        // own sign, 1 to 11 for list_all entries 0 to 10. Ysgb acts on it after
                        // 200 ms.
                        Ysgb(0, position);
                    }
                });
                break;
            default:
                break;
        }

    }
}
