/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry here
 * serves. The data sets a chart shows.
 */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends DataSet<?>> {
    protected final List<T> dataSets = new ArrayList<>();
    protected ValueFormatter valueFormatter;
    protected int valueTextColor = 0xFF000000;
    protected float valueTextSize = 10f;
    protected Typeface valueTypeface;

    public ChartData(T dataSet) {
        dataSets.add(dataSet);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Call after changing the entries of a data set; the chart reads them when it next draws. */
    public void notifyDataChanged() {
    }

    public void setDrawValues(boolean drawValues) {
        for (T set : dataSets) {
            set.setDrawValues(drawValues);
        }
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }
}
