/*
 * Id and name pair for an apartment house type.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus.filter;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ApartmentHouseTypeBean {
    private String id;

    private String name;
}
