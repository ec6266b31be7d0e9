package net;

import io.reactivex.Observable;
import retrofit2.http.POST;
import zaltafen.BdOrCsjEntitry;

/**
 * The backend's calls. Those with form parts are sent as multipart, one part per field.
 */
public interface Api {

    @POST("api/bd_csj")
    Observable<BdOrCsjEntitry> bd_csj();
}
