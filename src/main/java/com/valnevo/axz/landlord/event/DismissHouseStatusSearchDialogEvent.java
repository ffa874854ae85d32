package com.valnevo.axz.landlord.event;

/**
 * Description: 隐藏房看状态搜索弹窗
 */
public class DismissHouseStatusSearchDialogEvent {
}
