/*
 * Gives onSure and onCancel empty bodies, so a subclass overrides only the button it needs.
 */
package com.valnevo.axz.landlord.callback;

import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;

public abstract class DialogCallBack implements BaseDialogOnClickListener {

    @Override
    public void onSure() {
    }

    @Override
    public void onCancel() {
    }
}
