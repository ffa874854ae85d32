/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry here
 * serves. What every chart keeps: its data, description, legend, the
 * highlighted value and the listener a tap on a value is reported to. It draws plainly and at once
 * (animations are not played).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;
    protected Highlight highlighted;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected String noDataText = "No chart data available.";
    protected boolean touchEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    protected OnChartValueSelectedListener selectionListener;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected float dragDecelerationFrictionCoef = 0.9f;
    private float downX, downY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    /**
     * MPAndroidChart clamps this coefficient to at least 0 and below 1; this stub stores any value
     * and, having no fling, never reads it.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Highlights the value h names (null: none), without telling the listener. */
    public void highlightValue(Highlight h) {
        highlighted = h;
        invalidate();
    }

    /**
     * MPAndroidChart keeps every highlight given, but this stub keeps only the first, and a null
     * or empty array clears it.
     */
    public void highlightValues(Highlight[] highlights) {
        highlightValue(highlights == null || highlights.length == 0 ? null : highlights[0]);
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /**
     * Unlike MPAndroidChart, no animation plays in this stub: the chart redraws at once in its
     * final state, whatever the durations or easing.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(0xFF999999);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** The value a tap at (x, y) selects, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The entry h names, or null. */
    protected abstract Entry entryFor(Highlight h);

    /**
     * Only a tap moving less than the touch slop selects a value here; MPAndroidChart's drag and
     * pinch gestures are not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTapEnabled && data != null
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            Highlight h = highlightAt(event.getX(), event.getY());
            highlightValue(h);
            if (selectionListener != null) {
                if (h != null) {
                    selectionListener.onValueSelected(entryFor(h), h);
                } else {
                    selectionListener.onNothingSelected();
                }
            }
        }
        return true;
    }
}
