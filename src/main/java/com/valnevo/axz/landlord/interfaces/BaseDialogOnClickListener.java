/*
 * Callback contract with two argument-free methods, onSure and onCancel.
 */
package com.valnevo.axz.landlord.interfaces;

public interface BaseDialogOnClickListener {
    void onSure();
    void onCancel();
}
