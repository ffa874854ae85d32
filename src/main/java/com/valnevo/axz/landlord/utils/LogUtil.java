package com.valnevo.axz.landlord.utils;

import android.util.Log;

/**
 * Writes the lifecycle logs of the dialogs.
 */
public class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void OutPutLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
