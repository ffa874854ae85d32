/*
 * Holds one page of recharge records with paging counts, each list row a ListDTO pairing numeric
 * payWay and status codes with description strings; Lombok's @Data generates the accessors.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

@Data
public class RechargeRecordBean {

    private int firstPage;
    private int lastPage;
    private List<ListDTO> list;
    private int pages;
    private int size;
    private int total;

    @Data
    public static class ListDTO {

        private String amountDesc;
        private String code;
        private String createTime;
        private String createUser;
        private String id;
        private int payWay;
        private String payWayDesc;
        private int status;
        private String statusDesc;
    }
}
