/*
 * Lombok data holder for a cleaning or repair update; type and sendPassword read 0 when never set.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class UpdateCleaningRepairArg {
    private String id;
    private int type;
    private int sendPassword;
    private String name;
    private String phone;
    private String startTime;
    private String endTime;
    private String remark;
}
