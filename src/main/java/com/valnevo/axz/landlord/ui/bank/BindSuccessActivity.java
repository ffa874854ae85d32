/*
 * Shows a fixed success message with a finish button, picking its text from the "Type" extra and
 * posting PaymentAccountRefreshEvent as soon as the screen is built.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.os.Bundle;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.event.bank.PaymentAccountRefreshEvent;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of binding (Type 1) or unbinding (Type 2) the bank card. The payment account screen is
 * told to reload either way.
 */
public class BindSuccessActivity extends BaseActivity {

    @Override
    protected int getResId() {
        return R.layout.activity_bind_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Only Type 2 selects the unbinding text. Any other value, and a missing extra through the
        // default of 1, selects the binding text, which fills both the title bar and the body.
        String text = getIntent().getIntExtra("Type", 1) == 2 ? "解绑成功" : "绑定成功";
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle(text);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
        // Posted from initView, not on the finish tap, so listeners reload while this screen is
        // still showing, even if the user leaves with the back key.
        EventBus.getDefault().post(new PaymentAccountRefreshEvent());
    }
}
