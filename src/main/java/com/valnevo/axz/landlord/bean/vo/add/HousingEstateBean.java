/*
 * Carries a housing estate's area, address and coordinates, all stored as strings; Lombok @Data
 * generates its accessors.
 */
package com.valnevo.axz.landlord.bean.vo.add;

import lombok.Data;

@Data
public class HousingEstateBean {

    private String id;
    private String areaId;
    private String housingEstate;
    private String address;
    private String longitude;
    private String latitude;
    private String areaIds;
}
