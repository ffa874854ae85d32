package com.valnevo.axz.landlord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valnevo.axz.landlord.marker.DetailsBottomMarkerView;
import com.valnevo.axz.landlord.marker.PositionMarker;
import com.valnevo.axz.landlord.marker.RoundMarker;

/**
 * Line chart that draws four markers for the highlighted point: the position line, the round dot
 * and the value box at the point, and the x label on the chart's bottom edge under it. Callers
 * build them on the first tap, while isMarkerAllNull() is true.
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

    @Override
    protected void drawMarkers(Canvas canvas, Highlight highlight, Entry entry, float x, float y) {
        drawMarker(positionMarker, canvas, highlight, entry, x, y);
        drawMarker(roundMarker, canvas, highlight, entry, x, y);
        drawMarker(detailsMarkerView, canvas, highlight, entry, x, y);
        if (detailsBottomMarkerView != null) {
            detailsBottomMarkerView.refreshContent(entry, highlight);
            // Placed so that, moved by its own offset, it ends on the bottom edge.
            detailsBottomMarkerView.draw(canvas, x, getHeight() - detailsBottomMarkerView.getHeight()
                    - detailsBottomMarkerView.getOffset().y);
        }
    }

    private static void drawMarker(MarkerView marker, Canvas canvas, Highlight highlight, Entry entry, float x, float y) {
        if (marker != null) {
            marker.refreshContent(entry, highlight);
            marker.draw(canvas, x, y);
        }
    }
}
