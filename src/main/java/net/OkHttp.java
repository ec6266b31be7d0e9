/*
 * Keeps one lazily built Retrofit service for the app. create also builds the call-limited service
 * that OkHttp_KP uses, with the same timeouts, logging, converters and server.
 */
package net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's backend client: one Retrofit service, api, on the server that server() names.
 */
public class OkHttp {

    /**
     * The backend's address, set by the system property advine.server; the default is the local
     * replacement server on this machine.
     */
    public static String server() {
        // Read each time a client is built, so the property must be set before the first
        // getInstance.
        return System.getProperty("advine.server", "http://127.0.0.1:8931/");
    }

    private static OkHttp instance;
    public final Api api;

    private OkHttp() {
        api = create(0);
    }

    /** A call that lasts past callTimeoutSeconds (0: no limit) fails with the message "timeout". */
    static Api create(int callTimeoutSeconds) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs each request line and the response's status, time and size, but not headers
        // or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .callTimeout(callTimeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        // Retrofit requires the base URL to end in a slash, so a property value without one fails
        // here.
        return new Retrofit.Builder()
                .baseUrl(server())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized OkHttp getInstance() {
        if (instance == null) {
            instance = new OkHttp();
        }
        return instance;
    }
}
