/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry here
 * serves. A line chart: the entries of each data set joined by a line
 * over the x axis labels; a tap highlights the nearest value (within the highlight distance) and a
 * subclass may draw markers for it (drawMarkers).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws each data set as straight segments over a grid, left axis labels and x labels, and marks
 * the entry nearest a tap within the highlight distance; computeBounds sets the value range and
 * plot area that px and py read, so drawChart and highlightAt both call it first.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * On by default here, while the library leaves the grid background off until it is enabled.
     */
    private boolean drawGridBackground = true;
    // Zooming and dragging are not offered by this stand-in; the settings are kept.
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private float maxHighlightDistance = 500f;
    private float xMin, xMax, yMin, yMax;
    private float left, top, right, bottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** How far (dp) from a value a tap may land and still highlight it. */
    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = distanceDp;
    }

    /** Works out the value range and the drawing area; false when there is nothing to draw. */
    private boolean computeBounds() {
        boolean any = false;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                xMin = any ? Math.min(xMin, e.getX()) : e.getX();
                xMax = any ? Math.max(xMax, e.getX()) : e.getX();
                yMin = any ? Math.min(yMin, e.getY()) : e.getY();
                yMax = any ? Math.max(yMax, e.getY()) : e.getY();
                any = true;
            }
        }
        if (!any) {
            return false;
        }
        xMin = xAxis.getAxisMinimum(xMin);
        yMin = axisLeft.getAxisMinimum(yMin);
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        left = dp(36 + extraLeft);
        top = dp(12 + extraTop);
        right = getWidth() - dp(12 + extraRight);
        bottom = getHeight() - dp(20 + extraBottom);
        return right > left && bottom > top;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (!computeBounds()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // Only the left axis is drawn; the right axis, which the library shows by default, is kept
        // but never drawn.
        paint.setTextSize(dp(axisLeft.getTextSize()));
        if (axisLeft.isEnabled()) {
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(left, py(value), right, py(value), paint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    paint.setColor(axisLeft.getTextColor());
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(axisLeft.getFormattedLabel(value), left - dp(4), py(value), paint);
                }
            }
        }
        // X labels always go below the plot and the axis position is ignored, whereas the
        // library's default position is the top.
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            int count = Math.max(2, xAxis.getLabelCount());
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float value = xMin + (xMax - xMin) * i / (count - 1);
                canvas.drawText(xAxis.getFormattedLabel(value), px(value), bottom + dp(xAxis.getYOffset()) + paint.getTextSize(), paint);
            }
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        Entry entry = entryFor(highlighted);
        if (entry != null) {
            LineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
            if (set.isHighlightEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                canvas.drawLine(px(entry.getX()), top, px(entry.getX()), bottom, paint);
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(left, py(entry.getY()), right, py(entry.getY()), paint);
                }
                paint.setStyle(Paint.Style.FILL);
                drawMarkers(canvas, highlighted, entry, px(entry.getX()), py(entry.getY()));
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        Drawable fill = set.getFillDrawable();
        if (fill != null) {
            Path area = new Path(line);
            area.lineTo(px(values.get(values.size() - 1).getX()), bottom);
            area.lineTo(px(values.get(0).getX()), bottom);
            area.close();
            int saveId = canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) left, (int) top, (int) right, (int) bottom);
            fill.draw(canvas);
            canvas.restoreToCount(saveId);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor(0));
        paint.setStrokeWidth(dp(set.getLineWidth()));
        // Value text is never drawn here, though the library draws it for data sets with
        // drawValues on, which is the default.
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        // Dots are solid here; by default the library also draws a hole in each circle.
        if (set.isDrawCirclesEnabled()) {
            paint.setColor(set.getCircleColor());
            for (Entry e : values) {
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
            }
        }
    }

    /** Draws the markers for the highlighted entry at pixel (x, y); none here, a subclass may. */
    protected void drawMarkers(Canvas canvas, Highlight highlight, Entry entry, float x, float y) {
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (!computeBounds()) {
            return null;
        }
        Highlight best = null;
        double bestDistance = dp(maxHighlightDistance);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                double distance = Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        if (h == null || data == null || data.getDataSetByIndex(h.getDataSetIndex()) == null) {
            return null;
        }
        for (Entry e : data.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }
}
