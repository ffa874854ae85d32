package com.valnevo.axz.landlord.bean.vo.contract;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 签约合同分类数量
 */
@ToString
@Data
@EqualsAndHashCode
public class ContractListNumVo {
    /**
     * key
     */
    private int key;
    /**
     * value 展示
     */
    private String value;
    /**
     * count 数量
     */
    private int count;
}
