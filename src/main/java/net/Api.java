package net;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import zaltafen.AddJfEntitry;
import zaltafen.BdOrCsjEntitry;
import zaltafen.HwNewEntitry;

/**
 * The backend's calls. Those with form parts are sent as multipart, one part per field.
 */
public interface Api {

    @POST("api/bd_csj")
    Observable<BdOrCsjEntitry> bd_csj();

    @POST("api/hw_news")
    Observable<HwNewEntitry> hw_news();

    @Multipart
    @POST("api/add_jf")
    Observable<AddJfEntitry> add_jf(@PartMap Map<String, RequestBody> map);
}
