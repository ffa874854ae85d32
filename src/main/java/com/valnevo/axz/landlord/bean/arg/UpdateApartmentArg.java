/*
 * Mutable argument holder for an apartment update, with no logic of its own: Lombok's @Data
 * generates its getters, setters, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import java.util.List;

import lombok.Data;

@Data
public class UpdateApartmentArg {
    private String address;
    private String areaId;
    private List<String> assortInfoIdList;
    private double averagePrice;
    private int houseNature;
    private String houseTypeId;
    private String id;
    private String imageUrl;
    private String introduction;
    private String latitude;
    private String longitude;
    private String name;
    private String password;
    private String fullAddress;
}
