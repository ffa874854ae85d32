/*
 * Stand-in for the lock vendor SDK's ReadLockRecordResponse: one batch of the lock's open records.
 */
package com.icintech.liblock.response;

import java.util.List;

public class ReadLockRecordResponse extends BaseResponse {
    private final List<LockRecordInfo> recordInfos;

    public ReadLockRecordResponse(List<LockRecordInfo> recordInfos) {
        this.recordInfos = recordInfos;
    }

    public List<LockRecordInfo> getRecordInfos() {
        return recordInfos;
    }

    /** One opening: who, how (open mode byte), when (epoch seconds) and the battery level then. */
    public static class LockRecordInfo {
        private final String userId;
        private final int openMode;
        private final int openTime;
        private final int power;

        public LockRecordInfo(String userId, int openMode, int openTime, int power) {
            this.userId = userId;
            this.openMode = openMode;
            this.openTime = openTime;
            this.power = power;
        }

        public String getUserId() {
            return userId;
        }

        public int getOpenMode() {
            return openMode;
        }

        public int getOpenTime() {
            return openTime;
        }

        public int getPower() {
            return power;
        }
    }
}
