// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

/**
 * Unlike MPAndroidChart's YAxis, it offers no dependency or position getters.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    public enum YAxisLabelPosition {OUTSIDE_CHART, INSIDE_CHART}

    private final AxisDependency dependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
