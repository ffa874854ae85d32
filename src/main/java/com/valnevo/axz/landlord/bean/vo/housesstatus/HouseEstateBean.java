/*
 * Carries two separate flat lists, one of areas with id and name and one of estates. areaId is the
 * only field the two entry types share, so matching an estate to its area means comparing that
 * string.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @ Description: 房源小区适配器实体类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HouseEstateBean {
    private List<AreaListDTO> areaList;
    private List<HousingEstateListDTO> housingEstateList;

    @Data
    public static class AreaListDTO {
        private String areaId;
        private String areaName;
    }

    @Data
    public static class HousingEstateListDTO {
        private String areaId;
        private String housingEstate;
    }
}
