/*
 * An id and name pair whose getters, setters, equals and toString come from Lombok @Data.
 */
package com.valnevo.axz.landlord.bean.vo.common;

import lombok.Data;

@Data
public class UserAreasChildBean {

    /**
     * id
     */
    private String id;

    /**
     * 名字
     */
    private String name;
}
