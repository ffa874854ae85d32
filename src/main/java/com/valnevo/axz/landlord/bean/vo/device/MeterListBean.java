/*
 * Holds a meter's id, name, model and online flag; Lombok generates accessors.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import lombok.Data;

@Data
public class MeterListBean {
    private String id;
    private String name;
    private String deviceModel;
    private int isOnline;
}
