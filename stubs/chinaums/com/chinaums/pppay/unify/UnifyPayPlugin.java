/*
 * Stand-in for chinaums' UnifyPayPlugin, a vendor payment (billing) SDK that no registry here serves.
 * No payment client (WeChat, Alipay) can be had here, so every request reports no payment: the
 * listener gets "1003", payment client not installed.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        main.post(() -> {
            if (listener != null) {
                listener.onResult("1003", "支付客户端未安装");
            }
        });
    }
}
