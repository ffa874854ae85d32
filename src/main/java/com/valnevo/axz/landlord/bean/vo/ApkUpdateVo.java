/*
 * Holds one app update record; Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for its six fields.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class ApkUpdateVo {
    /**
     * 下载地址
     */
    private String downloadUrl;
    /**
     * 序列
     */
    private String id;
    /**
     * 更新内容
     */
    private String notes;
    /**
     * 版本号
     */
    private String version;
    /**
     * 是否更新
     */
    private int isToUpdate;
    /**
     * 更新类型
     */
    private int type;
}
