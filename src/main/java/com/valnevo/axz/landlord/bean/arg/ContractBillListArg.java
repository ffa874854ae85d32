package com.valnevo.axz.landlord.bean.arg;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ContractBillListArg {
    // 状态
    private int status;
    //  页码
    private int pageNo = 1;
    //  每页条数
    private int pageSize = 10;
    /**
     * 查询的账单类型，类型枚举如下：
     * 租房押金-1:待结算
     * 租房押金-2:已结算
     * 结拆押金-3:待结算
     * 还欠款-4:待结算
     * 还欠款-5:已结算
     * 租金退款-6:待结算
     * 租金退款-7:已结算
     * 电费退款-8:待结算
     * 电费退款-9:已结算
     * 水费退款-10:待结算
     * 水费退款-11:已结算
     * 其他费用退款-12:待结算
     * 其他费用退款-13:已结算
     * 租房押金退款-14:待结算
     * 租房押金退款-15:已结算
     * 押金-16:已缴纳
     * 押金-17:已结算
     * 结拆押金-18:待结算
     * 其他收入-19:待结算
     * 押金-20:退款中
     * 水电费-21:待支付
     * 水电费-22:已支付
     * 平台服务费-23:待支付
     * 平台服务费-24:已支付
     * 中介服务费-25:待支付
     * 中介服务费-26:已支付
     * 其他费用-27:待支付
     * 其他费用-28:已支付
     * 欠款-29:已缴纳
     * 客户赔付款-30:已缴纳
     * 客户赔付款-31:待结算
     * 客户赔付款-32:已退款
     * 客户赔付款-33:已结算
     * 退还客户款项-34:待结算
     * 退还客户款项-35:已处理
     */
    private ArrayList<Integer> types;
    // 租客选择的房屋，不筛选则不需要该值
    private String storeInfoId;
    // 起始时间
    private String startTime;
    // 结束时间
    private String endTime;
    // 关键字
    private String keyword;
    // 缴费时间类型
    private int payTimeType;
}
