package com.valnevo.axz.landlord.base;

import lombok.Data;

/**
 * The landlord backend's reply: a code, its message and the payload in content.
 */
@Data
public class BaseResponse<T> {

    private int code;

    private String message;

    private T content;

    /**
     * Success is code 0 or 200, the same rule as http.converter.GsonResponseBodyConverter.
     */
    public boolean isOk() {
        return code == 0 || code == 200;
    }
}
