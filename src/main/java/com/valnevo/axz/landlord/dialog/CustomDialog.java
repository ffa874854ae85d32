package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog whose dismiss can be taken over: with a BeforeDismiss set, dismiss() only calls it (for
 * example to play a closing animation), and myDismiss() closes the dialog for real.
 */
public class CustomDialog extends Dialog {
    private BeforeDismiss beforeDismiss;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setBeforeDismiss(BeforeDismiss beforeDismiss) {
        this.beforeDismiss = beforeDismiss;
    }

    @Override
    public void dismiss() {
        if (beforeDismiss != null && isShowing()) {
            beforeDismiss.onBeforeDismiss();
        } else {
            super.dismiss();
        }
    }

    public void myDismiss() {
        super.dismiss();
    }

    public interface BeforeDismiss {
        void onBeforeDismiss();
    }
}
