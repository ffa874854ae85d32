/*
 * Lombok data holder that pairs an estate address and house count with houseList, a list of nested
 * HouseDetailDTO records that each carry identifying, status and rent-type fields.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import java.util.List;

import lombok.Data;

@Data
public class EntireTenancyHouseBean {


    /**
     * 地址
     */
    private String housingEstate;
    /**
     * 房源数量
     */
    private String houseCount;

    /**
     * 记录
     */
    private List<HouseDetailDTO> houseList;



    /**
     * Only houseStatus is an int; every other field here, price included, is a String, so numeric
     * use needs parsing.
     */
    @Data
    public static class HouseDetailDTO {

        /**
         * id
         */
        private String id;
        /**
         * 编号
         */
        private String houseNumber;
        /**
         * 产权
         */
        private String housingQualification;
        /**
         * 备案
         */
        private String putOnRecord;
        /**
         * 租客状态
         */
        private String status;
        /**
         * 租客状态
         */
        private String statusName ;

        private String houseId;
        private String name;
        private String displayData;
        private String price;
        private int houseStatus;
        private String houseStatusName;
        private String rentType;
        private String rentTypeName;

    }


}
