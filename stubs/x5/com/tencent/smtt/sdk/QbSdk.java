/*
 * Stand-in for Tencent's X5 web engine SDK (com.tencent.smtt.sdk, TBS), which no registry here
 * serves. The X5 core is never loaded: the app's pages show in Android's own WebView, and
 * initX5Environment reports that (core init done, X5 view not available).
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
