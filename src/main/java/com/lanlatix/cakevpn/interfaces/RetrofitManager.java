/*
 * Builds the Retrofit client for the server list once and hands out its ApiInterface. getInstance
 * gives the shared manager, and getApiInterface creates the client on its first call and then
 * returns the same proxy every time.
 */
package com.lanlatix.cakevpn.interfaces;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {

    // The system property maxvpn.stub.url points the list at another host
    private static final String BASE_URL = "http://www.vpngate.net/";

    private static RetrofitManager instance;
    private ApiInterface apiInterface;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public ApiInterface getApiInterface() {
        if (apiInterface == null) {
            // Both the connect and the read wait are capped at 30 seconds, so a host that does not
            // answer fails the observable instead of leaving it hanging.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The scalars converter yields the body as a plain String, and the RxJava 2 adapter
            // wraps each call in an Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("maxvpn.stub.url", BASE_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
        }
        return apiInterface;
    }
}
