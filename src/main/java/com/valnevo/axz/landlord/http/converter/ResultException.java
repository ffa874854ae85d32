package com.valnevo.axz.landlord.http.converter;

import lombok.Getter;

/**
 * Thrown by GsonResponseBodyConverter when the reply's code is not a success: the server's
 * message and code.
 */
@Getter
public class ResultException extends RuntimeException {

    private final String errMsg;

    private final int errCode;

    public ResultException(String errMsg, int errCode) {
        super(errMsg);
        this.errMsg = errMsg;
        this.errCode = errCode;
    }
}
