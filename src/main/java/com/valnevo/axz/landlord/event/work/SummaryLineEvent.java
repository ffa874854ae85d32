/*
 * Wraps one IncomeAndExpenditureVo passed to the constructor; Lombok @Data adds getter, setter,
 * equals, hashCode and toString for it.
 */
package com.valnevo.axz.landlord.event.work;

import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureVo;

import lombok.Data;

@Data
public class SummaryLineEvent {
    private IncomeAndExpenditureVo expenditureVo;

    public SummaryLineEvent(IncomeAndExpenditureVo expenditureVo) {
        this.expenditureVo = expenditureVo;
    }
}
