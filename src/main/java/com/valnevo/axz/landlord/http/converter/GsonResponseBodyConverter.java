/*
 * Retrofit body converter that reads the JSON text once and parses it as ObjRespBean to get its
 * code. For code 200 or 0 it parses the same text again into the requested type. For any other
 * code it throws a ResultException with the StringErrBean message and that code. The body is
 * closed in finally on every path.
 */
package com.valnevo.axz.landlord.http.converter;

import com.google.gson.Gson;
import com.valnevo.axz.landlord.bean.ObjRespBean;
import com.valnevo.axz.landlord.bean.StringErrBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 将 ResponseBody 转换成 T 类对象，返回码不是 200 或 0 时抛出 ResultException。
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;

    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept in a local and parsed up to three times.
        String response = value.string();
        try {
            int status = gson.fromJson(response, ObjRespBean.class).getCode();
            // For example, code 401 builds ResultException(message, 401), and the catch below
            // rethrows it unchanged.
            if (status == 200 || status == 0) {
                return gson.fromJson(response, type);
            }

            StringErrBean beanError = gson.fromJson(response, StringErrBean.class);
            throw new ResultException(beanError.getMessage(), status);
        } catch (Exception e) {
            // 保留服务端返回的错误码，其余解析异常统一按 -1 处理
            if (e instanceof ResultException) {
                throw (ResultException) e;
            }
            StringErrBean beanError = gson.fromJson(response, StringErrBean.class);
            throw new ResultException(beanError.getMessage(), -1);
        } finally {
            value.close();
        }

    }

}
