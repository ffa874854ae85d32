/*
 * Plain argument holder for a house-info update with Lombok-generated accessors; price, checkIn
 * and orientation read 0 until set.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class UpdateApartmentHouseInfoArg {
    private String houseInfoId;
    private String houseTypeId;
    private String area;
    private double price;
    private int checkIn;
    private int orientation;
    private String wifiNo;
    private String wifiPassword;
}
