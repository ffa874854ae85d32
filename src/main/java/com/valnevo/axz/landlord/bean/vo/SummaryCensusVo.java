/*
 * Lombok @Data holder for one summary statistic; each of three constructors sets a value plus a
 * color resource, a name, or an amount and color.
 */
package com.valnevo.axz.landlord.bean.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 汇总统计
 *
 */
@Data
public class SummaryCensusVo {

    private float value;

    /**
     * Defaults to zero so the two constructors that take no amount leave it non-null.
     */
    private BigDecimal amount = new BigDecimal(0);

    private int colorRes;

    private String name;

    public SummaryCensusVo(float value, int colorRes) {
        this.value = value;
        this.colorRes = colorRes;
    }

    /**
     * Leaves colorRes at 0.
     */
    public SummaryCensusVo(float value, String name) {
        this.value = value;
        this.name = name;
    }

    public SummaryCensusVo(float value, BigDecimal amount, int colorRes) {
        this.value = value;
        this.amount = amount;
        this.colorRes = colorRes;
    }
}
