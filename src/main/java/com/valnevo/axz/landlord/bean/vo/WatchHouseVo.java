/*
 * Groups a name, phone and sex with staff and watch details; the Lombok constructor takes all
 * eight fields in declared order.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class WatchHouseVo {

    private String name;
    private String phone;
    private int sex;
    private String staffInfoId;
    private String staffInfoName;

    private String houseWatchingInfo;
    private String houseWatchTime;
    private int houseWatchTimeType;

}
