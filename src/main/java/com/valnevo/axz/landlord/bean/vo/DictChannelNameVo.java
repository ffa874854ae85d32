/*
 * Serializable data holder; Lombok @NonNull adds null checks to the two-argument constructor and
 * to the setters for name and id.
 */
package com.valnevo.axz.landlord.bean.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.NonNull;

@Data
public class DictChannelNameVo implements Serializable {

    private @NonNull String name;
    private @NonNull String id;

    private String areaName;
    private String operateAreaPricingId;

    private int key;
    private String value;


    public DictChannelNameVo(@NonNull String name, @NonNull String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Leaves name and id null, because the null checks guard only those setters and the other
     * constructor.
     */
    public DictChannelNameVo() {

    }
}
