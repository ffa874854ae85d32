/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry here
 * serves. A pie chart: one slice per entry in the data set's colours,
 * a hole in the middle with the centre text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws one slice per entry of the first data set, each sized by its share of the total and laid
 * out from the rotation angle, then the translucent ring, the hole and the centre text lines.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = 0xFFFFFFFF;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;
    private final RectF bounds = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSetByIndex(0);
        float total = 0;
        for (PieEntry e : set.getValues()) {
            total += e.getValue();
        }
        float radius = Math.min(getWidth() - dp(extraLeft + extraRight), getHeight() - dp(extraTop + extraBottom)) / 2f;
        float cx = dp(extraLeft) + (getWidth() - dp(extraLeft + extraRight)) / 2f;
        float cy = dp(extraTop) + (getHeight() - dp(extraTop + extraBottom)) / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        // Neither entry labels nor values are drawn on the slices here, though the library draws
        // both by default.
        for (int i = 0; total > 0 && i < set.getValues().size(); i++) {
            float sweep = set.getValues().get(i).getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            // Slice space is taken here as degrees cut from each slice's sweep, while the library
            // treats it as a gap in dp.
            canvas.drawArc(bounds, angle, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(0xFF333333);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], cx, cy + (i - (lines.length - 1) / 2f) * paint.getTextSize() * 1.3f, paint);
            }
            paint.setTypeface(null);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        // Taps never select a slice here, unlike the library, which highlights the slice and
        // shifts it out.
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        return null;
    }
}
