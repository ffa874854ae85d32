package com.valnevo.axz.landlord.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The personal centre's entry grids: a GridShowAllView, all rows shown in the scrolling page.
 */
public class PersonalCenterGridView extends GridShowAllView {

    public PersonalCenterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
