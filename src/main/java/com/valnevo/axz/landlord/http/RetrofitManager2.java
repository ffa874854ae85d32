package com.valnevo.axz.landlord.http;

import com.valnevo.axz.landlord.http.converter.GsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The same backend as RetrofitManager, for the lock flows; its replies go through the converter
 * package, so a reply whose code is not a success ends the call with a ResultException.
 */
public class RetrofitManager2 {

    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        synchronized (RetrofitManager2.class) {
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(RetrofitManager.baseUrl())
                        .client(RetrofitManager.tokenClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
        }
        return retrofit.create(service);
    }
}
