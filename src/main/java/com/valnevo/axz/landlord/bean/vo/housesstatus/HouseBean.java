/*
 * Nests an estate's rooms three levels deep: the estate holds its room list, and each room holds
 * its list of room-type price entries. Lombok @Data gives every level getters, setters, equals,
 * hashCode and toString. No constructor is declared, so instances come from the no-argument
 * constructor and are filled through setters.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import java.util.List;

import lombok.Data;

/**
 * @ Description: 房屋价格适配器实体类
 */
@Data
public class HouseBean {

    /**
     * housingEstate : 房源小区
     * houseCount : 房屋总数
     * houseInfoList : [{"id":"主键","houseNumber":"房间号","housingQualification":"房源资质","putOnRecord":"租房备案","status":"状态（1-上架；2-下架）","statusName":"状态描述","houseDetailList":[{"id":"主键","name":"房型名称","displayData":"展示房型","price":"价格","rentType":"租赁类型（1-月租；2-年租；3-季度）","rentTypeName":"租赁类型"}]}]
     */

    private String housingEstate;
    /**
     * Stored as text, and nothing in this class ties it to the size of houseInfoList.
     */
    private String houseCount;
    private List<HouseInfoListDTO> houseInfoList;

    @Data
    public static class HouseInfoListDTO {
        /**
         * id : 主键
         * houseNumber : 房间号
         * housingQualification : 房源资质
         * putOnRecord : 租房备案
         * status : 状态（1-上架；2-下架）
         * statusName : 状态描述
         * houseDetailList : [{"id":"主键","name":"房型名称","displayData":"展示房型","price":"价格","rentType":"租赁类型（1-月租；2-年租；3-季度）","rentTypeName":"租赁类型"}]
         */

        private String id;
        private String houseNumber;
        private String housingQualification;
        private String putOnRecord;
        private String status;
        private String statusName;
        private List<HouseDetailListDTO> houseDetailList;

        @Data
        public static class HouseDetailListDTO {
            /**
             * id : 主键
             * name : 房型名称
             * displayData : 展示房型
             * price : 价格
             * rentType : 租赁类型（1-月租；2-年租；3-季度）
             * rentTypeName : 租赁类型
             */

            private String id;
            private String name;
            private String displayData;
            private String price;

            /**
             * Held as an int, so an unset value reads as 0; this field and houseStatusName are not
             * among the keys listed above.
             */
            private int houseStatus;
            private String houseStatusName;
            private String rentType;
            private String rentTypeName;
        }
    }
}
