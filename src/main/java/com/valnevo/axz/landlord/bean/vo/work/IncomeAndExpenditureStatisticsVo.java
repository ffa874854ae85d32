/*
 * Carries income and expenditure totals and their difference as strings, plus three lists of named
 * entries, each with an amount and a percent, grouped by source, destination and month.
 */
package com.valnevo.axz.landlord.bean.vo.work;

import java.math.BigDecimal;
import java.util.ArrayList;

import lombok.Data;

@Data
public class IncomeAndExpenditureStatisticsVo {

    private String id; //id
    private String incomeAmount; //收入总金额
    private String expenditureAmount; //支出总金额
    private String differenceAmount; //差额金额
    private ArrayList<StatisticsVo> statisticsBySourceVos; //基于来源的统计
    private ArrayList<StatisticsVo> statisticsByDestinationVos; //基于去向的统计
    private ArrayList<StatisticsVo> statisticsByMonthVos; //按月的统计

    @Data
    public static class StatisticsVo {
        private String name;
        /**
         * Starts at zero, not null, until a value is set.
         */
        private BigDecimal value = new BigDecimal(0);
        private float percent;
    }
}
