package com.valnevo.axz.landlord.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

/**
 * NormalDialogFragment whose content is left-aligned, for multi-line notices. cancelable tells
 * whether the back key and a touch outside may close it without a button.
 */
public class NormalNoGravityDialogFragment extends NormalDialogFragment {

    public NormalNoGravityDialogFragment(boolean cancelable) {
        setCancelable(cancelable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_content.setGravity(Gravity.START);
    }
}
