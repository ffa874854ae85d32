/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.valnevo.axz.landlord.event.service;

public class ServiceOrderAddSuccessEvent {
    //订单添加成功通知
}
