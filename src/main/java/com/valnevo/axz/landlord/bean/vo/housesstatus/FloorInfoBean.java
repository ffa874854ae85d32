/*
 * One floor entry: floor number, display name and an open flag.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @ Description: 楼层
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FloorInfoBean {
    private int floor;
    private String name;
    /**
     * Lombok drops the is prefix here, so the accessors are isOpen() and setOpen().
     */
    private boolean isOpen;
}
