/*
 * Mutable bean of filter and paging values, with all accessors and value equality generated by
 * Lombok @Data.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class GetOpenLogsArg {
    private String batchId;
    private String imei;
    private String name;
    private String startDate;
    private String endDate;
    private String storeInfoId;
    /**
     * These ints start at 0 rather than null, so an unset filter or page value reads as zero.
     */
    private int type;
    private int openType;
    private int pageNo;
    private int pageSize;
    private String lockInfoId;
    private String appSearchName;
}
