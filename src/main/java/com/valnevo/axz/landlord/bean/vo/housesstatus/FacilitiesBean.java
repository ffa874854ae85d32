/*
 * One facility option: id, name, dictionary value and a checked flag.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @ Description: 设施适配器实体类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FacilitiesBean {
    private String id;
    private String name;
    private String dictValue;
    /**
     * Lombok drops the is prefix here, so the accessors are isCheck() and setCheck().
     */
    private boolean isCheck;
}
