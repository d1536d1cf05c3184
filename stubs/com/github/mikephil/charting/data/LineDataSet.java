// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data): line style settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode {LINEAR, CUBIC_BEZIER}

    private float lineWidth = 1f;
    private int circleColor = 0xFF8CEAFF;
    private int circleHoleColor = 0xFFFFFFFF;
    private float circleRadius = 8f;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    /**
     * Stored raw, whereas MPAndroidChart converts dp to pixels and ignores radii below 1.
     */
    public void setCircleSize(float radius) {
        circleRadius = radius;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
