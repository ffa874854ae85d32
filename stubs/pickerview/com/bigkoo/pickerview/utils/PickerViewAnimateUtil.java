/*
 * Stand-in for Android-PickerView's PickerViewAnimateUtil: names the framework's window animation
 * for a picker that enters from the given side (from the bottom: the sliding input-method one).
 */
package com.bigkoo.pickerview.utils;

import android.view.Gravity;

public class PickerViewAnimateUtil {
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        return gravity == Gravity.BOTTOM ? android.R.style.Animation_InputMethod : android.R.style.Animation_Dialog;
    }
}
