package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

import java.util.List;

/**
 * @Description: 账号下门店数据
 */
@Data
public class BaseStoreBean {
    /**
     * 是否开启门店权限
     */
    private int isStorePermissions;
    /**
     * 房主账号信息id
     */
    private String landlordInfoId;
    /**
     * 门店列表
     */
    private List<StoreInfoBean> storeInfoList;
}
