/*
 * Chart marker that only inflates item_chart_post; refresh and offset behaviour come unchanged
 * from MarkerView.
 */
package com.valnevo.axz.landlord.marker;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.valnevo.axz.landlord.R;

public class PositionMarker extends MarkerView {
    public PositionMarker(Context context) {
        super(context, R.layout.item_chart_post);
    }
}
