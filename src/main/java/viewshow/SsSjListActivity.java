/*
 * Runs a keyword search screen. A tap on the search icon sends the field's text and a stored
 * android_id as multipart form parts to getall_sj, and the reply decides whether the result list
 * or add_ss_txtxtx is shown. The request runs on an IO thread and its callbacks on the main
 * thread, so views are changed directly. Touching either header view closes the screen, and
 * onDestroy disposes the last request's handle.
 */
package viewshow;

import adapter.SjListAdapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stone.Advine.R;

import zaltafen.AllSjEntitry;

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

public class SsSjListActivity extends BaseActivity {

    private TextView ssjj_back;
    private TextView sssj_yruq;
    private EditText sssj_ed;
    private ImageView sssj_imgimgimg;
    private XRecyclerView ss_list_xre;
    private TextView add_ss_txtxtx;
    /**
     * Shared with each new SjListAdapter; it is cleared before refilling, so rows never pile up
     * across searches.
     */
    private List<AllSjEntitry.DataDTO> list=new ArrayList<>();
    /**
     * Only the most recent request's handle is kept, set in onSubscribe, so onDestroy can stop its
     * pending callback.
     */
    private Disposable disposable;

    @Override
    protected int initlayout() {
        return R.layout.activity_ss_sj_list;
    }

    @Override
    protected void initview() {
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(SsSjListActivity.this, this.getResources().getColor(R.color.white));

        ssjj_back = findViewById(R.id.ssjj_back);
        sssj_yruq = findViewById(R.id.sssj_yruq);
        sssj_ed = findViewById(R.id.sssj_ed);
        sssj_imgimgimg = findViewById(R.id.sssj_imgimgimg);
        ss_list_xre = findViewById(R.id.ss_list_xre);
        add_ss_txtxtx = findViewById(R.id.add_ss_txtxtx);

    }

    @Override
    protected void initdata() {

        sssj_imgimgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time; an empty field still sends a request with an
                // empty comment part.
                getsj(sssj_ed.getText().toString());
            }
        });
        ssjj_back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // finish runs on whatever touch event arrives first, typically the press, not on
                // release.
                finish();
                return false;
            }
        });
        sssj_yruq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });
    }
    private void getsj(String keyword){
        Map<String, RequestBody> bodyMap=new HashMap<>();
        bodyMap.put("android_id",RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("android_id")));
        bodyMap.put("comment",RequestBody.create(MultipartBody.FORM,keyword));
        // subscribeOn moves the network call off the main thread and observeOn returns every
        // callback to it, which the view changes below need.
        OkHttp.getInstance().api.getall_sj(bodyMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                // The reply is typed as Object, so anything that isn't an AllSjEntitry is only
                // logged and leaves the screen as it was.
                if (o instanceof AllSjEntitry){
                    AllSjEntitry allsj = (AllSjEntitry) o;
                    // Only code 200 changes the views; any other code is logged and earlier
                    // results stay visible.
                    if (allsj.getCode()==200){
                        if (allsj.getData().size()==0){
                            add_ss_txtxtx.setVisibility(View.VISIBLE);
                            ss_list_xre.setVisibility(View.GONE);
                        }else {
                            ss_list_xre.setVisibility(View.VISIBLE);
                            add_ss_txtxtx.setVisibility(View.GONE);
                            list.clear();
                            for (int i=0;i<allsj.getData().size();i++){
                                list.add(allsj.getData().get(i));
                            }
                            // A fresh adapter and layout manager are set on each non-empty result,
                            // with refresh and load-more turned off since new rows only come from
                            // another search.
                            ss_list_xre.setAdapter(new SjListAdapter(SsSjListActivity.this,list));
                            ss_list_xre.setLoadingMoreEnabled(false);
                            ss_list_xre.setPullRefreshEnabled(false);
                            ss_list_xre.setLayoutManager(new LinearLayoutManager(SsSjListActivity.this,LinearLayoutManager.VERTICAL,false));
                        }
                        Log.d("搜索事件列表", "onNext: 成功");
                    }else {
                        Log.d("搜索事件列表", "onNext: 失败");
                    }

                }else {
                    Log.d("MTY", "onNext: GG");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed search shows no results rather than the previous search's.
                ss_list_xre.setVisibility(View.GONE);
                // Hiding add_ss_txtxtx too keeps the empty-state view from claiming no matches
                // when the request itself failed.
                add_ss_txtxtx.setVisibility(View.GONE);
                ToastUtils.showShort("搜索失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
