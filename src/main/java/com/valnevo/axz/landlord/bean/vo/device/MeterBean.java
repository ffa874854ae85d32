/*
 * Holds one meter's data together with the house it is installed in; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field, so the class carries no logic
 * of its own.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import lombok.Data;

@Data
public class MeterBean {
    private String allowArrears;
    private int autoCloses;
    /**
     * Balance, price and reminderBalance are kept as text, so any arithmetic needs parsing first;
     * only reading is numeric.
     */
    private String balance;
    private int chargingMode;
    private String houseAddress;
    private String houseInfoDetailId;
    private String houseInfoId;
    private String houseName;
    private int houseStatus;
    private String houseStatusDesc;
    private String houseTitleName;
    private int houseType;
    private String id;
    private String installDesc;
    private int installType;
    private int isContract;
    private int isOnline;
    private String isOnlineDesc;
    private String jdqzt;
    private String jdqztDesc;
    private String lastTelletTime;
    private int leasingMode;
    private String leasingModeDesc;
    private String meterNo;
    private String meterPriceId;
    private String name;
    private String price;
    private double reading;
    private String reminderBalance;
    private int type;
    private String unitType;
}
