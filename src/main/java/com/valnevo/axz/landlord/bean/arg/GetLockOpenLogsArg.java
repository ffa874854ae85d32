/*
 * Plain value holder for log filters and paging; Lombok @Data generates getters, setters, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class GetLockOpenLogsArg {
    private String batchId;
    private String appSearchName;
    /**
     * Dates are kept as raw strings, with no format check or parsing here.
     */
    private String startDate;
    private String endDate;
    private String storeInfoId;
    /**
     * Primitive ints default to 0 when never set, so an omitted value looks the same as an
     * explicit zero.
     */
    private int type;
    private int openType;
    private int pageNo;
    private int pageSize;
    private String lockInfoId;
}
