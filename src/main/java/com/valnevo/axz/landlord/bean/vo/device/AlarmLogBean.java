/*
 * Plain data holder for device alarm records, with no logic of its own: the outer class carries
 * int counters and a list of ListDTO entries. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for both classes.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

/**
 * @description: 设备报警记录
 **/

@Data
public class AlarmLogBean {

    private int size;
    private int total;
    private int pages;
    private List<ListDTO> list;
    private int firstPage;
    private int lastPage;

    /**
     * This class is static nested, so entries exist without an outer instance. Int fields read 0
     * and String fields read null until set; each code field, such as warningType, is never synced
     * with its name field.
     */
    @Data
    public static class ListDTO {

        private String address;
        private String apartmentInfoId;
        private String apartmentName;
        private String houseInfoDetailId;
        private String houseInfoDetailName;
        private String houseInfoId;
        private String houseInfoName;
        private int houseType;
        private String id;
        private String imei;
        private int leasingMode;
        private String leasingModeName;
        private String lockInfoId;
        private String operateAreaPricingId;
        private int type;
        private String typeName;
        private String warningTime;
        private int warningType;
        private String warningTypeName;
    }
}
