/*
 * Holds a detail id, name, phone, int adult flag, ID type and number, and two ID-card image
 * strings, with Lombok accessors.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class AddRoommatesArg {
    private String houseInfoDetailId;
    private String name;
    private String phone;
    private int isAdult;
    private int idType;
    private String idNo;
    private String frontOfIdCard;
    private String backOfIdCard;
}
