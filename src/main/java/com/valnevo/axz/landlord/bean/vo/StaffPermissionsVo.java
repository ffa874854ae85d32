package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**员工
*/
@Data
public class StaffPermissionsVo {

    /**
     * Every permission is a primitive int, so a missing value reads as 0, not null.
     */
    private int userType;//用户账号类型
    private int listings;//上架/下架
    private int device;//设备添加/调换
    private int finance;//财务管理查看
    private int make_a_note;//欠费记账
    private int tenant_management;//租客管理
    private int contract_management;//合同管理
    private int bill_management;//账单管理
    private int store_management;//门店管理
    private int staff_management;//员工管理
    private int order_center;//订单中心
    private int water_electricity_price_setting;//水电价格管理
}
