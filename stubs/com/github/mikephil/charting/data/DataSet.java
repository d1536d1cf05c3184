// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data): entries, a label and
// the style settings shared by all data sets.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private int valueTextColor = 0xFF000000;
    private Typeface valueTypeface;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    @Override
    public List<T> getValues() {
        return values;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> newColors) {
        colors.clear();
        if (newColors != null) colors.addAll(newColors);
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) colors.add(c);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /**
     * Kept as given, whereas MPAndroidChart converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
