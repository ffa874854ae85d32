/*
 * Filter option holding a numeric key, display text and checked flag.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus.filter;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
public class OtherFilterItemBean {

    private int key;
    private String value;
    /**
     * Lombok names the accessors isCheck() and setCheck().
     */
    private boolean isCheck;
}
