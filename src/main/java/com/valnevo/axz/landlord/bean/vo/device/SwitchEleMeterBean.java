/*
 * Lombok @Data gives accessors, equals, hashCode and toString to a flat result holder; unset
 * numbers read as zero and unset strings as null.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import lombok.Data;

@Data
public class SwitchEleMeterBean {
    /**
     * axdy : 0.0
     * code : 0
     * jdqzt :
     * meterNo :
     * msg :
     * sjsj :
     * taskId :
     * zxygzdl : 0.0
     */

    private double axdy;
    private int code;
    private String jdqzt;
    private String meterNo;
    private String msg;
    private String sjsj;
    private String taskId;
    private double zxygzdl;

}
