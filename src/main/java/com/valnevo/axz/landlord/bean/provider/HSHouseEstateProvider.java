/*
 * Holds area and housing-estate selections for shared and whole rentals in one lazily created
 * singleton, so every caller of getInst reads the same four lists. Each rental kind has a flat
 * area list and a nested list of estate lists; each setter replaces its list outright and each
 * getter returns the stored reference.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseEstateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源小区管理类
 */
public class HSHouseEstateProvider {

    private static volatile HSHouseEstateProvider instance;

    private HSHouseEstateProvider() {
    }

    public static HSHouseEstateProvider getInst() {
        // The first check avoids locking after creation; the second, inside the lock, keeps a
        // single instance when threads race.
        if (instance == null) {
            synchronized (HSHouseEstateProvider.class) {
                if (instance == null) {
                    instance = new HSHouseEstateProvider();
                }
            }
        }
        return instance;
    }

    //合租-区域
    private List<HouseEstateBean.AreaListDTO> cotenanctAreaList = new ArrayList<>();

    public List<HouseEstateBean.AreaListDTO> getCotenanctAreaList() {
        return cotenanctAreaList;
    }

    public void setCotenanctAreaList(List<HouseEstateBean.AreaListDTO> cotenanctAreaList) {
        this.cotenanctAreaList = cotenanctAreaList;
    }

    //整租-区域
    private List<HouseEstateBean.AreaListDTO> entireTenanctAreaList = new ArrayList<>();

    public List<HouseEstateBean.AreaListDTO> getEntireTenanctAreaList() {
        return entireTenanctAreaList;
    }

    public void setEntireTenanctAreaList(List<HouseEstateBean.AreaListDTO> entireTenanctAreaList) {
        this.entireTenanctAreaList = entireTenanctAreaList;
    }

    //合租-小区
    private List<List<HouseEstateBean.HousingEstateListDTO>> cotenancyEstateList = new ArrayList<>();

    /**
     * Returns the outer list itself, so changes made through it are seen by every other caller of
     * the singleton.
     */
    public List<List<HouseEstateBean.HousingEstateListDTO>> getCotenancyEstateList() {
        return cotenancyEstateList;
    }

    /**
     * Setting null here makes later getter calls return null instead of the empty list the field
     * starts with.
     */
    public void setCotenancyEstateList(List<List<HouseEstateBean.HousingEstateListDTO>> cotenancyEstateList) {
        this.cotenancyEstateList = cotenancyEstateList;
    }

    //整租-小区
    private List<List<HouseEstateBean.HousingEstateListDTO>> entireTenancyEstateList = new ArrayList<>();

    public List<List<HouseEstateBean.HousingEstateListDTO>> getEntireTenancyEstateList() {
        return entireTenancyEstateList;
    }

    public void setEntireTenancyEstateList(List<List<HouseEstateBean.HousingEstateListDTO>> entireTenancyEstateList) {
        this.entireTenancyEstateList = entireTenancyEstateList;
    }
}
