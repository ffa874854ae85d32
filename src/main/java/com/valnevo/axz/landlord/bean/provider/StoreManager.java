/*
 * Keeps the currently chosen store in a lazily created singleton; other code sets it with setStore
 * and reads its name and id, which come back as empty strings while no store is set.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;

public class StoreManager {
    private static volatile StoreManager instance;

    private StoreManager() {
    }

    public static StoreManager getInst() {
        if (instance == null) {
            synchronized (StoreManager.class) {
                if (instance == null) {
                    instance = new StoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * 门店类
     */
    private StoreInfoBean storeInfoBean;

    public StoreInfoBean getStore() {
        return storeInfoBean;
    }

    public void setStore(StoreInfoBean storeInfoBean) {
        this.storeInfoBean = storeInfoBean;
    }

    /**
     * @return 获取门店名称
     */
    public String getStoreName() {
        // Returns an empty string instead of throwing when no store has been set.
        if (storeInfoBean == null){
            return "";
        }
        return storeInfoBean.getName();
    }

    /**
     * @return 获取门店id
     */
    public String getStoreId() {
        if (storeInfoBean == null){
            return "";
        }
        return storeInfoBean.getId();
    }
}
