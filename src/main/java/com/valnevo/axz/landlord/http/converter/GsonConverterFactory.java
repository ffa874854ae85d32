/*
 * Builds the converters that RetrofitManager2 and RetrofitManager3 install. One Gson is made in
 * create() and shared by every converter handed out. Both methods answer for any type and never
 * return null, so this factory handles all request and response bodies of those clients.
 */
package com.valnevo.axz.landlord.http.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory of this package: JSON request bodies, and replies parsed by
 * GsonResponseBodyConverter, which throws ResultException when the code is not a success.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    /**
     * No type or annotation check is made, so even a plain String reply goes through the JSON
     * converter.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }
}
