package com.valnevo.axz.landlord.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.valnevo.axz.landlord.AXZApplication;

/**
 * Shows a short toast from any thread. Empty text shows nothing.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AXZApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(AXZApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
