/*
 * Plain data holder whose Lombok @Data generates accessors, equals, hashCode and toString; type
 * and sendPassword default to zero.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class CleanRepairInfoBean {
    private String id;

    private String houseInfoId;

    private String houseInfoDetailId;

    private int type;

    private int sendPassword;

    private String name;

    private String phone;

    private String startTime;

    private String endTime;

    private String remark;

}
