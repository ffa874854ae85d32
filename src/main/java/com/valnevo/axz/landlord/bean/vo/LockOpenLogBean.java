/*
 * Holds one page of a lock's door-opening records with Lombok-made accessors; total counts every
 * record, and list holds only this page's rows.
 */
package com.valnevo.axz.landlord.bean.vo;

import java.util.List;

import lombok.Data;

/**
 * One page of a lock's door-opening records.
 */
@Data
public class LockOpenLogBean {

    private int total;

    private List<ListDTO> list;

    @Data
    public static class ListDTO {
        private String openTime;
        private String name;
        private String phone;
        private String houseInfoName;
        private String leasingModeName;
        private String tenantTypeName;
        private int openType;
        private String openTypeName;
        private String typeName;
    }
}
