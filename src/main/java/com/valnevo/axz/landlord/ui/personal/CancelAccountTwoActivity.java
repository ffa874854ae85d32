/*
 * Shown when authDelete in the first cancellation step returns false; it only sets a white status
 * bar and its layout, and has no actions of its own.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;

@Route(path = "/cancel/account/two")
public class CancelAccountTwoActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_cancel_account_two;
    }

}
