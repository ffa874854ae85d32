package com.valnevo.axz.landlord.bean.vo.work;

import lombok.Data;

@Data
public class WorkbenchDataVo {

    /**
     * Counts and amounts are held as text; unset fields stay null, not zero.
     */
    private String unpaidAmount; //待缴金额
    private String unpaidCount; //待缴笔数
    private String overdueAmount; //逾期金额
    private String overdueCount; //逾期笔数
    private String bookingHouseCount; //带看房屋
    private String checkInCount; //待入住房屋
    private String offlineCount; //待下架房屋
    private String signCount; //签约数
    private String expireCount; //即将到期合同
    private String overdueBillCount; //逾期账单


}
