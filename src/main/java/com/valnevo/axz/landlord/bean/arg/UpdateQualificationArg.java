/*
 * Argument holder for a qualification update whose fields are all Strings except houseNature,
 * which reads 0 until set; Lombok supplies accessors, equals and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class UpdateQualificationArg {
    private String id;
    private int houseNature;
    private String propertyRightCertificateNo;
    private String houseOwnerName;
    private String rentStartTime;
    private String rentEndTime;
    private String buildingPropertyRight;
    private String charterContract;
    private String otherCertificates;
}
