/*
 * Stand-in part of Android-PickerView: the settings the builders collect and the picker views use.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public int outSideColor = 0x60000000;
    public boolean outSideCancelable = true;
    public int contentTextSize = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    /**
     * Defaults here are line spacing 2 and five visible rows, while the library's own
     * PickerOptions defaults are 1.6 and nine rows.
     */
    public float lineSpacingMultiplier = 2f;
    public int itemsVisibleCount = 5;
    public boolean alphaGradient;
    public boolean[] cyclic = {false, false, false};
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public String titleText = "";
    public String submitText = "确定";
    public String cancelText = "取消";
    public int cancelColor = Color.GRAY;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
