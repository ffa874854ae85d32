package com.valnevo.axz.landlord.http;

import com.valnevo.axz.landlord.http.converter.GsonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The lock vendor's cloud (its calls name an absolute @Url). Every request is sent to the host of
 * the base_url setting instead, with the same path, so that setting decides which server answers.
 */
public class RetrofitManager3 {

    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        synchronized (RetrofitManager3.class) {
            if (retrofit == null) {
                HttpUrl host = HttpUrl.get(RetrofitManager.baseUrl());
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(chain -> {
                            HttpUrl url = chain.request().url().newBuilder()
                                    .scheme(host.scheme()).host(host.host()).port(host.port()).build();
                            return chain.proceed(chain.request().newBuilder().url(url).build());
                        })
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(host)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
        }
        return retrofit.create(service);
    }
}
