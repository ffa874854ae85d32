/*
 * Keeps one shared list of orientation options behind a lazily created singleton; the setter
 * replaces the list and the getter returns the same stored object.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 朝向管理类
 */
public class HSOrientationsProvider {
    private static volatile HSOrientationsProvider instance;

    private HSOrientationsProvider() {
    }

    public static HSOrientationsProvider getInst() {
        if (instance == null) {
            synchronized (HSOrientationsProvider.class) {
                if (instance == null) {
                    instance = new HSOrientationsProvider();
                }
            }
        }
        return instance;
    }

    private List<DictChannelNameVo> orientationsList = new ArrayList<>();

    /**
     * Gives back the live list, so edits by one caller are seen by all; it is empty until set.
     */
    public List<DictChannelNameVo> getOrientationsList() {
        return orientationsList;
    }

    public void setOrientationsList(List<DictChannelNameVo> orientationsList) {
        this.orientationsList = orientationsList;
    }
}
