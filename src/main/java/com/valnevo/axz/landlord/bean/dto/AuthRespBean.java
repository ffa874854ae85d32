/*
 * Lombok data holder pairing an id string with a name string.
 */
package com.valnevo.axz.landlord.bean.dto;

import lombok.Data;

@Data
public class AuthRespBean {

    private String id;
    private String name;
}
