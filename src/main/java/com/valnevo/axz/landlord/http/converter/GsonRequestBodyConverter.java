/*
 * Turns a request body value into JSON text, using the adapter that GsonConverterFactory chose for
 * its declared type.
 */
package com.valnevo.axz.landlord.http.converter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a @Body value as a JSON request body.
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * The whole value is serialized to a string first, then encoded as UTF-8 as the media type
     * says.
     */
    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
    }
}
