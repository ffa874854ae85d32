/*
 * Holds one labelled row of contract detail for display: a key, one or two values, a layout type,
 * a show flag, a click position and front and back image URLs. Each constructor sets only a
 * subset, and the rest keep their field defaults (type 0, clickPosition 0, isDisplayView false,
 * strings null).
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

/**
 * Lombok names the accessors for the boolean isDisplayView as isDisplayView() and
 * setDisplayView(), and because constructors are declared here it adds no no-arg constructor.
 */
@Data
public class ContractDetailArg {
    //  显示的内容
    private String key;
    // 显示的值
    private String value;
    // 第二个显示的值
    private String value2;
    // 标记单个布局显示的内容
    private int type = 0;
    //  标记加载到布局中，是否显示
    private boolean isDisplayView = false;
    //  点击位置
    private int clickPosition = 0;
    // 正面
    private String frontUrl;
    // 反面
    private String backUrl;


    public ContractDetailArg(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Sets the layout type, while clickPosition stays 0, isDisplayView stays false and both image
     * URLs stay null.
     */
    public ContractDetailArg(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public ContractDetailArg(String key, String value, int type, int clickPosition) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.clickPosition = clickPosition;
    }

    public ContractDetailArg(String key, String value, int type, String frontUrl) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.frontUrl = frontUrl;
    }

    public ContractDetailArg(String key, String value, int type, String frontUrl, String backUrl) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.frontUrl = frontUrl;
        this.backUrl = backUrl;
    }

    public ContractDetailArg(String key, String value, int type, boolean isDisplayView) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.isDisplayView = isDisplayView;
    }

    public ContractDetailArg(String key, String value, String value2, int type) {
        this.key = key;
        this.value = value;
        this.value2 = value2;
        this.type = type;
    }

    /**
     * Unlike the four-argument boolean form, type keeps its default of 0 here.
     */
    public ContractDetailArg(String key, String value, boolean isDisplayView) {
        this.key = key;
        this.value = value;
        this.isDisplayView = isDisplayView;
    }
}
