/*
 * Carries an int position and a house info id, passed to the public constructor in that order.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Description: 发送审核
 */
@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class SubmitReviewEvent {
    private int position;
    private String houseInfoId;
}
