/*
 * Posts a date as a multipart form field through the api of the shared OkHttp singleton. The
 * request runs on the IO scheduler and the result is delivered on the Android main thread. The
 * presenter passes the parsed HomeTuEntitry to the attached view's onSuccess, or passes the
 * error's toString() to onError.
 */
package net;

import android.content.Context;

import base.BasePresenter;

import zaltafen.HomeTuEntitry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<IMainView.IMainShow> {
    private final OkHttp okHttp;
    private Context context;

    public MainPresenter() {
        okHttp = OkHttp.getInstance();
    }


    public void home_tu(String date) {
        Map<String, RequestBody> body = new HashMap<>();
        // The date is sent as a form-typed request part under the key "date", for example "date" →
        // the caller's string unchanged.
        body.put("date", RequestBody.create(MultipartBody.FORM, date));
        okHttp.api.home_tu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeTuEntitry>() {
                    @Override
                    public void accept(HomeTuEntitry homeTuEntitry) throws Exception {
                        // getView() is checked on each callback because the view may have detached
                        // while the request was in flight; in that case the result or error is
                        // dropped silently.
                        if (getView() != null) {
                            getView().onSuccess(homeTuEntitry);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().onError(throwable.toString());
                        }
                    }
                });
    }


}
