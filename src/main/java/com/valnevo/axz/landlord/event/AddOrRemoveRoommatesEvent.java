/*
 * Carries one roommate bean, its list position and two mode flags.
 */
package com.valnevo.axz.landlord.event;

import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

@Data
@AllArgsConstructor
@Getter
public class AddOrRemoveRoommatesEvent {
    /**
     * Lombok names this boolean's accessors isEdit() and setEdit().
     */
    private boolean isEdit;
    private int position;
    private LivingPersonBean bean;
    private boolean isAdd;
}
