/*
 * Batch request payload: one overall total plus a list of detail lines, each with identifiers,
 * price, count, discount, duration and amount; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.valnevo.axz.landlord.bean.arg.service;

import java.util.List;

import lombok.Data;

@Data
public class AddSubscriptionOrderBatchArg {

    private double totalAmount;
    private List<SubscriptionOrderDetailListDTO> subscriptionOrderDetailList;

    @Data
    public static class SubscriptionOrderDetailListDTO {
        private String operateAreaPricingDetailId;
        private int serviceType;
        private int type;
        private double price;
        private int count;
        private int discount;
        private int duration;
        private double amount;
    }
}
