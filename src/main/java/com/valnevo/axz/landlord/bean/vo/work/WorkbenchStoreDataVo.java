/*
 * Holds one store's workbench figures (contract, receivable and received amounts, house, vacant
 * and sign counts, and store name), all as strings; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.work;

import lombok.Data;

@Data
public class WorkbenchStoreDataVo {
    /** 全部合同金额**/
    private String allContractAmount;
    /** 应收账款金额**/
    private String receivableAmount;
    /** 实收账款金额**/
    private String officialReceiptsAmount;
    /** 房屋总数**/
    private String totalHouseCount;
    /** 空置房屋总数**/
    private String vacantHouseCount;
    /** 签约次数**/
    private String signCount;
    /** 门店名字**/
    private String storeName;
}
