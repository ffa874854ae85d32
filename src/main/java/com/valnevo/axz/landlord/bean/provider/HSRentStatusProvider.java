/*
 * Keeps one shared list of rent status options behind a lazily created singleton from getInst; the
 * setter stores a new list and the getter returns it.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 出租状态管理类
 */
public class HSRentStatusProvider {
    private static volatile HSRentStatusProvider instance;

    private HSRentStatusProvider() {
    }

    public static HSRentStatusProvider getInst() {
        if (instance == null) {
            synchronized (HSRentStatusProvider.class) {
                if (instance == null) {
                    instance = new HSRentStatusProvider();
                }
            }
        }
        return instance;
    }

    private List<DictChannelNameVo> rentStatusList = new ArrayList<>();

    public List<DictChannelNameVo> getRentStatusList() {
        return rentStatusList;
    }

    /**
     * Replaces the reference instead of copying entries, so later changes to the passed list show
     * through the getter.
     */
    public void setRentStatusList(List<DictChannelNameVo> rentStatusList) {
        this.rentStatusList = rentStatusList;
    }
}
