/*
 * Fetches every event for this device from the server and lists only those whose reminder time is
 * still ahead. initview binds the views and sends the request at once. The Rx chain runs the call
 * on an IO thread and delivers the response on the main thread, where onNext filters it into the
 * shared list field and installs a new adapter. initdata only wires the two close buttons, and
 * both finish the activity. Nothing is shown until a successful response arrives; a failed call
 * only raises a short toast.
 */
package viewshow;

import adapter.SjListAdapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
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

/**
 * @ClassName SjListActivity
 * @Description 全部事件列表
 */
public class SjListActivity extends BaseActivity {
    private TextView sjlist_back;
    private XRecyclerView sjlist_xre;
    private TextView sjlist_yruq;
    /**
     * Holds the events that passed the time filter. It is cleared and refilled on each successful
     * response and handed to the adapter, so the adapter reads this same list instance.
     */
    private List<AllSjEntitry.DataDTO> list = new ArrayList<>();
    @Override
    protected int initlayout() {
        return R.layout.activity_sj_list;
    }

    @Override
    protected void initview() {
        //设置沉浸式状态栏
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        //控件初始化
        sjlist_back = findViewById(R.id.sjlist_back);
        sjlist_yruq = findViewById(R.id.sjlist_yruq);
        sjlist_xre = findViewById(R.id.sjlist_xre);
        //获取事件数据
        getsj();
    }

    /**
     * Builds a multipart form holding the android_id saved in SharedPreferences plus a comment
     * field, then calls getall_sj with it.
     */
    private void getsj() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("android_id", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("android_id")));
        map.put("comment",RequestBody.create(MultipartBody.FORM, ""
        ));
        OkHttp.getInstance().api
                .getall_sj(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(Object o) {
                                   // A response of any other type is only logged. A code other
                                   // than 200 is also only logged, and no adapter is set.
                                   if (o instanceof AllSjEntitry) {
                                       AllSjEntitry allsj = (AllSjEntitry) o;
                                       if (allsj.getCode() == 200) {
                                           // Reminder timestamps are compared in seconds, so the
                                           // current millisecond clock is divided by 1000.
                                           long currentTimeStamp = TimeUtils.getNowMills()/1000;//获取当前时间戳
                                           list.clear();
                                           Log.d("事件列表", "onNext: 长度"+allsj.getData().size());
                                           Log.d("事件列表", "onNext: 当前时间戳:"+currentTimeStamp);
                                           for (int i = 0;i<allsj.getData().size();i++){
                                               Log.d("事件列表", "onNext: 列表时间戳:"+allsj.getData().get(i).getRemind_timestamp());
                                               Log.d("事件列表", "onNext:i长度: "+i);
                                               // The timestamp arrives as a string and is parsed
                                               // here. The test is strict: with now at 1000, an
                                               // item at 1500 is kept, while items at 1000 and 900
                                               // are dropped.
                                               if (Long.valueOf(allsj.getData().get(i).getRemind_timestamp()) > currentTimeStamp) {
                                               //只保留提醒时间晚于当前时间的事件
                                               Log.d("事件列表", "onNext: 大于");
                                               list.add(allsj.getData().get(i));
                                               }
                                               Log.d("事件列表", "onNext: 小于");
                                           }
                                           // A new adapter is built on every success. Paging and
                                           // pull-to-refresh are switched off, as the whole list
                                           // comes from the single request in getsj.
                                           sjlist_xre.setAdapter(new SjListAdapter(SjListActivity.this,list));
                                           sjlist_xre.setLoadingMoreEnabled(false);
                                           sjlist_xre.setPullRefreshEnabled(false);
                                           sjlist_xre.setLayoutManager(new LinearLayoutManager(SjListActivity.this,LinearLayoutManager.VERTICAL,false));
                                           Log.d("详情全部事件列表", "onNext: 成功");
                                       }else{
                                           Log.d("详情全部事件列表", "onNext: 失败");
                                       }
                                   } else {
                                       Log.d("MTY", "onNext: GG");
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Network and parsing failures end here with a toast, and the
                                   // list stays as it was.
                                   ToastUtils.showShort("加载失败");
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    protected void initdata() {
        //返回键
        sjlist_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        //右上角返回键
        sjlist_yruq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
