/*
 * Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing), which no registry here serves. The
 * real one measures the display for its camera scan box; this stand-in has no camera view (see
 * CaptureFragment), so there is nothing to measure.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
