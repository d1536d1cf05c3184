// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... sets) {
        super(Arrays.asList(sets));
    }
}
