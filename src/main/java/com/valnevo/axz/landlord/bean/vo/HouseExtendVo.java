/*
 * Holds one housing estate's name, a house count and its listing records, with Lombok @Data
 * generating accessors, equals, hashCode and toString for both this class and the nested listing
 * type.
 */
package com.valnevo.axz.landlord.bean.vo;

import java.util.List;

import lombok.Data;

@Data
public class HouseExtendVo
{
    private String  housingEstate;
    /**
     * Stored on its own; nothing here keeps it equal to the size of the listing list.
     */
    private int houseCount;
    private List<ListingPromotionVo> listingPromotionList;

    @Data
    public static class ListingPromotionVo
    {
        private String id;
        private String address;
        private String area;
        private String houseInfoId;
        private String houseNumber;
        private int housePerfectState;
        private String housePerfectStateName;
        private int houseStatus;
        private String houseStatusName;
        private String houseType;
        private String houseTypeId;
        private String houseTypeName;
        private String housingEstate;
        private int isOnline;
        private int leasingMode;
        private String leasingModeName;
        private String name;
        private String orientation;
        private String orientationName;
        private String price;
        private String priceStr;
        private String storeInfoId;
        private String imageUrl;
        /**
         * Starts false on every new listing; Lombok names its accessors isCheck() and setCheck().
         */
        private boolean isCheck=false;
    }
}
