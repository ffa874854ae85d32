/*
 * Mutable bean pairing a lock id with house ids, with Lombok-generated accessors and equality.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class LockBindingHouseArg {
    /**
     * Unset int fields default to 0.
     */
    private int type;
    private int leasingMode;
    private String lockInfoId;
    private String houseInfoId;
    private String houseInfoDetailId;
}
