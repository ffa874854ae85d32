/*
 * Keeps one shared list of room count options behind a lazily created singleton from getInst; the
 * setter replaces the whole list and the getter returns that same list object.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间数管理类
 */
public class HSBedRoomsProvider {

    private static volatile HSBedRoomsProvider instance;

    private HSBedRoomsProvider() {
    }

    public static HSBedRoomsProvider getInst() {
        if (instance == null) {
            synchronized (HSBedRoomsProvider.class) {
                if (instance == null) {
                    instance = new HSBedRoomsProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Starts empty, so reads before any set return an empty list rather than null.
     */
    private List<DictChannelNameVo> bedRoomsList = new ArrayList<>();

    public List<DictChannelNameVo> getBedRoomsList() {
        return bedRoomsList;
    }

    public void setBedRoomsList(List<DictChannelNameVo> bedRoomsList) {
        this.bedRoomsList = bedRoomsList;
    }
}
