/*
 * Carries a contract event type with either an int num, or a status and a string value.
 */
package com.valnevo.axz.landlord.event;

import lombok.Data;
import lombok.Getter;

/**
 * 创建合同
 */
@Data
@Getter
public class BillContractEvent {
    private int type;
    private int num;
    private String value;
    private int status=0;

    public BillContractEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }

    /**
     * Status comes before type here, unlike the field order and the other constructor.
     */
    public BillContractEvent(int status, int type,String value) {
        this.status = status;
        this.type = type;
        this.value = value;
    }
}
