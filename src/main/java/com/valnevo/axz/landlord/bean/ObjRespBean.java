/*
 * Lombok builds accessors for a code, message and generic content value.
 */
package com.valnevo.axz.landlord.bean;

import lombok.Data;

@Data
public class ObjRespBean<T> {
    private int code;
    private String message;
    private T content;
}
