/*
 * Lombok data bean carrying two int arrays of room and hall options.
 */
package com.valnevo.axz.landlord.bean.vo.makenote;

import lombok.Data;

@Data
public class HouseRoomOptionVo {
    private int[] roomOption;

    private int[] hallOption;
}
