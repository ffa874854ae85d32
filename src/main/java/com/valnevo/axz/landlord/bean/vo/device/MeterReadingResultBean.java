/*
 * Plain data holder for one meter reading result, with Lombok generating mutable accessors,
 * equality and string form.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MeterReadingResultBean {

    private String id;
    private String jdqzt;
    private String jdqztDesc;
    private String lastTelletTime;
    private String meterNo;
    private String reading;
    private String residualAmount;
    private String residualAmountExplain;
    private int type;
}
