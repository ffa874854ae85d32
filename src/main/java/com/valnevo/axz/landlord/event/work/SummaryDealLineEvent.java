/*
 * Carries a single IncomeAndExpenditureVo to event subscribers; the constructor sets it and Lombok
 * @Data adds its getter and setter.
 */
package com.valnevo.axz.landlord.event.work;

import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureVo;

import lombok.Data;

/**
 * 收支汇总折线事件-刷新
 */
@Data
public class SummaryDealLineEvent {

    private IncomeAndExpenditureVo expenditureVo;

    public SummaryDealLineEvent(IncomeAndExpenditureVo expenditureVo) {
        this.expenditureVo = expenditureVo;
    }
}
