/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry here
 * serves. Shows a pie chart's values as percentages (one decimal, "%").
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.ROOT, "%.1f", value) + (pieChart != null && pieChart.isUsePercentValuesEnabled() ? " %" : "");
    }
}
