/*
 * Int pair set through the Lombok all-args constructor, in the order type, status.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ContractListVo {
    private int type;
    private int status;
}
