/*
 * An id and name plus the parent node's id and name, all plain strings, with Lombok @Data
 * accessors.
 */
package com.valnevo.axz.landlord.bean.vo.common;

import lombok.Data;

@Data
public class UserAreasParentBean  {

    /**
     * id
     */
    private String id;

    /**
     * 名字
     */
    private String name;

    /**
     * 父节点
     */
    private String pid;

    /**
     * 父节点名字
     */
    private String pname;
}
