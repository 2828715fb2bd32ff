/*
 * Retrofit service with one POST call, whose target URL and body are given on each call.
 */
package com.android.base.lib;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Configure {
    @POST
    Call<ResponseBody> fetch(@Url String url,
                             @Body RequestBody body
    );
}
