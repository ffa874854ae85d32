package com.valnevo.axz.landlord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One entry of the personal centre's grid (icon and label), clicked as a whole and shown or hidden
 * by MineFragment; not an AdapterView, since its binding sets a click listener on it.
 */
public class PersonalCenterGridView extends LinearLayout {

    public PersonalCenterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
