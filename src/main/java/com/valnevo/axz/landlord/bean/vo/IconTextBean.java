/*
 * Pairs an int icon with text; Lombok adds accessors and an all-fields constructor.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class IconTextBean {
	 private int icon;
	 private String content;
}
