/*
 * Plain data holder for house qualification details, with generated accessors, equals, hashCode
 * and toString from Lombok's @Data.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.Data;

@Data
public class QualificationBean {

    private int houseNature;//房屋性质
    private String houseOwnerName;//房东姓名
    private String propertyRightCertificateNo;//不动产权证编号
    /**
     * Rent dates are kept as unparsed strings.
     */
    private String rentStartTime;//租期开始时间
    private String rentEndTime;//租期结束时间
    private String buildingPropertyRight;
    private String charterContract;//包租合同
    private String otherCertificates;//其他证件

}
