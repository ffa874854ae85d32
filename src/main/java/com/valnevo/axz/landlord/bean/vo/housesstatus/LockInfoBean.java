/*
 * Plain mutable bean of string and int values whose getters, setters, equals, hashCode and
 * toString are generated by Lombok.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.Data;

@Data
public class LockInfoBean {
    private String id;
    private String name;
    private String modelName;
    private String imageUrl;
    private String thirdTypeId;
    /**
     * Generated accessors follow this field name exactly: getHasPasswrod and setHasPasswrod.
     */
    private int hasPasswrod;
    private int hasCard;
    private int hasFingerprint;
    private int hasCamera;
    private int hasBluetooth;
    private int encryptionWay;
    private String secretKey;
    private int type;
    private String lockKey;
    private String manufacturer;
    private int contentType;
    private String content;
    private int offPassword;
}
