/*
 * Holds one house choice as plain data; Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import com.valnevo.axz.landlord.bean.vo.makenote.SelectHouseVo;

import java.util.List;

import lombok.Data;

/**
 * @Description 选择房源返回数据
 **/
@Data
public class ChooseHouseBean {

    private String apartmentInfoId;
    private String apartmentInfoName;
    private String floor;
    private String hasLock;
    private String houseNumber;
    private String housingEstate;
    private String id;
    /**
     * As a primitive int this defaults to 0 when never set, while the String fields default to
     * null.
     */
    private int leasingMode;
    private String leasingModeName;
    /**
     * Reuses the nested EntityVo type from SelectHouseVo; the list stays null until a setter
     * assigns it.
     */
    private List<SelectHouseVo.EntityVo> lockHouseInfoDetailVos;
    private String name;
    private String storeInfoId;
    private int type;
}
