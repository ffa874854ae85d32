package com.valnevo.axz.landlord.bean.vo.work;

import lombok.Data;

/**
 * banner实体
 */
@Data
public class BannerVo {

    private int type; // 类型
    private String name; // 标题
    private String content; // 内容
    /**
     * Flags are ints, so an unset flag reads as 0.
     */
    private int isOnline; // 是否上线
    private int releaseLandlord; // 是否上线房东端
    private int releaseRenter; // 是否上线租客端
    private String imageUrl;// 照片


}
