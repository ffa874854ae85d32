/*
 * Plain data holder for a house record that carries a list of id and name pairs; Lombok generates
 * its accessors and toString.
 */
package com.valnevo.axz.landlord.bean.vo.makenote;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SelectHouseVo {
    private String id;
    private String houseCode;
    private String houseDetailCode;
    private String houseNumber;
    private String houseInfoId;
    private String apartmentName;
    private String houseInfoDetailId;
    private String hasLock;
    private List<EntityVo> entityVoList;

    @Data
    @ToString
    public static class EntityVo {
        private String id;
        private String name;
    }
}
