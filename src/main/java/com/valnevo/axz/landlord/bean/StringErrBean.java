/*
 * Same code and message shape, but the content is plain text.
 */
package com.valnevo.axz.landlord.bean;

import lombok.Data;

@Data
public class StringErrBean {
    private int code;
    private String message;
    private String content;
}
