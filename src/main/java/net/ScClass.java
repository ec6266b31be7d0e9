/*
 * Reports a tracking event for a given location string to the md_put endpoint. The device is
 * identified by the first non-empty value among the stored OA_Id, imei and android_id preferences.
 * The request runs on the io scheduler, and its result, success or failure, is only logged on the
 * main thread.
 */
package net;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import zaltafen.MdEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ScClass {
    /**
     * 设置埋点统计
     */
    public final static  void getxy(String location){
        String android_id = SPUtils.getInstance().getString("android_id");
        String OA_Id = SPUtils.getInstance().getString("OA_Id");
        String imei = SPUtils.getInstance().getString("imei");
        //优先 oaid，其次 imei，最后 androidId
        String type="";
        String val="";
        // Example: with OA_Id empty and imei set, type is imei and val is the imei. When all three
        // are empty, type is androidId and val is the empty string from getString, which is still
        // sent.
        if (!TextUtils.isEmpty(OA_Id)){
            type="oaid";
            val=OA_Id;
        }else if (!TextUtils.isEmpty(imei)){
            type="imei";
            val=imei;
        }else {
            type="androidId";
            val=android_id;
        }
        // All three fields are sent as multipart form parts, with location passed through
        // unchanged.
        Map<String,RequestBody> bodyMap=new HashMap<>( );
        bodyMap.put("type",
                RequestBody.create(MultipartBody.FORM,type));
        bodyMap.put("val",
                RequestBody.create(MultipartBody.FORM,val));
        bodyMap.put("location",
                RequestBody.create(MultipartBody.FORM,location));
        OkHttp.getInstance().api.md_put(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Any code other than 200 logs the server message, and a response of
                        // another type logs a fixed marker. Errors are only logged and nothing is
                        // retried.
                        if (o instanceof MdEntitry){
                            MdEntitry mdEntitry=(MdEntitry)o;
                            if (mdEntitry.getCode()==200){
                                Log.d("埋点统计成功", "onNext: 成功");

                            }else {
                                Log.d("埋点统计成功", "onNext: "+mdEntitry.getMsg());
                            }
                        }else {
                            Log.d("埋点统计成功", "onNext: GG");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("埋点统计成功", "onNext: "+e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });




    }
}
