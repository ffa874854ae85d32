/*
 * Stand-in for the lock vendor SDK's AddUserRequest (a Kotlin class: the factory sits on its
 * Companion): registers a user on the lock, which answers with the user's auth code.
 */
package com.icintech.liblock.request;

public class AddUserRequest extends BaseRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Registers userId as an admin of the lock under the given super admin and keys. */
        public AddUserRequest registerAdminRequest(String lockId, String superAdminId, String keyId, String userId, String authKey) {
            AddUserRequest request = new AddUserRequest();
            request.setLockId(lockId);
            request.setSuperAdminId(superAdminId);
            request.setKeyId(keyId);
            request.setUserId(userId);
            request.setAuthKey(authKey);
            return request;
        }
    }
}
