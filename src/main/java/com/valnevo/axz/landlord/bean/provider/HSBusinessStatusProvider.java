/*
 * Keeps one shared list of business status options behind a lazily created singleton; the setter
 * swaps in a new list and the getter hands back the stored reference, not a copy.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业状态管理类
 */
public class HSBusinessStatusProvider {

    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * instance.
     */
    private static volatile HSBusinessStatusProvider instance;

    private HSBusinessStatusProvider() {
    }

    public static HSBusinessStatusProvider getInst() {
        if (instance == null) {
            synchronized (HSBusinessStatusProvider.class) {
                if (instance == null) {
                    instance = new HSBusinessStatusProvider();
                }
            }
        }
        return instance;
    }

    private List<DictChannelNameVo> businessStatusList = new ArrayList<>();

    public List<DictChannelNameVo> getBusinessStatusList() {
        return businessStatusList;
    }

    public void setBusinessStatusList(List<DictChannelNameVo> businessStatusList) {
        this.businessStatusList = businessStatusList;
    }
}
