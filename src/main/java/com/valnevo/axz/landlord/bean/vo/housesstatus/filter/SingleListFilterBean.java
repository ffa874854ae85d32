/*
 * Entry with an int id, a display name and a separate string keyId, buildable empty or from all
 * three fields.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus.filter;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class SingleListFilterBean {
    private int id;
    private String name;
    private String keyId;
}
