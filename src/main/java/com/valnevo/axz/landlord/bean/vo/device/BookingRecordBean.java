/*
 * Data-only holder for booking records, shaped like the alarm log bean: int counters plus a
 * ListDTO list, with accessors generated by @Data.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

/**
 * @description: 预约记录
 **/

@Data
public class BookingRecordBean {

    private int size;
    private int total;
    private int pages;
    private List<ListDTO> list;
    private int firstPage;
    private int lastPage;

    @Data
    public static class ListDTO {

        private String id;
        private String operateAreaPricingId;
        private int type;
        private String landlordInfoId;
        private String name;
        private String contactWay;
        private String email;
        private String lockModelId;
        private String lockModelName;
        private int count;
        private String createTime;
        /**
         * Nothing ties this to type; setting one leaves the other unchanged.
         */
        private String strType;
    }
}
