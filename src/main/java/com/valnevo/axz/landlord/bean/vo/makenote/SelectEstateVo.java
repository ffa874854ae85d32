/*
 * Plain data holder for an estate record; Lombok generates its getters, setters, equals, hashCode
 * and toString.
 */
package com.valnevo.axz.landlord.bean.vo.makenote;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SelectEstateVo {
    private String areaId;
    private String address;
    private String latitude;
    private String areaIds;
    private String id;
    private String name;
    private String housingEstate;
    private String longitude;
}
