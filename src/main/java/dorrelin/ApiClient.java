/*
 * Builds one OkHttp client with 10-second connect and read timeouts, a PassThroughInterceptor and
 * retry on connection failure. It then builds a Retrofit instance over that client and creates the
 * Configure service proxy from it.
 */
package dorrelin;

import com.android.base.lib.Configure;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiClient {

    public OkHttpClient httpClient;
    public Configure service;

    public ApiClient() {
        init();
    }

    public final void init() {
        // A second call keeps the existing client and service rather than rebuilding them.
        if (httpClient != null) return;

        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .addInterceptor(new PassThroughInterceptor())
                .retryOnConnectionFailure(true)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl("http://localhost/")
                .build();

        service = retrofit.create(Configure.class);
    }
}
