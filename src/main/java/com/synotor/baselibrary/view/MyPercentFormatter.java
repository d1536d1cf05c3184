/*
 * Formats pie chart values as percentages with two decimals and thousands grouping.
 */
package com.synotor.baselibrary.view;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.DecimalFormat;

/**
 * 饼图百分比：保留两位小数，如 "12.34%"。
 */
public class MyPercentFormatter extends PercentFormatter {

    /**
     * Two fixed decimals with grouping: 12.3456 gives "12.35" and 1234.5 gives "1,234.50".
     */
    private final DecimalFormat format = new DecimalFormat("###,###,##0.00");

    public MyPercentFormatter(PieChart pieChart) {
        super(pieChart);
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + "%";
    }
}
