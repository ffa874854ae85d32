/*
 * Callback contract whose onSure hands back a String, alongside an argument-free onCancel.
 */
package com.valnevo.axz.landlord.interfaces;

public interface BaseEditTextDialogOnClickListener {
    void onSure(String name);
    void onCancel();
}
