/*
 * Settings screen whose login row switches between logging in and logging out, depending on
 * whether a uid is stored in shared preferences. initview styles the status bar, binds the views
 * and picks the login row's background and label from that stored uid. It then wires the rows:
 * update shows a "no new version" toast, back finishes, cj opens UserCjActivity, and zx either
 * opens LoginActivity or shows a confirm dialog through showtcts. Confirming posts the uid to
 * zx_zh. On code 200 it clears the stored login values and flips the row back to its login state
 * without leaving the screen.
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stone.Advine.R;

import zaltafen.ZxZhEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.OkHttp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserXtszActivity extends BaseActivity {

    private ImageView Xtsz_back;
    private RelativeLayout xtsz_cj;
    private RelativeLayout xtsz_zx;
    private RelativeLayout xtsz_gx;
    private TextView xtsz_txt;
    private RelativeLayout xtsz_rel_back;
    @Override
    protected int initlayout() {
        return R.layout.activity_user_xtsz;
    }

    @Override
    protected void initview() {
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        Xtsz_back = findViewById(R.id.Xtsz_back);
        xtsz_cj = findViewById(R.id.xtsz_cj);
        xtsz_zx = findViewById(R.id.xtsz_zx);
        xtsz_gx = findViewById(R.id.xtsz_gx);
        xtsz_txt = findViewById(R.id.xtsz_txt);
        xtsz_rel_back = findViewById(R.id.xtsz_rel_back);
        //判断背景
        if (SPUtils.getInstance().getString("uid").equals("")) {
            xtsz_zx.setBackgroundResource(R.mipmap.login_an);
            xtsz_txt.setText("登录");
        }else{
            xtsz_zx.setBackgroundResource(R.mipmap.unlogin_an);
            xtsz_txt.setText("退出登录");
        }

        xtsz_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("当前暂无新版本");
            }
        });
        xtsz_rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xtsz_cj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserXtszActivity.this,UserCjActivity.class));
            }
        });
        xtsz_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored uid is checked again at click time rather than trusting the label, so
                // the row follows any change made after the screen opened.
                if (SPUtils.getInstance().getString("uid").equals("")) {

                    startActivity(new Intent(UserXtszActivity.this, LoginActivity.class));
                    // Finishing here means this settings screen is not left under LoginActivity on
                    // the back stack.
                    finish();
                }else{
                    showtcts();
                }
            }
        });
    }
    private void showtcts() {
        // Inflating with a null parent drops the root's layout params, which is why the dialog
        // window is sized explicitly after show().
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(UserXtszActivity.this).inflate(R.layout.tcts, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(UserXtszActivity.this, R.style.AlertDialog);
        builder.setView(linearLayout);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The window is sized after show() so the dialog spans the full width and its height wraps
        // the inflated content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ImageView tcts_gb = linearLayout.findViewById(R.id.tcts_gb);
        final RelativeLayout tcts_qx = linearLayout.findViewById(R.id.tcts_qx);
        final RelativeLayout tcts_qd = linearLayout.findViewById(R.id.tcts_qd);

        tcts_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each dialog button tints itself with dj_ys as press feedback before dismissing
                // the dialog.
                tcts_gb.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                dialog.dismiss();

            }
        });
        tcts_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcts_qx.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                dialog.dismiss();
            }
        });
        tcts_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcts_qd.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                // The dialog closes before the request is sent, so the outcome reaches the user
                // only through toasts.
                dialog.dismiss();
                Map<String, RequestBody> bodyMap = new HashMap<>();
                bodyMap.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
                // The uid is the only field sent to zx_zh, and it is read from preferences at the
                // moment of confirming.
                OkHttp.getInstance().api.zx_zh(bodyMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Object o) {
                                if (o instanceof ZxZhEntitry) {
                                    ZxZhEntitry zhEntitry = (ZxZhEntitry) o;
                                    if (zhEntitry.getCode() == 200) {
                                        Log.d("注销账号", "onNext: "+zhEntitry.getMsg());
                                        ToastUtils.showLong("退出成功");
                                        // Storing an empty uid is what initview and the zx click
                                        // handler treat as logged out, so the next tap on the row
                                        // goes to LoginActivity.
                                        SPUtils.getInstance().put("uid", "");
                                        // virtual_username is blanked and isisiishav is removed
                                        // together with the uid, so no signed-in state is left in
                                        // preferences.
                                        SPUtils.getInstance().put("virtual_username", "");
                                        // The row is updated in place because initview does not
                                        // run again while this screen stays open.
                                        xtsz_zx.setBackgroundResource(R.mipmap.login_an);
                                        SPUtils.getInstance().remove("isisiishav");
                                        xtsz_txt.setText("登录");

                                    } else if (zhEntitry.getCode() == 0) {
                                        // Only code 0 gives a failure toast, while other non-200
                                        // codes are just logged and the user sees nothing.
                                        ToastUtils.showLong("退出失败");
                                        Log.d("注销账号", "onNext: "+zhEntitry.getMsg());

                                    } else {
                                        Log.d("注销账号", "onNext: "+zhEntitry.getMsg());
                                    }

                                } else {
                                    Log.d("MTY", "onNext: GG");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error gives the same failure toast as code 0, and the
                                // stored uid is left untouched.
                                ToastUtils.showLong("退出失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });


            }
        });
    }
    @Override
    protected void initdata() {

    }
}
