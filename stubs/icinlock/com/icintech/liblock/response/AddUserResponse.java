/*
 * Stand-in for the lock vendor SDK's AddUserResponse: the auth code the lock gave the user it
 * registered; later requests of that user carry it.
 */
package com.icintech.liblock.response;

public class AddUserResponse extends BaseResponse {
    private final String authCode;

    public AddUserResponse(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
