// Stand-in for MPAndroidChart's CombinedData (com.github.mikephil.charting.data): line and bar data
// drawn in one chart; its data sets and x range cover both.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public CombinedData() {
        super(null);
    }

    public void setData(LineData data) {
        lineData = data;
        collect();
    }

    public void setData(BarData data) {
        barData = data;
        collect();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    private void collect() {
        dataSets.clear();
        if (lineData != null) dataSets.addAll(lineData.getDataSets());
        if (barData != null) dataSets.addAll(barData.getDataSets());
    }
}
