/*
 * Pairs a price EditText with an int key; Lombok generates accessors.
 */
package com.valnevo.axz.landlord.bean.arg;

import android.widget.EditText;

import lombok.Data;

@Data
public class AddDeductionArg {

    private EditText et_price;
    private int key;
}
