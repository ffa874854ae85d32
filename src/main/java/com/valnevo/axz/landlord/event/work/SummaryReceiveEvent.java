/*
 * Holds one IncomeAndExpenditureStatisticsVo for event delivery; the constructor sets it and
 * Lombok @Data supplies accessors, equality and toString.
 */
package com.valnevo.axz.landlord.event.work;

import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureStatisticsVo;

import lombok.Data;

/**
 * 收支汇总-应收账单事件
 */
@Data
public class SummaryReceiveEvent {
    private IncomeAndExpenditureStatisticsVo statisticsVo;

    public SummaryReceiveEvent(IncomeAndExpenditureStatisticsVo statisticsVo) {
        this.statisticsVo = statisticsVo;
    }
}
