/*
 * Lombok @Data generates accessors, equals, hashCode and toString for a paged refund listing: the
 * outer class holds page counters and a list, and each nested ListDTO holds one refund's fields as
 * plain values.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

@Data
public class RefundRecordBean {

    /**
     * firstPage : 0
     * lastPage : 0
     * list : [{"amountDesc":"","createUser":"","id":"","reason":"","refundTime":"","refundType":0,"refundTypeDesc":"","status":0,"statusDesc":""}]
     * pages : 0
     * size : 0
     * total : 0
     */

    private int firstPage;
    private int lastPage;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ListDTO> list;
    private int pages;
    private int size;
    private int total;

    /**
     * Static, so its instances exist without an outer object and each list element can be built on
     * its own.
     */
    @Data
    public static class ListDTO {
        /**
         * amountDesc :
         * createUser :
         * id :
         * reason :
         * refundTime :
         * refundType : 0
         * refundTypeDesc :
         * status : 0
         * statusDesc :
         */

        private String amountDesc;
        private String createUser;
        private String id;
        private String reason;
        private String refundTime;
        private int refundType;
        private String refundTypeDesc;
        private int status;
        private String statusDesc;
    }
}
