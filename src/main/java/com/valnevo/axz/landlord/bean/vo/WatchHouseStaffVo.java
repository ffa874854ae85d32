/*
 * Pairs a staff id with a name; the constructor takes the id first.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class WatchHouseStaffVo {

    private String staffInfoId;
    private String staffInfoName;

}
