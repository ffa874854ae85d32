/*
 * Mutable data holder for a roommate update; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class UpdateRoommateArg {
    private String id;
    private String name;
    private String phone;
    private int isAdult;

    private int idType;
    private String idNo;
    private String frontOfIdCard;
    private String backOfIdCard;
}
