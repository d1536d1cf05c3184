// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data): bar data sets, bar
// width, and grouping of several sets side by side.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... sets) {
        super(Arrays.asList(sets));
    }

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Places the i-th entry of every set in one group starting at fromX + i * groupWidth, where a
     * group holds one bar (plus barSpace) per set and ends with groupSpace.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = dataSets.size();
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        for (int s = 0; s < sets; s++) {
            List<BarEntry> values = dataSets.get(s).getValues();
            for (int i = 0; i < values.size(); i++) {
                float x = fromX + i * groupWidth + groupSpace / 2f + s * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
                values.get(i).setX(x);
            }
        }
    }
}
