package com.valnevo.axz.landlord.bean.vo.edit;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString over every field. Primitive ints
 * default to 0 when never set, so an unset status reads as the same code as a pending review. Keep
 * status and statusName in agreement.
 */
@Data
public class ApartmentDetailBean {

    /**
     * id
     */
    private String id;

    /**
     * 公寓名称
     */
    private String name;

    /**
     * 地址
     */
    private String address;

    /**
     * 均价
     */
    private String averagePriceStr;

    /**
     * 密码
     */
    private String password;

    /**
     * 清单
     */
    private List<String> assortInfoIdList;

    /**
     * 公寓主图
     */
    private String imageUrl;

    /**
     * 公寓介绍
     */
    private String introduction;

    /**
     * 房源性质
     */
    private String houseNatureName;

    /**
     * 是否在线
     */
    private int isOnline;

    /**
     * 是否在线名称
     */
    private String isOnlineName;

    /**
     * 总楼层
     */
    private int totalFloor;

    /**
     * 楼层规格
     */
    private String floorRooms;

    /**
     * 房间总数量
     */
    private int totalRooms;

    /**
     * 进件审核状态名称 0 待审核  1  不通过 2  通过 3 要求修改
     */
    private String statusName;

    /**
     * 进件审核状态对应代码 0 待审核  1  不通过 2  通过 3 要求修改
     */
    private int status;

    /**
     * 公寓编号
     */
    private String code;

    /**
     * 平台核対码
     */
    private String platformVerificationCoding;

    /**
     * 审核时间
     */
    private String auditTime;

    /**
     * 审核失败类型
     */
    private String auditFailureType;

    /**
     * 审核失败原因
     */
    private String auditFailureReason;

    /**
     * 审核失败详情
     */
    private List<AuditFailureReasonListDTO> auditFailureReasonList;

    /**
     * Static, so it can be built without an outer ApartmentDetailBean. How content is read depends
     * on type: it holds the text or a thumbnail URL.
     */
    @Data
    public static class AuditFailureReasonListDTO {
        /**
         * 审核失败类型 1 文字 2 图片 3 视频
         */
        private int type;

        /**
         * 审核失败类型内容 或thumbnailUrl
         */
        private String content;

        /**
         * 图片地址
         */
        private String imageUrl;
    }

}
