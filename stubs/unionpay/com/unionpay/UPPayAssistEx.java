/*
 * Stand-in for UnionPay's UPPayAssistEx (com.unionpay), a vendor payment (billing) SDK that no
 * registry here serves. No payment control can be had here: startPay opens UPPayResultActivity for a
 * result, which reports no payment ("pay_result" = "fail") to the caller's onActivityResult.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, UPPayResultActivity.class).putExtra("tn", tn), REQUEST_CODE);
        return 0;
    }
}
