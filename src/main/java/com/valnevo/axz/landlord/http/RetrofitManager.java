package com.valnevo.axz.landlord.http;

import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The landlord backend's services (API, API_1). The base URL is the base_url setting, and the
 * login token goes with every call. Replies are read as they come, so ResultObserverBack sees
 * every code (-999, -90, -10, -9, -2 ...).
 */
public class RetrofitManager {

    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        synchronized (RetrofitManager.class) {
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl())
                        .client(tokenClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
        }
        return retrofit.create(service);
    }

    static String baseUrl() {
        return AXZApplication.getInstance().getString(R.string.base_url);
    }

    /**
     * A client that adds the login token (header "token") to every request.
     */
    static OkHttpClient tokenClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (AXZApplication.token != null) {
                        request.header("token", AXZApplication.token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }
}
