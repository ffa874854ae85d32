package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**
 * @Description 锁的授权人员
 */
@Data
public class LockAuthPersonBean {
    private String id;  //授权id
    private String contractInfoId;   //合同id
    private String contractDetailId;   //合同详情id
    private String customerInfoId;   //租客id
    private int type;   //授权类型
    private String name; //姓名
    private String phone; //手机号
    /**
     * Plain strings: nothing here checks their format or that start precedes end.
     */
    private String startTime; //开始时间
    private String endTime; //结束时间
}
