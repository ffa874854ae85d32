package com.valnevo.axz.landlord.event;

/**
 * Description: 通过筛选跳转房看状态Activity
 */
public class JumpHouseStatusByFilterEvent {
}
