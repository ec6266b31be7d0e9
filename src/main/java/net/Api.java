/*
 * Declares the backend's endpoints for Retrofit. Each method posts to its path under the base URL
 * that OkHttp supplies and returns an Observable that emits the answer, parsed by Gson into the
 * named entity class. In every method with a PartMap, each map entry is sent as one part, named by
 * its key and carrying the RequestBody's own content and type.
 */
package net;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import zaltafen.AddJfEntitry;
import zaltafen.AxjEntitry;
import zaltafen.AllSjEntitry;
import zaltafen.BdOrCsjEntitry;
import zaltafen.FkEntitry;
import zaltafen.GrxxEntitry;
import zaltafen.Home_HlEntitry;
import zaltafen.LoginEntitry;
import zaltafen.MyJfEntitry;
import zaltafen.SanLoginEntitry;
import zaltafen.SendYzmEntitry;
import zaltafen.XgXXEntitry;
import zaltafen.ZxEntitry;
import zaltafen.ZxZhEntitry;
import zaltafen.MdEntitry;
import zaltafen.CidEntitry;
import zaltafen.HomeTuEntitry;
import zaltafen.HwNewEntitry;
import zaltafen.News_Entitry;
import zaltafen.TjsjEntitry;
import zaltafen.Hl_XqEntitry;
import zaltafen.XzEntitry;

/**
 * The backend's calls. Those with form parts are sent as multipart, one part per field.
 */
public interface Api {

    @POST("api/bd_csj")
    Observable<BdOrCsjEntitry> bd_csj();

    // user centre

    @Multipart
    @POST("api/user_getxx")
    Observable<GrxxEntitry> user_getxx(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/login_sendyzm")
    Observable<SendYzmEntitry> login_sendyzm(@PartMap Map<String, RequestBody> map);

    /**
     * A non-2xx status or a network failure reaches subscribers through onError rather than as an
     * entity.
     */
    @Multipart
    @POST("api/phone_login")
    Observable<LoginEntitry> phone_login(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/sf_login")
    Observable<SanLoginEntitry> sf_login(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/zx_zh")
    Observable<ZxZhEntitry> zx_zh(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/user_zx")
    Observable<ZxEntitry> user_zx(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/user_xg")
    Observable<XgXXEntitry> user_xg(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/user_fk")
    Observable<FkEntitry> user_fk(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/user_myjf")
    Observable<MyJfEntitry> user_myjf(@PartMap Map<String, RequestBody> map);
    /**
     * Like bd_csj, this is a plain POST with an empty body, because it has no fields to send.
     */
    @POST("api/hw_news")
    Observable<HwNewEntitry> hw_news();

    @Multipart
    @POST("api/add_jf")
    Observable<AddJfEntitry> add_jf(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/md_put")
    Observable<MdEntitry> md_put(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/getxsj")
    Observable<AxjEntitry> getxsj(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/bd_cid")
    Observable<CidEntitry> bd_cid(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/ts_news")
    Observable<News_Entitry> ts_news(@PartMap Map<String, RequestBody> map);

    /**
     * Gson fills only the HomeTuEntitry fields whose names match the answer's JSON keys; any field
     * without a matching key keeps its default value.
     */
    @Multipart
    @POST("api/home_tu")
    Observable<HomeTuEntitry> home_tu(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/getall_sj")
    Observable<AllSjEntitry> getall_sj(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/add_sj")
    Observable<TjsjEntitry> add_sj(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/hl_xq")
    Observable<Hl_XqEntitry> hl_xq(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("api/home_hl")
    Observable<Home_HlEntitry> home_hl(@PartMap Map<String, RequestBody> map);

    /**
     * Each subscription makes its own request. With the plain RxJava2CallAdapterFactory the call
     * runs on the subscribing thread, so callers choose the scheduler.
     */
    @Multipart
    @POST("api/get_xz")
    Observable<XzEntitry> get_xz(@PartMap Map<String, RequestBody> map);
}
