/*
 * Lombok data holder that gathers apartment attributes as strings and numbers, with per-floor
 * entries nested as a list of floor and status pairs.
 */
package com.valnevo.axz.landlord.bean.arg;

import java.util.List;

import lombok.Data;

@Data
public class AddApartmentArg {
    private String storeInfoId;
    private String name;
    private String areaId;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * Primitive numeric fields read 0 when never set, while the strings and lists stay null.
     */
    private double averagePrice;
    private String password;
    private List<String> assortInfoIdList;
    private String imageUrl;
    private String introduction;
    private int houseNature;
    /**
     * Each entry pairs a floor number with a status; the list is null until set.
     */
    private List<ApartmentFloorsDTO> apartmentFloors;
    private int totalFloor;
    private int floorRooms;
    private String houseTypeId;
    private String area;
    private int checkIn;
    private double price;
    private String wifiNo;
    private String wifiPassword;
    private String fullAddress;

    @Data
    public static class ApartmentFloorsDTO {

        private int floor;
        private int status;
    }
}
