package com.valnevo.axz.landlord.base;

import lombok.Data;

/**
 * The lock vendor cloud's reply (RetrofitManager3): a code, its message and the payload in data.
 */
@Data
public class ZgBaseResponse<T> {

    private int code;

    private String message;

    private T data;

    /**
     * Success is code 0 or 200, the same rule as http.converter.GsonResponseBodyConverter.
     */
    public boolean isOk() {
        return code == 0 || code == 200;
    }
}
