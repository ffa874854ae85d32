/*
 * Groups filter choices, using single int codes for audit and lock status and lists of int codes
 * for bedrooms and orientations.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus.filter;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class OtherFilterBean {
    private int auditStatus;//审核状态
    /**
     * Null when the object is built with the no-arg constructor.
     */
    private List<Integer> bedrooms;//房型
    private List<Integer> orientations;//朝向
    private int lockStatus;//锁状态
}
