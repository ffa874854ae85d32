package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class EnumsKeyVo {
    private String key;
    private String value;
    /**
     * Lombok drops the is prefix, so the accessors are isCheck and setCheck.
     */
    private boolean isCheck = false;
}
