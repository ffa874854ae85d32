package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

/**
 * Paging defaults to page 1 of 10 rows. storeInfoId is a String, so its zero case arrives as the
 * text "0".
 */
@Data
public class ContractBillRentListArg {
    // 房屋类型
    private int houseType;
    //  租赁模式
    private int leasingMode;
    //  退租结算单类型,类型枚举如下：
    //  1-待结算
    //  2-已结算
    //  3-退款中
    private int refundBillType;
    // 退款申请单类型  1租金 2物业费 3电费  4氺费 5其他费用  6租房押金   7赔偿款
    private int refundType;
    //  页码
    private int pageNo = 1;
    //  每页条数
    private int pageSize = 10;
    // 房屋id,如果值为0 则查询添加的房屋所有租客,如果值大于0 查询当前选择的房屋租客
    private String storeInfoId;
    // 关键字
    private String keyword;
    //  退租原因， 枚举值：租客提出解约/房东提出解约
    private String checkOutReason;
}
