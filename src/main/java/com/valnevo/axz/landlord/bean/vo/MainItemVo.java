package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**
 * One entry of the home page's work grid: icon, name and the count shown beside it.
 */
@Data
public class MainItemVo {

    private int icon;
    private String name;
    private String msgNum;

    public MainItemVo(int icon, String name, String msgNum) {
        this.icon = icon;
        this.name = name;
        this.msgNum = msgNum;
    }
}
