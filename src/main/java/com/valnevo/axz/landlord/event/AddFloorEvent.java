/*
 * Pairs two int counts, filled in the order floorCount then roomCount by the Lombok constructor.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 添加楼层和房间数
 */
@Data
@AllArgsConstructor
@Getter
public class AddFloorEvent {
    private int floorCount;
    private int roomCount;
}
