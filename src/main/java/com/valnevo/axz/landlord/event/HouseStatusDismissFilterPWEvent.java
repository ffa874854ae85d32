package com.valnevo.axz.landlord.event;

/**
 * Description: 房看状态页面隐藏筛选弹窗
 */
public class HouseStatusDismissFilterPWEvent {
}
