/*
 * Holds the eleId, ele, waterId, water and gasId strings, passed in that order to Lombok's
 * five-argument constructor, so swapped arguments still compile.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class WaterEleGasFeesEvent {
    private String eleId;
    private String ele;
    private String waterId;
    private String water;
    private String gasId;
}
