/*
 * Shows a profile screen with a login header, today's date plus a lunar-calendar line fetched from
 * the server, and an embedded grid video feed with pull-to-refresh. initview binds the views,
 * mounts the feed widget into user_new_news_frame and starts the calendar request; loadData then
 * wires the settings, back, login and refresh handlers. The header depends on the "uid" value in
 * SPUtils: an empty uid shows the login prompt, otherwise setUserVisibleHint and onResume fetch
 * the user record and fill in the name and avatar. Both network calls run on the io scheduler and
 * deliver to the main thread, where the views are updated.
 */
package fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import base.BaseFragMent;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stone.Advine.R;
import com.wx.wheelview.util.WheelUtils;

import zaltafen.GrxxEntitry;
import zaltafen.Home_HlEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.DPHolder;
import net.OkHttp;
import net.StatusBarUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewshow.LUserActivity;
import viewshow.LoginActivity;

public class NewWjfFragment extends BaseFragMent
{
    /**
     * The feed widget now mounted in user_new_news_frame; initNewsWidget replaces it with a new
     * instance, so it must have run before mIDPWidget.getFragment() is read.
     */
    private IDPWidget mIDPWidget;
    private RelativeLayout usernew_backback,newuser_sz,user_news_login;
    private FrameLayout user_new_news_frame;
    private SmartRefreshLayout news_refreshLayout;
    private ImageView user_news_tx;

    private TextView user_news_lkdl,uer_news_txt_yc,user_news_timer,user_news_nl;
    /**
     * Log tag for the lifecycle and calendar messages; getmygrxx and the unexpected-type branches
     * log under their own literal tags.
     */
    private static String TAG="新我的页面";
    @Override
    protected int initlayout() {

        return R.layout.user_new_layout;
    }

    /**
     * Binds the header views, mounts a new feed and starts the calendar request for today. Lookups
     * go through getActivity().findViewById, which searches the host activity's whole view tree
     * and returns the first match, so these ids must not repeat elsewhere in that activity.
     */
    @Override
    protected void initview() {

        usernew_backback=getActivity().findViewById(R.id.usernew_backback);
        newuser_sz=getActivity().findViewById(R.id.newuser_sz);
        user_news_login=getActivity().findViewById(R.id.user_news_login);
        user_new_news_frame=getActivity().findViewById(R.id.user_new_news_frame);
        news_refreshLayout=getActivity().findViewById(R.id.news_refreshLayout);
        user_news_tx=getActivity().findViewById(R.id.user_news_tx);
        user_news_lkdl=getActivity().findViewById(R.id.user_news_lkdl);
        uer_news_txt_yc=getActivity().findViewById(R.id.uer_news_txt_yc);
        user_news_timer=getActivity().findViewById(R.id.user_news_timer);
        user_news_nl=getActivity().findViewById(R.id.user_news_nl);

        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);

        // initNewsWidget must run first because the transaction reads mIDPWidget.getFragment(),
        // which would throw on a null field; commitAllowingStateLoss lets the commit go through
        // even after the activity state was saved.
        initNewsWidget();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.user_new_news_frame, mIDPWidget.getFragment())
                .commitAllowingStateLoss();

        // One moment is formatted twice: the dash-separated form (four-digit year, two-digit month
        // and day) is sent to gethl, while the 年/月/日 form is only shown in user_news_timer.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");//实例化SimpleDateFormat对象用format对象来接收date对象转换的字符串
        SimpleDateFormat cnf=new SimpleDateFormat("yyyy年MM月dd日");
            Date date=new Date(System.currentTimeMillis());//实例化Date对象，调取系统时间
        Date cn=new Date(System.currentTimeMillis());//实例化Date对象，调取系统时间
        String dateStr = dateFormat.format(date);
        String cndate=cnf.format(cn);
        gethl(dateStr);
        user_news_timer.setText(cndate);
    }

    /**
     * Only attaches listeners; no network work starts here.
     */
    @Override
    protected void loadData() {
        newuser_sz.setOnClickListener(new View.OnClickListener() { //设置
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LUserActivity.class));
            }
        });
        usernew_backback.setOnClickListener(new View.OnClickListener() { //返回
            @Override
            public void onClick(View view) {
                // Needs the host to be an AppCompatActivity holding a BottomNavigationView with id
                // mBottomNav, or the cast or the call on a null view throws; it selects home00 and
                // then also calls setSelectedItemId with 0.
                BottomNavigationView bottomNav = ((AppCompatActivity)getActivity()).findViewById(R.id.mBottomNav);
                bottomNav.setSelectedItemId(R.id.home00);
                bottomNav.setSelectedItemId(0);
            }
        });
        // Acts only when the stored uid is the empty string; a tap from a logged-in user does
        // nothing.
        user_news_login.setOnClickListener(new View.OnClickListener() { //登录
            @Override
            public void onClick(View view) {
                if (SPUtils.getInstance().getString("uid").equals("")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // Builds a brand-new feed widget and swaps its fragment in instead of reloading the old
        // one; finishRefresh(true) runs right after the commit, so the spinner stops before the
        // new feed has loaded anything.
        news_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) { //刷新
                initNewsWidget();
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.user_new_news_frame, mIDPWidget.getFragment())
                        .commitAllowingStateLoss();

                refreshLayout.finishRefresh(true );
            }
        });
    }
    /**
     * Sends the date string as a multipart form part named "date" and writes the reply into
     * user_news_nl; the request runs on the io scheduler and onNext runs on the main thread, so it
     * can touch the view directly.
     */
    private void gethl(String date)
    {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("date", RequestBody.create(MultipartBody.FORM, date));
        OkHttp.getInstance().api.home_hl(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The observer takes Object, so the reply's type is checked before the
                        // cast; any other object is only logged under "MTY".
                        if(o instanceof Home_HlEntitry){
                            Home_HlEntitry home_hlEntitry=(Home_HlEntitry) o;

                            if(home_hlEntitry.getCode()==200){
                                android.util.Log.d(TAG, "onNext: 我的页面黄历请求成功");
                                // Text is "农历" followed by nongli, suici and shengxiao, joined by
                                // single spaces.
                                user_news_nl.setText("农历"+home_hlEntitry.getData().getNongli()+" "+
                                        home_hlEntitry.getData().getSuici()+" "+home_hlEntitry.getData().getShengxiao());

                            }else{
                                android.util.Log.d(TAG, "onNext: 我的页面黄历请求失败");

                            }


                        }
                        else {
                            android.util.Log.d("MTY", "onNext: GG");
                        }
                    }

                    // On failure nothing is logged and user_news_nl keeps its previous text.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Fetches the profile for the stored "uid" and fills the header; both callers reach it only
     * when uid is non-empty.
     */
    private void getmygrxx()
    {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
        OkHttp.getInstance().api.user_getxx(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if(o instanceof GrxxEntitry){
                            GrxxEntitry grxxEntitry=(GrxxEntitry) o;

                            // On code 200 the avatar URL and username are also written to SPUtils
                            // under "my_txtx" and "my_username"; code 0 and any other code only
                            // log the message, leaving the header as it was.
                            if(grxxEntitry.getCode()==200){
                                android.util.Log.d("获取个人信息", "onNext: "+grxxEntitry.getMsg());
                                SPUtils.getInstance().put("my_txtx",grxxEntitry.getData().getHeadimg());
                                user_news_lkdl.setText(grxxEntitry.getData().getUsername());
                                // Glide.with needs a live activity, so the check skips only the
                                // avatar load when detached; the text and SPUtils writes around it
                                // still run.
                                if (getActivity()!=null)
                                Glide.with(getActivity()).load(grxxEntitry.getData().getHeadimg())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_news_tx);
                                SPUtils.getInstance().put("my_username",grxxEntitry.getData().getUsername());
                            }else if(grxxEntitry.getCode()==0){
                                android.util.Log.d("获取个人信息", "onNext: "+grxxEntitry.getMsg());
                            }
                            else{
                                android.util.Log.d("获取个人信息", "onNext: "+grxxEntitry.getMsg());
                            }
                        }
                        else {
                            android.util.Log.d("MTY", "onNext: GG");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Builds a new two-column grid feed through DPHolder and stores it in mIDPWidget, replacing
     * any earlier instance; most callbacks only log through WheelUtils.log, and the item-click
     * callback also writes state.
     */
    private void initNewsWidget() {
        mIDPWidget = DPHolder.getInstance()
                .buildDoubleFeedWidget(DPWidgetGridParams.obtain().listener(new IDPGridListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        WheelUtils.log("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPGridItemClick(Map<String, Object> map) {
                        WheelUtils.log("onDPGridItemClick map = " + map.toString());
                        // For a logged-in user a grid item click stores the fixed strings "7"
                        // under "lq_id" and "5" under "lq_bs"; with an empty uid nothing is
                        // written.
                        if (!SPUtils.getInstance().getString("uid").equals("")){
                            SPUtils.getInstance().put("lq_id","7");
                            SPUtils.getInstance().put("lq_bs","5");

                        }
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {
                        WheelUtils.log("onDPRequestStart");
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        // A null list is ignored; otherwise each entry is logged with its index.
                        if (list == null) {
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            WheelUtils.log("onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                        }
                    }

                    @Override
                    public void onDPRequestFail(int errorCode, String errorMsg, Map<String, Object> map) {
                        // The null check keeps map.toString() from being called on null; code and
                        // message are logged either way.
                        if (map == null) {
                            WheelUtils.log("onDPRequestFail code = " + errorCode + ", msg = " + errorMsg);
                            return;
                        }
                        WheelUtils.log("onDPRequestFail  code = " + errorCode + ", msg = " + errorMsg +
                                ", map = " + map.toString());
                    }

                    @Override
                    public void onDPClientShow(Map<String, Object> map) {
                        WheelUtils.log("onDPClientShow");
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {
                        WheelUtils.log("onDPClickAuthorName map = " + map.toString());
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {
                        WheelUtils.log("onDPClickAvatar map = " + map.toString());
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {
                        WheelUtils.log("onDPClickComment map = " + map.toString());
                    }

                    @Override
                    public void onDPClickLike(boolean like, Map<String, Object> map) {
                        WheelUtils.log("onDPClickLike isLike = " + like + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        WheelUtils.log("onDPVideoPlay map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        WheelUtils.log("onDPVideoPause map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        WheelUtils.log("onDPVideoContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        WheelUtils.log("onDPVideoOver map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        WheelUtils.log("onDPVideoCompletion map = " + map.toString());
                    }

                    @Override
                    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {
                        // ignored
                    }
                }));
    }
    /**
     * Skipped entirely when the stored "cnmcnm" value is "s", which onPause resets to "". When
     * visible, an empty uid gets the login prompt and placeholder avatar; otherwise today's date
     * is shown and getmygrxx refreshes name and avatar.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!SPUtils.getInstance().getString("cnmcnm").equals("s"))
        if (getUserVisibleHint()){
            android.util.Log.d(TAG, "setUserVisibleHint: 可见的");
            if (SPUtils.getInstance().getString("uid").equals("")){
                android.util.Log.d(TAG, "setUserVisibleHint: 为空");
                uer_news_txt_yc.setText("现在登录,享受更贴心的服务");
                user_news_lkdl.setText("立刻登录");
                if (getActivity()!=null)
                Glide.with(getActivity()).load(R.drawable.user_tx_shape).into(user_news_tx);

            }
            else {
                // The date shown is today's date at the moment the page becomes visible, not a
                // stored login time.
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
                Date dt=new Date(System.currentTimeMillis());//实例化Date对象，调取系统时间
                String dateStr=dateFormat.format( dt );
                uer_news_txt_yc.setText("本次登录时间:"+dateStr);
                android.util.Log.d(TAG, "setUserVisibleHint: 不为空");

                getmygrxx();

            }
        }
    }

    /**
     * Clearing "cnmcnm" means the next setUserVisibleHint call is not skipped by the "s" check.
     */
    @Override
    public void onPause() {
        super.onPause();
        SPUtils.getInstance().put("cnmcnm","");
    }

    /**
     * Repeats the setUserVisibleHint header logic but without the "cnmcnm" check, so each resume
     * while this is the visible page resets the header and, with a uid, sends a new profile
     * request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()){
            android.util.Log.d(TAG, "onResume: 可见的,并且不为空");
            if (SPUtils.getInstance().getString("uid").equals("")){
                uer_news_txt_yc.setText("现在登录,享受更贴心的服务");
                user_news_lkdl.setText("立刻登录");
                if (getActivity()!=null)
                Glide.with(getActivity()).load(R.drawable.user_tx_shape).into(user_news_tx);

            }
            else {
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
                Date dt=new Date(System.currentTimeMillis());//实例化Date对象，调取系统时间
                String dateStr=dateFormat.format( dt );
                uer_news_txt_yc.setText("本次登录时间:"+dateStr);
                android.util.Log.d(TAG, "setUserVisibleHint: 不为空");
                getmygrxx();

            }
        }
    }
}
