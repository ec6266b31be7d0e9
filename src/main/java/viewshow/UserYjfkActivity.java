/*
 * Feedback form with a content field and a contact field. The submit row checks that both are
 * non-empty and then calls tjfk, which posts the stored uid, the content and the contact as form
 * parts to user_fk. On code 200 it shows the server's message and clears both fields. The back row
 * finishes the screen.
 */
package viewshow;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stone.Advine.R;

import zaltafen.FkEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.OkHttp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserYjfkActivity extends BaseActivity {

    private ImageView yjfk_back;
    private EditText yhfk_ed2;
    private EditText yhfk_ed1;
    private RelativeLayout user_yjfk_bc;
    private RelativeLayout yjfk_rel_back;
    @Override
    protected int initlayout() {
        return R.layout.activity_user_yjfk;
    }

    @Override
    protected void initview() {
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        yjfk_back = findViewById(R.id.yjfk_back);
        yhfk_ed2 = findViewById(R.id.yhfk_ed2);
        yhfk_ed1 = findViewById(R.id.yhfk_ed1);
        user_yjfk_bc = findViewById(R.id.user_yjfk_bc);
        yjfk_rel_back = findViewById(R.id.yjfk_rel_back);
        user_yjfk_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yj=yhfk_ed1.getText().toString();
                String lxfs=yhfk_ed2.getText().toString();
                // Content is checked before contact, so with both empty only the content prompt
                // appears. The text is not trimmed, so input made only of spaces passes both
                // checks.
                if (yj.equals("")){
                    ToastUtils.showLong("请填写反馈内容后在提交");
                }else if (lxfs.equals("")){
                    ToastUtils.showLong("请填写联系方式后在提交");
                }else {
                    // The content from yhfk_ed1 goes in as fk and the contact from yhfk_ed2 as
                    // lxfs, matching tjfk's parameter order.
                    tjfk(yj,lxfs);
                }
            }
        });
        yjfk_rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    //参数uid=测试&feedback_nr=反馈内容&email=联系方式
    private void tjfk(String fk,String lxfs) {
        // Each map key is the form field name the server reads, and each value is a form-typed
        // multipart body.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("uid",RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
        bodyMap.put("feedback_nr",RequestBody.create(MultipartBody.FORM,fk));
        // The contact text is sent under "email" whatever format the user typed.
        bodyMap.put("email",RequestBody.create(MultipartBody.FORM,lxfs));
        // Work runs on an io thread, and results come back on the main thread because onNext shows
        // toasts and clears EditTexts.
        OkHttp.getInstance().api.user_fk(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof FkEntitry){
                            FkEntitry fkEntitry= (FkEntitry) o;
                            if (fkEntitry.getCode()==200){
                                // The success toast shows the server's own msg rather than fixed
                                // text.
                                ToastUtils.showLong(fkEntitry.getMsg());
                                // The fields are cleared only on code 200, so after a rejected
                                // submission the user can edit and send again.
                                yhfk_ed2.setText("");
                                yhfk_ed1.setText("");

                            }else{
                                // Any non-200 code is only logged, so the user gets no toast and
                                // the input stays.
                                Log.d("用户反馈", "onNext: "+fkEntitry.getMsg());
                            }

                        }else{
                            // A response of any other type is only logged.
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    // A network error is told, and the fields stay filled so the user can tap
                    // again.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("反馈失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void initdata() {

    }
}
