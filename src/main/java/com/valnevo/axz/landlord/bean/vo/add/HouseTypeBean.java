/*
 * Holds one house type's data in a Lombok @Data bean, so getters, setters, equals, hashCode and
 * toString are generated from the fields below.
 */
package com.valnevo.axz.landlord.bean.vo.add;

import lombok.Data;

@Data
public class HouseTypeBean {

    private String id;
    private String name;
    private String landlordInfoId;
    private String houseType;
    private int roomCount;
    private int hallCount;
    private String imageUrl;
    private String introduction;
    private int houseCount;
    private String[] assortInfoIdList;
    private int editPower;
    private String createTime;
}
