/*
 * Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing), which no registry here serves.
 * There is no camera here: the fragment shows the scanner layout the app named (CodeUtils
 * .setFragmentArgs) and takes the scanned text from setScannedText, which plays the camera (a test
 * calls it). The text goes to the AnalyzeCallback of the fragment that is on screen, or of the next
 * one that comes on screen, with the QR image of that text.
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private static String scannedText;
    private static CaptureFragment onScreen;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** The camera of this stand-in: the code it "sees" next. */
    public static void setScannedText(String text) {
        scannedText = text;
        if (onScreen != null) {
            onScreen.deliver();
        }
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        onScreen = this;
        deliver();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (onScreen == this) {
            onScreen = null;
        }
    }

    private void deliver() {
        if (scannedText == null || analyzeCallback == null) {
            return;
        }
        String text = scannedText;
        scannedText = null;
        analyzeCallback.onAnalyzeSuccess(CodeUtils.createImage(text, 400, 400, null), text);
    }
}
