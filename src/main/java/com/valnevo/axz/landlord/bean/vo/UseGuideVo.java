package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**
 * @apiNote 使用指引实体类
 */
@Data
public class UseGuideVo {

    /** 唯一主键 */
    private String id;
    /** 使用指引-标题 */
    private String title;
    /** 使用指引-内容对应字段 */
    private int contentType;
    /** 使用指引-内容类型 */
    private int type;
    /** 使用指引-线上/线下 */
    private int isOnline;
    /** 使用指引-发布公司/员工 */
    private int releaseLandlord;
    /** 使用指引-发布租客 */
    private int releaseRenter;
    /** 使用指引--内容 */
    private String content;
    /** 创建时间 */
    private String createTime;
}
