/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these flat fields; all are
 * strings except onlineStatus, an int that reads zero until set.
 */
package com.valnevo.axz.landlord.bean.vo.device.zg;

import lombok.Data;

@Data
public class BleConfigBean {
    private String authKey;
    private String lockerSuperAdminId;
    private String id;
    private String deviceId;
    private String imei;
    private int onlineStatus;
    private String lastTelletTime;
    private String sw;
    private String imsi;
    private String ccid;
    private String lockSignal;
    private String electricity;
    private String applicationProductsId;
}
