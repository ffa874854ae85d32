/*
 * Plain Lombok data holder for four string fields, with no behavior.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class ChinaumsInfoVo {

    private String applyStatusMsg;

    private String mid;

    private String subjectName;

    private String tid;
}
