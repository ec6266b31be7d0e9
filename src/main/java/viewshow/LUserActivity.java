/*
 * Personal-centre page: it shows the user's avatar, name and id, and sends each row to its own
 * screen (settings, agreement, privacy, about, feedback, participation, login). Login state lives
 * in the default SPUtils store, where an empty "uid" counts as logged out; initview also treats a
 * false "islogin" as logged out. getmyxx is the shared refresh: it resets the avatar, then either
 * draws the logged-out header or fetches the profile, fills the header and fills user_list. It
 * runs on every onResume, after a login or profile screen returns with IsGG, and after a logout or
 * account cancellation succeeds, both of which clear "uid" first.
 */
package viewshow;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.stone.Advine.R;

import zaltafen.GrxxEntitry;
import zaltafen.ZxEntitry;
import zaltafen.ZxZhEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.OkHttp;
import net.StatusBarUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LUserActivity extends BaseActivity {
    private TextView wx_test,user_yhname, xtsz_txt,user_title;
    private ImageView user_tx, user_sz;
    private RelativeLayout userlao_backback, user_rel_jb, user_rel_fk, user_rel_xy, user_rel_ys, user_rel_wm, user_rel_cj, xtsz_zx,user_rel_zxzx;
    private String yh_s, yh_name, yh_sex, yh_data, yh_tx, yh_shi, yh_qu;
    /**
     * Profile values in a fixed order for UserJbxxActivity: avatar URL, user name, sex as text,
     * birth date, then the first three parts of the address list. It stays empty until a profile
     * reply succeeds, and the basic-info row checks that before it opens the editor.
     */
    private ArrayList<String> user_list = new ArrayList<>();
    // The profile requests in flight, dropped when the page is destroyed.
    private final CompositeDisposable profileRequests = new CompositeDisposable();

    @Override
    protected int initlayout() {
        return R.layout.activity_luser;
    }

    /**
     * Sets the header and the login/logout button from stored data before any reply arrives; only
     * the logged-in branch fetches here, and onResume fetches again whenever the page comes to the
     * front.
     */
    @Override
    protected void initview() {
        //透明状态栏
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);

        user_tx = findViewById(R.id.user_tx);
        user_rel_jb = findViewById(R.id.user_rel_jb);
        user_rel_fk = findViewById(R.id.user_rel_fk);
        user_rel_xy = findViewById(R.id.user_rel_xy);
        user_rel_ys = findViewById(R.id.user_rel_ys);
        user_rel_wm = findViewById(R.id.user_rel_wm);
        // 用户名
        user_yhname = findViewById(R.id.user_yhname);
        user_sz = findViewById(R.id.user_sz);
        user_rel_cj = findViewById(R.id.user_rel_cj);
        // 点击登录
        user_title = findViewById(R.id.t1);
        userlao_backback = findViewById(R.id.userlao_backback);
        xtsz_zx = findViewById(R.id.xtsz_zx);
        xtsz_txt = findViewById(R.id.xtsz_txt);
        user_rel_zxzx = findViewById(R.id.user_rel_zxzx);
        wx_test = findViewById(R.id.wx_test);
        Log.d("user", "initview: "+SPUtils.getInstance("cidcid").getString("cid"));
        // Either an empty uid or a false islogin shows the logged-out state, whereas getmyxx and
        // the click handlers test the uid alone.
        if (SPUtils.getInstance().getString("uid").equals("") || !SPUtils.getInstance().getBoolean("islogin")){
            user_title.setText("点击登录");
            user_yhname.setText("登录后可编辑个人资料");
            Glide.with(this)
                    .load(R.mipmap.applog)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形
                    .into(user_tx);
            xtsz_zx.setBackgroundResource(R.mipmap.login_an);
            xtsz_txt.setText("登录");
        }else {
            xtsz_zx.setBackgroundResource(R.mipmap.unlogin_an);
            xtsz_txt.setText("退出登录");
            getmyxx();
        }

        // One button serves both states: with no uid it opens the login screen, otherwise it asks
        // for logout confirmation. This login is started without a result, so the header is
        // refreshed by onResume, not by onActivityResult.
        xtsz_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance().getString("uid").equals("")) {
                    Intent intent = new Intent(LUserActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showtcts();
                }
            }
        });
        // 点击登录
        user_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (SPUtils.getInstance().getString("uid").equals("")) {
                        Intent intent = new Intent(LUserActivity.this, LoginActivity.class);
                        // Request code 1 is the one onActivityResult checks before it fetches the
                        // profile again.
                        startActivityForResult(intent, 1);
                    }
            }
        });
        // 系统设置
        user_sz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LUserActivity.this, UserXtszActivity.class);
                startActivity(intent);
            }
        });
        // 用户协议
        user_rel_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LUserActivity.this, UseryhxyActivity.class);
                startActivity(intent);
            }
        });

        // 隐私政策
        user_rel_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LUserActivity.this, UserYszcActivity.class);
                startActivity(intent);
            }
        });

        // 关于我们
        user_rel_wm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LUserActivity.this, UserAboutmeActivity.class);
                startActivity(intent);
            }
        });
        // 基本信息
        user_rel_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: a logged-out user gets a hint, a filled user_list opens the editor,
                // and a logged-in user whose profile has not arrived yet is asked to wait.
                if (SPUtils.getInstance().getString("uid").equals("")){
                    ToastUtils.showLong("请先登录");
                }else if (user_list.size()>0){
                    Intent intent = new Intent(LUserActivity.this, UserJbxxActivity.class);
                    intent.putStringArrayListExtra("user_list",user_list);
                    // Also request code 1, so an editor that returns IsGG true triggers a fresh
                    // profile fetch.
                    startActivityForResult(intent,1);
                }else {
                    ToastUtils.showLong("正在请求个人信息，请稍等！");
                }
            }
        });

        // 意见反馈
        user_rel_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LUserActivity.this, UserYjfkActivity.class);
                startActivity(intent);
            }
        });
        //头像
        user_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens login only when logged out; a tap while logged in does
                // nothing.
                if (SPUtils.getInstance().getString("uid").equals("")){
                    Intent intent = new Intent(LUserActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
        //返回
        userlao_backback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //我的参加
        user_rel_cj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LUserActivity.this, UserCjActivity.class);
                startActivity(intent);
            }
        });
        // 注销账号
       user_rel_zxzx.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               showzxts();
           }
       });
    }

    @Override
    protected void initdata() {

    }
    /**
     * Fetches again on every return to the page, so a login or edit made on another screen shows
     * up even without IsGG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getmyxx();
    }

    /**
     * Disposing drops a profile request that is still running, so a late reply does not reach the
     * views of a destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        profileRequests.dispose();
    }
    //获取个人信息
    private void getmyxx() {
        // The avatar is reset to the app logo first, so the logged-out state and a failed fetch
        // both show the logo instead of the previous user's picture.
        Glide.with(this)
                .load(R.mipmap.applog)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形
                .into(user_tx);
        String uid = SPUtils.getInstance().getString("uid");
        if (uid.equals("")) {
            Log.d("TAG", "getmyxx: ");
            user_title.setText("点击登录");
            user_yhname.setText("登录后可编辑个人资料");
            xtsz_zx.setBackgroundResource(R.mipmap.login_an);
            xtsz_txt.setText("登录");
        } else {
            // The cancellation row is shown whenever a uid is stored; only a successful
            // cancellation hides it again.
            user_rel_zxzx.setVisibility(View.VISIBLE);
            Log.d("TAG", "getmyxx2: ");
            Map<String, RequestBody> bodyMap = new HashMap<>();
            // The uid goes out as a form-typed multipart part, the same body shape that the logout
            // and cancellation calls use.
            bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
            // The call runs on the io scheduler and the reply is delivered on the main thread,
            // which lets onNext update views directly.
            OkHttp.getInstance()
                    .api
                    .user_getxx(bodyMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription lets onDestroy cancel it.
                            profileRequests.add(d);

                        }

                        @Override
                        public void onNext(Object o) {
                            // Replies of any other type are only logged, and the header keeps its
                            // reset state.
                            if (o instanceof GrxxEntitry) {
                                GrxxEntitry grxxEntitry = (GrxxEntitry) o;
                                // Only code 200 changes anything; code 0 and other codes are
                                // logged and leave the logo and the current texts in place.
                                if (grxxEntitry.getCode() == 200) {
                                    Log.d("获取个人信息", "onNext: " + grxxEntitry.getMsg());
                                    SPUtils.getInstance().put("my_txtx",grxxEntitry.getData().getHeadimg());
                                    Glide.with(LUserActivity.this)
                                            .load(grxxEntitry.getData().getHeadimg())//加载数据
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形
                                            .into(user_tx);
                                    SPUtils.getInstance().put("my_username",grxxEntitry.getData().getUsername());
                                    xtsz_zx.setBackgroundResource(R.mipmap.unlogin_an);
                                    xtsz_txt.setText("退出登录");
                                    user_title.setText(grxxEntitry.getData().getUsername());
                                    // The subtitle slot that held the login hint now shows the
                                    // numeric user id, turned into text by concatenation.
                                    user_yhname.setText(grxxEntitry.getData().getId() + "");
                                    // Clearing first matters because the fetch repeats on every
                                    // onResume; without it the list would grow by seven values per
                                    // visit, for example to fourteen after the second resume.
                                    user_list.clear();
                                    user_list.add(grxxEntitry.getData().getHeadimg());
                                    user_list.add(grxxEntitry.getData().getUsername());
                                    // Sex is stored in its string form, since the list holds only
                                    // strings.
                                    user_list.add(String.valueOf(grxxEntitry.getData().getSex()));
                                    user_list.add(grxxEntitry.getData().getBirth_date());
                                    // getBirth_dz must hold at least three entries here; with a
                                    // shorter list, get throws after the header texts have already
                                    // been set.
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

    /**
     * Fetches again only for request code 1 with RESULT_OK and an IsGG extra of true; a missing
     * extra reads as false, so a screen that returns without it gets no refresh here, though
     * onResume still fetches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Boolean IsGG = data.getBooleanExtra("IsGG", false);
                if (requestCode == 1 && IsGG) {
                    //重新请求
                    getmyxx();
                    IsGG = false;
                    Log.d("UserFragMent", "onActivityResult: 重新请求");
                }
            }
        }

    }
    /**
     * Logout confirmation: close and cancel only dismiss the dialog, while confirm dismisses it
     * and posts the uid to zx_zh.
     */
    private void showtcts() {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tcts, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        builder.setView(ll);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Sizing is done after show so that the full width applies to the window as shown.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView tcts_gb = ll.findViewById(R.id.tcts_gb);
        RelativeLayout tcts_qx = ll.findViewById(R.id.tcts_qx);
        RelativeLayout tcts_qd = ll.findViewById(R.id.tcts_qd);

        //关闭
        tcts_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button is tinted with dj_ys before the dialog closes.
                tcts_gb.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                dialog.dismiss();
            }
        });
        //取消
        tcts_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcts_qx.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                dialog.dismiss();
            }
        });
        //确定
        tcts_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcts_qd.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                dialog.dismiss();

                // The uid is read while it is still stored; it is cleared only after the server
                // answers with code 200.
                Map<String, RequestBody> bodyMap = new HashMap<>();
                bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
                OkHttp.getInstance()
                        .api
                        .zx_zh(bodyMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                if (o instanceof ZxZhEntitry) {
                                    ZxZhEntitry zxZhEntitry = (ZxZhEntitry) o;
                                    // Success clears uid and virtual_username and removes
                                    // isisiishav, then getmyxx sees the empty uid and redraws the
                                    // logged-out header. islogin is not touched, but every login
                                    // check also tests uid, so the empty uid is enough.
                                    if (zxZhEntitry.getCode() == 200) {
                                        Log.d("退出账号", "onNext: " + zxZhEntitry.getMsg());
                                        ToastUtils.showLong("退出成功");
                                        SPUtils.getInstance().put("uid","");
                                        SPUtils.getInstance().put("virtual_username","");
                                        xtsz_zx.setBackgroundResource(R.mipmap.login_an);
                                        SPUtils.getInstance().remove("isisiishav");
                                        xtsz_txt.setText("登录");
                                        getmyxx();
                                    } else if (zxZhEntitry.getCode() == 0) {
                                        ToastUtils.showLong("退出失败");
                                        Log.d("退出账号", "onNext: " + zxZhEntitry.getMsg());
                                    } else {
                                        Log.d("退出账号", "onNext: " + zxZhEntitry.getMsg());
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
        });
    }

    // 注销账号
    private void showzxts() {
        // Account cancellation uses the same dialog pattern as showtcts, without a close icon, and
        // posts the uid to user_zx.
        LinearLayout ll = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.zxts, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        builder.setView(ll);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout zxts_qx = ll.findViewById(R.id.zxts_qx);
        RelativeLayout zxts_qd = ll.findViewById(R.id.zxts_qd);

        zxts_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zxts_qx.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                dialog.dismiss();
            }
        });
        zxts_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zxts_qd.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                dialog.dismiss();
                Map<String, RequestBody> bodyMap = new HashMap<>();
                bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
                OkHttp.getInstance()
                        .api
                        .user_zx(bodyMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                if (o instanceof ZxEntitry) {
                                    ZxEntitry zxEntitry = (ZxEntitry) o;
                                    // Success clears the same keys as logout and hides the
                                    // cancellation row. getmyxx then takes the logged-out branch,
                                    // which leaves that row hidden until a later fetch with a
                                    // stored uid shows it.
                                    if (zxEntitry.getCode() == 200) {
                                        Log.d("注销", "onNext: " + zxEntitry.getMsg());
                                        ToastUtils.showLong("注销成功");
                                        SPUtils.getInstance().put("uid","");
                                        SPUtils.getInstance().put("virtual_username","");
                                        SPUtils.getInstance().remove("isisiishav");
                                        user_rel_zxzx.setVisibility(View.GONE);
                                        getmyxx();
                                    } else if (zxEntitry.getCode() == 0) {
                                        // Code 0 shows the same failure toast as logout; other
                                        // codes are only logged.
                                        ToastUtils.showLong("退出失败");
                                        Log.d("注销", "onNext: " + zxEntitry.getMsg());
                                    } else {
                                        Log.d("注销", "onNext: " + zxEntitry.getMsg());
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
        });
    }

}
