// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): range, labels
// and grid settings of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected float granularity = 1f;
    protected int labelCount = 6;
    protected boolean centerAxisLabels;
    protected ValueFormatter valueFormatter;
    protected Float axisMinimum;
    protected Float axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /**
     * Not clamped here, whereas MPAndroidChart keeps the count between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Null until set, whereas MPAndroidChart returns a default formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
