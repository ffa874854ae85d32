/*
 * Pairs a subject's ID and name with its brand name and business type code; Lombok generates its
 * accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@Getter
@ToString
public class SubjectNameVo {
    // 主体ID
    private String id;
    // 品牌名称
    private String brandName;
    // 主体名称
    private String subjectName;
    // 业务类型
    private int operationType;
}
