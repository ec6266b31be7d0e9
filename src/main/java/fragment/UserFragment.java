/*
 * Shows the signed-in user's profile on a tab and sends taps to other screens. initview binds
 * views through the host activity, wires the click listeners and picks the first display from the
 * stored uid and islogin values. onResume and onActivityResult both call getmyxx, which posts the
 * uid to user_getxx on an IO thread and fills the header and user_list on the main thread.
 * user_list is shared state: it stays empty until a code-200 reply arrives, and the profile-detail
 * row will not open without it.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseFragMent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.stone.Advine.R;

import zaltafen.GrxxEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.OkHttp;
import net.StatusBarUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewshow.LoginActivity;
import viewshow.UserAboutmeActivity;
import viewshow.UserJbxxActivity;
import viewshow.UserXtszActivity;
import viewshow.UserYjfkActivity;
import viewshow.UserYszcActivity;
import viewshow.UseryhxyActivity;
import viewshow.WxTestActivity;

public class UserFragment extends BaseFragMent {
    private ImageView user_tx,user_sz;
    private TextView user_yhname,loginOrName;
    private RelativeLayout user_rel_jb, user_rel_fk, user_rel_xy, user_rel_ys, user_rel_wm;
    private static final int EX_FILE_PICKER_RESULT = 0;
    /**
     * Request code shared by the login and profile-detail screens; onActivityResult refetches only
     * when the reply carries this code, RESULT_OK and IsGG=true.
     */
    private static final int REQUEST_PROFILE_CHANGE = 1;
    private String yh_name, yh_sex, yh_data, yh_shi, yh_qu, yh_s, yh_tx;
    /**
     * Profile snapshot handed to UserJbxxActivity in a fixed order: head image URL, username, sex
     * as text, birth date, then the three birth_dz entries, seven items in all. It is refilled
     * only on a code-200 reply, so a failed request leaves the last good snapshot in place.
     */
    private ArrayList<String> user_list = new ArrayList<>();
    private TextView txt_weixin;

    @Override
    protected int initlayout() {
        return R.layout.user_fragment;
    }

    @Override
    protected void initview() {
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        // Views are looked up through the host activity rather than the fragment's own root, so
        // these ids must resolve in the activity's view tree at the time initview runs.
        user_tx = getActivity().findViewById(R.id.user_tx);
        user_rel_jb = getActivity().findViewById(R.id.user_rel_jb);
        user_rel_fk = getActivity().findViewById(R.id.user_rel_fk);
        user_rel_xy = getActivity().findViewById(R.id.user_rel_xy);
        user_rel_ys = getActivity().findViewById(R.id.user_rel_ys);
        user_rel_wm = getActivity().findViewById(R.id.user_rel_wm);
        user_yhname = getActivity().findViewById(R.id.user_yhname);
        user_sz = getActivity().findViewById(R.id.user_sz);
        loginOrName = getActivity().findViewById(R.id.t1);
        txt_weixin = getActivity().findViewById(R.id.txt_weixin);
        txt_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WxTestActivity.class));
            }
        });
        Log.d("user", "initview: " + SPUtils.getInstance("cidcid").getString("cid"));
        //判断是否登录
        if (SPUtils.getInstance().getString("uid").equals("")||!SPUtils.getInstance().getBoolean("islogin")){
            loginOrName.setText("点击登录");
            user_yhname.setText("登录后可编辑个人资料");
            if (getActivity()!=null) {
                // The app logo, cropped to a circle, stands in as the avatar while signed out.
                Glide.with(getActivity()).load(R.mipmap.applog).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_tx);
            }
        }else {
            getmyxx();
        }
        loginOrName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Once a uid is stored, the label shows the username and a tap does nothing.
                if (SPUtils.getInstance().getString("uid").equals("")) {
                    // The login screen is started with REQUEST_PROFILE_CHANGE. A RESULT_OK
                    // reply carrying IsGG=true then triggers a profile refetch in
                    // onActivityResult.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class),REQUEST_PROFILE_CHANGE);
                }
            }
        });
        user_sz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserXtszActivity.class));
            }
        });
        user_rel_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UseryhxyActivity.class));
            }
        });
        user_rel_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserYszcActivity.class));
            }
        });
        user_rel_wm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserAboutmeActivity.class));
            }
        });
        user_rel_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen needs both a stored uid and a filled user_list. With a uid but
                // an empty list, because the fetch is pending or has failed, only a toast is
                // shown.
                if (SPUtils.getInstance().getString("uid").equals("")) {
                    ToastUtils.showLong("请先登录");
                } else {
                    if (user_list.size() > 0) {
                        Intent intent = new Intent(getContext(), UserJbxxActivity.class);
                        intent.putStringArrayListExtra("user_list", user_list);
                        // Started for result so that a save on the detail screen, reported as
                        // IsGG=true, refreshes this header.
                        startActivityForResult(intent,REQUEST_PROFILE_CHANGE);
                    } else {
                        ToastUtils.showLong("正在请求个人信息，请稍等！");
                    }
                }
            }
        });
        user_rel_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserYjfkActivity.class));
            }
        });
        //未登录时点击头像进入登录页
        user_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar is the same login entry as the name label and reacts only while no
                // uid is stored.
                if (SPUtils.getInstance().getString("uid").equals("")){
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class),REQUEST_PROFILE_CHANGE);
                }

            }
        });
    }



    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("User_My", "onResume: 我的 ");
        // Refetches on every resume, so the header follows changes made on other screens. On the
        // first show this may repeat the fetch that initview already started.
        getmyxx();
    }

    /**
     * Resets the avatar to the logo first, then either shows the signed-out prompts or requests
     * the profile. Only the uid is checked here, not islogin. Results are observed on the main
     * thread, so onNext can update the views directly.
     */
    private void getmyxx() {
        Glide.with(getActivity()).load(R.mipmap.applog).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_tx);
        if (SPUtils.getInstance().getString("uid").equals("")) {
            //未登录状态
            Log.d("TAG", "getmyxx: ");
            loginOrName.setText("点击登录");
            user_yhname.setText("登录后可编辑个人资料");
        }else {
            Log.d("TAG", "getmyxx2: ");
            Map<String, RequestBody> bodyMap = new HashMap<>();
            bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
            OkHttp.getInstance().api.user_getxx(bodyMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    // The API is observed as Observer<Object>, so the reply is type-checked;
                    // anything other than a GrxxEntitry is only logged.
                    if (o instanceof GrxxEntitry) {
                        GrxxEntitry grxxEntitry = (GrxxEntitry) o;
                        // Only code 200 changes the views and user_list; code 0 and every other
                        // code just log the server message and keep the previous display.
                        if (grxxEntitry.getCode() == 200) {
                            Log.d("获取个人信息", "onNext: " + grxxEntitry.getMsg());
                            //请求成功后加载头像
                            if (getActivity() != null) {
                                Glide.with(getActivity()).load(grxxEntitry.getData().getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_tx);
                            }
                            loginOrName.setText(grxxEntitry.getData().getUsername());
                            // The second line shows the numeric user id, turned into text by
                            // concatenating an empty string.
                            user_yhname.setText(grxxEntitry.getData().getId() + "");
                            // Cleared first so that repeated fetches, one per resume, do not stack
                            // duplicate entries.
                            user_list.clear();
                            user_list.add(grxxEntitry.getData().getHeadimg());
                            user_list.add(grxxEntitry.getData().getUsername());
                            user_list.add(String.valueOf(grxxEntitry.getData().getSex()));
                            user_list.add(grxxEntitry.getData().getBirth_date());
                            // Reads indices 0 to 2, so birth_dz must hold at least three entries
                            // for a successful reply to fill the list.
                            user_list.add(grxxEntitry.getData().getBirth_dz().get(0));
                            user_list.add(grxxEntitry.getData().getBirth_dz().get(1));
                            user_list.add(grxxEntitry.getData().getBirth_dz().get(2));
                        } else if (grxxEntitry.getCode() == 0) {
                            Log.d("获取个人信息", "onNext: " + grxxEntitry.getMsg());
                        } else {
                            Log.d("获取个人信息", "onNext: " + grxxEntitry.getMsg());
                        }
                    } else {
                        Log.d("MTY", "onNext: GG");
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

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no Intent, is ignored. IsGG defaults to false,
        // so a reply without it never triggers a refetch.
        if (resultCode == Activity.RESULT_OK && null != data) {
            boolean profileChanged = data.getBooleanExtra("IsGG",false);
                if (requestCode == REQUEST_PROFILE_CHANGE && profileChanged) {
                    getmyxx();
                    Log.d("UserFragMent", "onActivityResult: 重新请求");
                }
        }
    }
}
