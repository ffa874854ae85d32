package com.valnevo.axz.landlord.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.valnevo.axz.landlord.marker.DetailsBottomMarkerView;
import com.valnevo.axz.landlord.marker.PositionMarker;
import com.valnevo.axz.landlord.marker.RoundMarker;

/**
 * Line chart that carries four markers for the highlighted point: the value above it, the x
 * label below it, the position line and the round dot. Callers build them on the first tap,
 * while isMarkerAllNull() is true.
 */
public class MyLineChart extends LineChart {
    private MarkerView detailsMarkerView;
    private DetailsBottomMarkerView detailsBottomMarkerView;
    private PositionMarker positionMarker;
    private RoundMarker roundMarker;

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDetailsMarkerView(MarkerView detailsMarkerView) {
        this.detailsMarkerView = detailsMarkerView;
    }

    public void setDetailsBottomMarkerView(DetailsBottomMarkerView detailsBottomMarkerView) {
        this.detailsBottomMarkerView = detailsBottomMarkerView;
    }

    public void setPositionMarker(PositionMarker positionMarker) {
        this.positionMarker = positionMarker;
    }

    public void setRoundMarker(RoundMarker roundMarker) {
        this.roundMarker = roundMarker;
    }

    public boolean isMarkerAllNull() {
        return detailsMarkerView == null && detailsBottomMarkerView == null
                && positionMarker == null && roundMarker == null;
    }
}
