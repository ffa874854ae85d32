/*
 * Plain data holder for a lock's id, name, mode and status; Lombok's @Data generates its
 * accessors.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.Data;

@Data
public class BindingLockBean {
    //id
    private String id;
    //锁名称
    private String name;
    //模式
    private String lockMode;

    //状态
    private String status;



}
