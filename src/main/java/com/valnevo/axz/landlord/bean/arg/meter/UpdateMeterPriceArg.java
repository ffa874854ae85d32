/*
 * Holds the input for updating a meter's pricing; Lombok generates accessors and toString, and
 * values are set after the implicit no-argument constructor.
 */
package com.valnevo.axz.landlord.bean.arg.meter;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class UpdateMeterPriceArg {
    private double allowArrears;
    private int autoCloses;
    private String houseInfoDetailId;
    private int houseType;
    private String id;
    private String meterNo;
    private String meterPriceId;
    private double reminderBalance;
    private int type;
}
