package com.valnevo.axz.landlord.bean.vo;

import com.flyco.tablayout.listener.CustomTabEntity;

import lombok.Data;

/**
 * One tab of a CommonTabLayout: its title and its selected and unselected icons (0 for none).
 */
@Data
public class TabVo implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabVo(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
