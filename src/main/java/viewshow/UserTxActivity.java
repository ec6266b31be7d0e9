/*
 * Shows the signed-in user's balance figures from the server and offers a withdraw button that
 * only shows a message. onCreate binds the views and sets up the status bar, then calls getmyjf,
 * which posts the stored uid to user_myjf on an io thread. Back on the main thread, a successful
 * MyJfEntitry fills four text views from its data object. The back row finishes the screen, and
 * the withdraw row never calls the server.
 */
package viewshow;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stone.Advine.R;

import zaltafen.MyJfEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.OkHttp;
import net.StatusBarUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserTxActivity extends AppCompatActivity {

    private RelativeLayout tx_backback;
    private TextView txtx_mjb,txtx_mjf;
    private TextView tx_text;
    private TextView tx_ms;
    private RelativeLayout tx_qtx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tx);

        tx_backback = findViewById(R.id.tx_backback);
        txtx_mjf = findViewById(R.id.txtx_mjf);
        txtx_mjb = findViewById(R.id.txtx_mjb);
        tx_text = findViewById(R.id.tx_text);
        tx_ms = findViewById(R.id.tx_ms);

        tx_qtx = findViewById(R.id.tx_qtx);
        //白色状态栏
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.setAndroidNativeLightStatusBar(this,true);
        // getmyjf is called only after every findViewById above, because its callback writes into
        // these fields.
        getmyjf();
        tx_backback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tx_qtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap shows the "balance too low to withdraw" toast, whatever figures were
                // loaded.
                ToastUtils.showLong("当前余额不足提现");
            }
        });
    }
    private void getmyjf() {
        Map<String, RequestBody> bodyMap=new HashMap<>();
        // The uid saved in shared preferences is the only form field, sent as a form-typed
        // multipart part.
        bodyMap.put("uid",RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) is
        // required because onNext sets text on views.
        OkHttp.getInstance().api.user_myjf(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("我的积分", "onNext: 失败ffffffff");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response comes in as a plain Object, so only a MyJfEntitry is used
                        // and anything else is just logged.
                        if (o instanceof MyJfEntitry){
                            MyJfEntitry myJfEntitry= (MyJfEntitry) o;

                            // Only code 200 updates the screen, so any other code leaves the
                            // layout's default text in place.
                            if (myJfEntitry.getCode()==200){
                                Log.d("我的积分", "onNext: 成功");
                                // Concatenating with "" forces the String overload of setText, so
                                // a numeric rmb is never read as a string resource id.
                                txtx_mjb.setText(""+myJfEntitry.getData().getRmb());
                                // The integral figure is shown with a ">" appended.
                                txtx_mjf.setText(myJfEntitry.getData().getIntegral()+">");
                                tx_ms.setText(myJfEntitry.getData().getDescribe());
                                tx_text.setText(myJfEntitry.getData().getBl());
                            }else {
                                Log.d("我的积分", "onNext: 失败");
                            }
                        }else{
                            Log.d("MTY", "onNext: GG");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures are only logged, and the text views keep
                        // whatever they showed before.
                        Log.d("我的积分", "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.d("我的积分", "onComplete: ");
                    }
                });

    }
}
