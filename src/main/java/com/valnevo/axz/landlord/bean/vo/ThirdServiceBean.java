/*
 * Plain data holder; Lombok adds accessors and a constructor taking all seven fields in
 * declaration order.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ThirdServiceBean {
    private int type;
    private int icon;
    private String name;
    private double price;
    private String unit;
    private String describe;
    /**
     * For this boolean, Lombok names the accessors isOpen() and setOpen().
     */
    private boolean isOpen;
}
