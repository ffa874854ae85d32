/*
 * Holds the input for adding a meter; it has no constructor annotation, so it is filled through
 * Lombok-generated setters.
 */
package com.valnevo.axz.landlord.bean.arg.meter;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AddMeterArg {
    private String meterNo;
    private String operateAreaPricingId;
    private String storeInfoId;
    private int type;
    private String deviceModelId;
}
