/*
 * Carries one apartment's display fields; Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class HouseExtendApartVo {

    private String id;

    private String address;

    private int apartmentPerfectState;

    private String apartmentPerfectStateName;

    private String averagePrice;

    private String houseTypeId;

    private String houseTypeName;

    private String imageUrl;

    private int isOnline;

    private String name;

    private String strAveragePrice;

    private String totalRooms;

    private String totalFloor;

    private String strTotalFloor;

    /**
     * Lombok drops the "is" prefix on this boolean, so the accessors are isCheck() and setCheck().
     */
    private boolean isCheck;
}
