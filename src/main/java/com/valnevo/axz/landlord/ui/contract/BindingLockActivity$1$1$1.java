package com.valnevo.axz.landlord.ui.contract;

import com.valnevo.axz.landlord.callback.DialogCallBack;

/**
 * Callback for the permission dialog; onSure does nothing.
 */
class BindingLockActivity$1$1$1 extends DialogCallBack {
    final BindingLockActivity$1$1 this$2;

    BindingLockActivity$1$1$1(BindingLockActivity$1$1 outer) {
        this.this$2 = outer;
    }

    @Override
    public void onSure() {
    }
}
