/*
 * Stand-in part of UnionPay's SDK (com.unionpay): in place of the payment control, a screen that
 * closes at once reporting no payment ("pay_result" = "fail").
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        finish();
    }
}
