/*
 * Paging and filter fields for an apartment request, with accessors from @Data.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class GetApartmentsArg {

    /**
     * There is no default here, so pageNo and pageSize start at 0 unless set.
     */
    private int pageNo;

    private int pageSize;

    private String storeInfoId;

    //位置
    private int requestLocation;

    private String name;

    private int status;

    private int isOnline;

    private String searchName;
}
