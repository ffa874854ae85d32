/*
 * Stand-in for the lock vendor SDK's DeleteUserRequest: the super admin removes a user from the lock.
 */
package com.icintech.liblock.request;

public class DeleteUserRequest extends BaseRequest {
    private String delUserId;

    public String getDelUserId() {
        return delUserId;
    }

    public void setDelUserId(String delUserId) {
        this.delUserId = delUserId;
    }
}
