/*
 * Pairs an int type with a lock info bean.
 */
package com.valnevo.axz.landlord.event.device;

import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LockMenuEvent {

    /**
     * The all-args constructor is the only constructor and always overwrites this 0.
     */
    private int type = 0;
    private LockInfoBean lock;

}
