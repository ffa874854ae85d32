/*
 * Mutable holder for a house's identifiers, code, type, area as text, double price, two int codes
 * and Wi-Fi details; Lombok @Data generates its accessors.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class AddApartmentHouseArg {
    private String id;
    private String apartmentFloorId;
    private String houseCode;
    private String houseTypeId;
    private String area;
    private double price;
    private int checkIn;
    private int orientation;
    private String wifiNo;
    private String wifiPassword;
}
