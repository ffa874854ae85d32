/*
 * Three int counters with Lombok accessors; each defaults to zero.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class HouseExtendNumVo {

    private int corvidaeCount;

    private int isOnlineCount;

    private int notIsOnlineCount;
}
