/*
 * A field-less argument whose @Data still generates equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class EmptyArg {
}
