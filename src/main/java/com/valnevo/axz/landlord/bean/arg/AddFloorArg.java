/*
 * Groups an apartment id, two int counts and a house type id; Lombok supplies accessors.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class AddFloorArg {
    private String apartmentInfoId;
    private int floorCount;
    private int floorRooms;
    private String houseTypeId;
}
