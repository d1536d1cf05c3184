/*
 * Sets up MPAndroidChart views through static helpers: a pie chart built from a label-to-value
 * map, and combined charts holding a line alone, a line over bars, or a line over two grouped bar
 * sets. Each public setter styles the description, marker, axes and legend, then builds its data
 * through a private generator. It passes that data to the chart, sets the x-axis bounds from the
 * data's x range, and redraws. Bar input is a list of maps in which the map at position i holds
 * its value, as a string, under key i; getFloatList and the bar generators all read it that way.
 * The only shared state is the constant PIE_COLORS palette.
 */
package com.synotor.baselibrary.view;

import android.graphics.Color;

import com.synotor.baselibrary.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * MPAndroidChart 图表帮助类
 */
public class MPChartHelper {

    //预定义饼形图颜色colors
    public static final int[] PIE_COLORS = {
            Color.rgb(181, 194, 202), Color.rgb(129, 216, 200), Color.rgb(241, 214, 145), Color.rgb(108, 176, 223),
            Color.rgb(195, 221, 155), Color.rgb(251, 215, 191), Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)
    };

    //图表数据点
    private static class Data {
        public String xAxisValue;
        public float yValue;
        public float xValue;

        /**
         * Keeps the numeric x position, the y value and the text label for one point.
         */
        public Data(float xValue, float yValue, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = yValue;
            this.xValue = xValue;
        }
    }

    //饼形图
    public static void setPieChart(PieChart mChart, Map<String, Float> pieMap, String centerText, boolean isPercent, boolean hasHole, boolean hasLabel) {

        // When true, each slice shows its share of the total, scaled so all slices add up to 100,
        // instead of its raw value. The PercentFormatter set in setPieChartData then adds the
        // percent sign.
        if (isPercent) {
            mChart.setUsePercentValues(true);//默认100为基准 设置显示值为百分比
        } else {
            mChart.setUsePercentValues(false);
        }
        //设置描述
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20.f, 15.f, 20.f, 15.f);

        //默认旋转角度
        mChart.setRotationAngle(120f);

        // These offsets are applied after the ones above, so these are the ones in effect. The
        // wide left and right margins leave room for the value labels, which setPieChartData
        // places outside the slices.
        mChart.setExtraOffsets(35, 5, 38, 5);

        // The hole radius is a percentage of the pie radius. The center text is only given in this
        // branch, so a chart without a hole shows no center text.
        if (hasHole) {
            //设置孔洞
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleRadius(40f);

            //设置中心文本
            mChart.setCenterText(centerText);
            mChart.setCenterTextSize(22f);//中心文本大小
            mChart.setDrawCenterText(true);

        } else {
            mChart.setDrawHoleEnabled(false);
        }

        // With hasLabel, the legend sits below the pie and lists the slice labels in a single
        // horizontal row.
        Legend l = mChart.getLegend();
        if(hasLabel) {
            l.setEnabled(true);

            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setTextColor(Color.parseColor("#a1a1a1"));
            l.setTextSize(13f);
        }else{
            l.setEnabled(false);
        }

        //设置饼形图数据
        setPieChartData(mChart, pieMap);
    }

    /**
     * 饼形图数据设置
     */
    private static void setPieChartData(PieChart mChart, Map<String, Float> pieMap) {

        // Slice order follows the map's iteration order, and so does the color each slice gets.
        // Colors cycle through the eight PIE_COLORS by index, so a ninth slice reuses the first
        // color. An empty map gives an empty data set. A null value or key throws when toString is
        // called on it.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        //饼形图-赋值
        for (Map.Entry<String, Float> entry : pieMap.entrySet()) {
            entries.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }
        // The data set label is empty, so the legend shows only the per-slice labels.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(PIE_COLORS);
        // The connector line starts at 80% of the slice radius. Its two segments get lengths of
        // 0.5 and 0.4, so values placed outside the slice stay linked to their slice.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.4f);
        //线条颜色
        dataSet.setValueLineColor(Color.BLUE);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Given the chart, the formatter adds the percent sign only when it uses percent values.
        data.setValueFormatter(new PercentFormatter(mChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.DKGRAY);
        // setData comes after all the data set styling. Clearing the highlights afterwards drops
        // any selection left over from earlier data.
        mChart.setData(data);

        //不高亮显示
        mChart.highlightValues(null);

        //重新绘制
        mChart.invalidate();
    }

    /**
     * 生成折线数据
     */
    private static LineData generateLineData1(List<Float> list, String describe) {

        // Point i gets x = i, so it lines up with xAxisValues.get(i) in the combined-chart x
        // formatters. For example, [3.0, 5.5] gives points (0, 3.0) and (1, 5.5). This version
        // binds to the left axis and draws each value above its point.
        ArrayList<Entry> values = new ArrayList<Entry>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            values.add(new Entry(i, list.get(i)));
        }

        LineDataSet d = new LineDataSet(values, describe);
        d.setColor(Color.rgb(233, 196, 21));
        d.setLineWidth(2.5f);
        d.setCircleColor(Color.rgb(244, 219, 100));
        d.setCircleHoleColor(Color.WHITE);
        d.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.setDrawValues(true);

        LineData lineData = new LineData(d);
        lineData.setValueTextSize(10f);
        return lineData;
    }

    /**
     * 生成折线数据 右轴坐标
     */
    private static LineData generateLineData(List<Float> list, String describe) {

        // The same index-to-x mapping as generateLineData1. This line binds to the right axis,
        // which the combined bar setters format as percentages, and it does not draw point values.
        ArrayList<Entry> values = new ArrayList<Entry>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            values.add(new Entry(i, list.get(i)));
        }

        LineDataSet d = new LineDataSet(values, describe);
        d.setColor(Color.rgb(233, 196, 21));
        d.setLineWidth(2.5f);
        d.setCircleColor(Color.rgb(244, 219, 100));
        d.setCircleHoleColor(Color.WHITE);
        d.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.setDrawValues(false);

        LineData lineData = new LineData(d);
        lineData.setValueTextSize(10f);
        return lineData;
    }


    /**
     * 生成Bar
     */
    private static BarData generateBarData(List<Map<Integer, String>> list, String describe)
    {

        // Each map has to hold key i at list position i. For example, [{0:"12.5"}, {1:"8"}] gives
        // bars at x=0 with height 12.5 and at x=1 with height 8. If the key is missing, get
        // returns null and parseFloat throws. The whole map is stored as the entry's data object.
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();

        int size = list.size();

        for (int i = 0; i < size; i++) {
            //x轴值(位置) y轴值 x轴坐标轴值
            entries.add(new BarEntry(i, Float.parseFloat(list.get(i).get(i)), list.get(i)));
        }

        BarDataSet set1 = new BarDataSet(entries, describe);
        set1.setColor(Color.rgb(159, 143, 186));
        set1.setValueTextColor(Color.rgb(159, 143, 186));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData d = new BarData(set1);

        d.setValueTextSize(10f);
        // A bar width of 0.9 of an x unit leaves a gap of 0.1 between neighbouring bars.
        d.setBarWidth(0.9f);

        d.setValueFormatter(new MPChartFormatter());


        return d;
    }

    /**
     * 组合图表
     */
    public static void setCombineChart(CombinedChart mChart, final List<String> xAxisValues, List<Float> lineValues, String describe) {

        // The no-data text is shown because no data is set on this path. The early return skips
        // all of the configuration below.
        if (xAxisValues == null || xAxisValues.size() == 0 || lineValues == null || lineValues.size() == 0) {
            mChart.setNoDataText("暂无数据");
            mChart.setNoDataTextColor(mChart.getContext().getResources().getColor(R.color.chart_color));
            return;
        }

        //描述
        mChart.getDescription().setEnabled(false);

        // 如果启用，图表将始终在两个轴上同时进行缩放。否则，轴可以分开在x轴或y轴上被放大。
        mChart.setPinchZoom(true);

        //设置多点标记
        MPChartMarkerView mv = new MPChartMarkerView(mChart.getContext(), R.layout.activity_custom_marker_view, false);
        // The marker view is inflated from the given layout and shows when the user taps a point.
        mChart.setMarker(mv);

        //设置图表绘制顺序; 以便于在彼此之上绘制不同的图表。
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.LINE
        });

        //x轴
        XAxis xAxis = mChart.getXAxis();
        //设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置竖线不显示
        xAxis.setDrawGridLines(false);
        //设置标签之间的最小间隔
        xAxis.setGranularity(1f);

        //旋转X轴文本角度
        xAxis.setLabelRotationAngle(40.0f);
        //实际刻度数量比类提供的数量多2 预留空间
        xAxis.setLabelCount(xAxisValues.size() + 2);

        //格式化X轴文本值
        xAxis.setValueFormatter(new ValueFormatter() {

            // With granularity 1, labels fall on whole numbers. Position -1 and position size are
            // the padding slots from the axis bounds set below, and the range check gives them
            // blank labels. The cast truncates, so 2.0 maps to xAxisValues.get(2).
            @Override
            public String getFormattedValue(float value) {

                if (value < 0 || value > xAxisValues.size() - 1) {
                    return "";
                }

                return xAxisValues.get((int) value);
            }
        });


        //y轴 左侧
        YAxis yAxis = mChart.getAxisLeft();

        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);

        YAxis rightAxis = mChart.getAxisRight();
        //设置y轴不显示
        rightAxis.setEnabled(false);

        Float max = Double.valueOf(Collections.max(lineValues) * 1.10).floatValue();

        // The left axis always starts at zero. Its top is left to the library to scale from the
        // line data.
        yAxis.setAxisMinimum(0f);

        //描述
        Legend l = mChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        CombinedData data = new CombinedData();

        data.setData(generateLineData1(lineValues, describe));

        // setData has to come before the x bounds below, because getCombinedData reads back the
        // data that was just set.
        mChart.setData(data);

        //实现多条柱需要增加的
        xAxis.setAxisMinimum(mChart.getCombinedData().getXMin() - 1);
        // Adds one empty slot on each side so the first and last points do not sit on the chart
        // edge. For example, 5 values at x 0..4 give an axis from -1 to 5. That is seven slots,
        // which matches the size+2 label count.
        xAxis.setAxisMaximum(mChart.getCombinedData().getXMax() + 1);

        mChart.setExtraTopOffset(30f);
        mChart.setExtraBottomOffset(10f);
        mChart.animateX(1500);
        mChart.invalidate();
    }


    /**
     * 组合图表/柱-折线图
     */
    public static void setCombineChart(CombinedChart mChart, final List<String> xAxisValues,
                                       List<Float> lineValues, List<Map<Integer, String>> barList, String describe1, String describe2) {

        // Every one of the four inputs has to be non-empty before any chart setup happens. The x
        // labels are not checked against the number of data points.
        if (xAxisValues == null || xAxisValues.size() == 0 || lineValues == null || lineValues.size() == 0
                || barList == null || barList.size() == 0) {
            mChart.setNoDataText("暂无数据");
            mChart.setNoDataTextColor(mChart.getContext().getResources().getColor(R.color.chart_color));
            return;
        }

        //描述
        mChart.getDescription().setEnabled(false);

        // 如果启用，图表将始终在两个轴上同时进行缩放。否则，轴可以分开在x轴或y轴上被放大。
        mChart.setPinchZoom(true);

        //设置多点标记
        MPChartMarkerView mv = new MPChartMarkerView(mChart.getContext(), R.layout.activity_custom_marker_view, true);
        // The final true argument is the only difference from the marker set up in the line-only
        // variant.
        mChart.setMarker(mv);

        //设置图表绘制程序; 以便于在彼此之上绘制不同的图表。
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        //x轴
        XAxis xAxis = mChart.getXAxis();
        //设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置竖线不显示
        xAxis.setDrawGridLines(false);
        //设置标签之间的最小间隔
        xAxis.setGranularity(1f);
        //旋转X轴文本角度
        xAxis.setLabelRotationAngle(40.0f);
        //实际刻度数量比类提供的数量多2 预留空间
        xAxis.setLabelCount(xAxisValues.size() + 2);

        //格式化X轴文本值
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                // Uses the same blank-outside-range rule as the line-only chart. It relies on the
                // bars and the line both using x = index.
                if (value < 0 || value > xAxisValues.size() - 1) {
                    return "";
                }

                return xAxisValues.get((int) value);
            }
        });


        //y轴 左侧
        YAxis yAxis = mChart.getAxisLeft();

        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);

        //找到柱状最小最大值 进行范围设置
        Float min = Double.valueOf(Collections.min(getFloatList(barList)) * 0.90).floatValue();
        Float max = Double.valueOf(Collections.max(getFloatList(barList)) * 1.10).floatValue();

        // The left axis range comes only from the bar values and is padded by 10% on each side.
        // For example, bars from 50 to 200 give an axis from 45 to 220. The line uses the right
        // axis, so it does not affect this range.
        yAxis.setAxisMaximum(max);
        yAxis.setAxisMinimum(min);

        YAxis rightAxis = mChart.getAxisRight();

        // The right axis carries the line. PercentFormatter adds a percent sign to its tick
        // labels.
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);

        //结合百分比值
        rightAxis.setValueFormatter(new PercentFormatter());

        //描述
        Legend l = mChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        CombinedData data = new CombinedData();

        data.setData(generateLineData(lineValues, describe1));

        // CombinedData keeps one slot per chart type, so the line and the bars are stored side by
        // side, and BAR is drawn before LINE.
        data.setData(generateBarData(barList, describe2));

        mChart.setData(data);


        //实现多条柱需要增加的
        xAxis.setAxisMinimum(mChart.getCombinedData().getXMin() - 1);
        // Same padding as before: one empty x slot beyond the first and last data positions.
        xAxis.setAxisMaximum(mChart.getCombinedData().getXMax() + 1);

        //扩展顶部和底部设置
        mChart.setExtraTopOffset(30f);
        mChart.setExtraBottomOffset(10f);

        mChart.animateX(1500);
        mChart.invalidate();
    }

    /**
     * 组合图表/双柱-折线图
     */
    public static void setCombineChart(CombinedChart mChart, final List<String> xAxisValues,
                                       List<Float> lineValues, List<Map<Integer, String>> barList1, List<Map<Integer, String>> barList2, String describe1, String describe2, String describe3, String describe4) {

        // Only the two bar lists fall back to the no-data text. Callers still have to pass
        // non-null line values and x labels, because they are used without any check below.
        if (barList1 == null || barList1.size() == 0 || barList2 == null || barList2.size() == 0) {
            mChart.setNoDataText("暂无数据");
            mChart.setNoDataTextColor(mChart.getContext().getResources().getColor(R.color.chart_color));
            return;
        }

        //描述
        mChart.getDescription().setEnabled(false);

        // 如果启用，图表将始终在两个轴上同时进行缩放。否则，轴可以分开在x轴或y轴上被放大。
        mChart.setPinchZoom(true);

        //设置多点标记
        MPChartMarkerView mv = new MPChartMarkerView(mChart.getContext(), R.layout.activity_custom_marker_view, true);
        mChart.setMarker(mv);

        //设置图表绘制程序; 以便于在彼此之上绘制不同的图表。
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        //x轴
        XAxis xAxis = mChart.getXAxis();
        //设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置竖线不显示
        xAxis.setDrawGridLines(false);

        //旋转X轴文本角度
        xAxis.setLabelRotationAngle(40.0f);
        // Centered labels go with the grouped bars built by getBarData. With two sets, each group
        // is exactly one x unit wide and starts at a whole number. Group i is therefore centered
        // at i + 0.5, and its label lands there.
        xAxis.setGranularity(1f);
        //居中显示
        xAxis.setCenterAxisLabels(true);
        //刻度数量与类提供的数量相同
        xAxis.setLabelCount(xAxisValues.size());

        //格式化X轴文本值
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                // Centered label positions are fractional, and the cast truncates them. For
                // example, 1.5 gives index 1. The >= test blanks any position past the last label.
                if (value < 0 || value >= xAxisValues.size()) {
                    return "";
                }

                return xAxisValues.get((int) value);
            }
        });


        //y轴 左侧
        YAxis yAxis = mChart.getAxisLeft();

        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);

        //找到两组柱状的最大值 进行范围设置
        Float max1 = Double.valueOf(Collections.max(getFloatList(barList1)) * 1.10).floatValue();
        Float max2 = Double.valueOf(Collections.max(getFloatList(barList2)) * 1.10).floatValue();

        if (max1 > max2) {
            yAxis.setAxisMaximum(max1);
        } else {
            yAxis.setAxisMaximum(max2);
        }

        yAxis.setAxisMinimum(0);

        YAxis rightAxis = mChart.getAxisRight();

        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);

        //结合百分比值
        rightAxis.setValueFormatter(new PercentFormatter());

        //描述
        Legend l = mChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // Unlike the other combined charts, the legend is drawn inside the chart area. The larger
        // bottom offset set below keeps room for it.
        l.setDrawInside(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        CombinedData data = new CombinedData();

        data.setData(generateLineData(lineValues, describe1));

        // The bar lists, labels and colors are paired by index. barList1 goes with describe2 and
        // the first color, and barList2 goes with describe3 and the second color.
        List<List<Map<Integer, String>>> barLists = new ArrayList<>();
        barLists.add(barList1);
        barLists.add(barList2);

        List<String> describeList = new ArrayList<>();
        describeList.add(describe2);
        describeList.add(describe3);

        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.rgb(129, 216, 200));
        colorList.add(Color.rgb(159, 143, 186));

        // getBarData groups the bars, which moves each entry's x to its own slot. The x bounds
        // below are read only after setData, so they reflect those grouped positions.
        data.setData(getBarData(barLists, describeList, colorList));

        mChart.setData(data);


        //实现多条柱需要增加的
        xAxis.setAxisMinimum(mChart.getCombinedData().getXMin() - 1);
        xAxis.setAxisMaximum(mChart.getCombinedData().getXMax() + 1);

        //扩展顶部和底部设置
        mChart.setExtraTopOffset(10f);
        mChart.setExtraBottomOffset(30f);

        mChart.animateY(1500);
        mChart.invalidate();
    }


    /**
     * 生成Bar
     */
    private static BarData generateBarData(List<Float> list1, List<Float> list2, String describe1, String describe2) {

        // Both sets use x = index and no grouping is applied. Each value is read as given, with no
        // string parsing.
        ArrayList<BarEntry> entries1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> entries2 = new ArrayList<BarEntry>();

        int size1 = list1.size();
        for (int i = 0; i < size1; i++) {
            //x轴值(位置) y轴值
            entries1.add(new BarEntry(i, list1.get(i)));
        }

        int size2 = list2.size();
        for (int i = 0; i < size2; i++) {
            //x轴值(位置) y轴值
            entries2.add(new BarEntry(i, list2.get(i)));
        }

        BarDataSet set1 = new BarDataSet(entries1, describe1);
        set1.setColor(Color.parseColor("#C0B8F2"));
        set1.setValueTextColor(Color.rgb(159, 143, 186));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);

        BarDataSet set2 = new BarDataSet(entries2, describe2);
        set2.setColor(Color.parseColor("#A09BE7"));
        set2.setValueTextColor(Color.rgb(159, 143, 186));
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setDrawValues(false);

        BarData d = new BarData(set1);
        d.addDataSet(set2);

        d.setValueTextSize(10f);
        d.setBarWidth(0.9f);

        return d;
    }

    /**
     * 生成分组柱状数据
     */
    private static BarData getBarData(List<List<Map<Integer, String>>> data, List<String> describeList, List<Integer> colorList) {

        // Builds one bar set per input list, using the same rule that the map at position j holds
        // key j. describeList and colorList each need at least data.size() items, or get throws.
        List<IBarDataSet> barDataSets = new ArrayList<IBarDataSet>();
        for (int i = 0; i < data.size(); i++) {
            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            for (int j = 0; j < data.get(i).size(); j++) {
                //x轴值(位置) y轴值 x轴坐标轴值
                entries.add(new BarEntry(j, Float.parseFloat(data.get(i).get(j).get(j)), data.get(i).get(j)));
            }
            BarDataSet barDataSet = new BarDataSet(entries, describeList.get(i));
            barDataSet.setColor(colorList.get(i));
            barDataSet.setValueTextColor(colorList.get(i));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            barDataSets.add(barDataSet);
        }

        BarData result = new BarData(barDataSets);

        float groupSpace = 0.12f;
        // The 0.88 of each unit left after groupSpace is split evenly among the sets, and a tenth
        // of each share becomes the gap between bars. With 2 sets: barSpace = 0.44 / 10 = 0.044,
        // and bar width = 0.396. One group is then 2 × (0.396 + 0.044) + 0.12 = 1.0 unit.
        double barSpace = ((1 - 0.12) / data.size()) / 10;
        result.setBarWidth((float) (barSpace * 9));
        // The bar width has to be set before grouping, because groupBars uses it to place each
        // bar. The library only groups data that holds at least two bar sets.
        result.groupBars(0, groupSpace, (float) barSpace);

        result.setValueFormatter(new MPChartFormatter());


        return result;
    }

    /**
     * Builds one smooth cubic-bezier line per inner list, with x = position in that list. Each
     * line takes its label and color from the same index, so both lists must be at least as long
     * as lists.
     */
    private LineData getLineData(List<List<Float>> lists, List<String> describeList, List<Integer> colorList) {


        LineData data = new LineData();


        for (int i = 0; i < lists.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<Entry>();
            for (int j = 0; j < lists.get(i).size(); j++) {
                //x轴值(位置) y轴值
                entries.add(new Entry(j, lists.get(i).get(j)));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, describeList.get(i));
            lineDataSet.setColor(colorList.get(i));
            lineDataSet.setCircleColor(colorList.get(i));
            lineDataSet.setValueTextColor(colorList.get(i));
            lineDataSet.setCircleSize(1f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            data.addDataSet(lineDataSet);

        }


        return data;
    }

    /**
     * Reads the value stored under key i in the map at position i and parses it. For example,
     * [{0:"3"}, {1:"7.5"}] gives [3.0, 7.5]. A missing key throws, and so does non-numeric text.
     * The combined setters take min and max of this list to set the axis range.
     */
    public static List<Float> getFloatList(List<Map<Integer, String>> barList) {

        List<Float> list = new ArrayList<Float>();

        for (int i = 0; i < barList.size(); i++) {
            list.add(Float.parseFloat(barList.get(i).get(i)));
        }

        return list;
    }


    private static class PositiveNegativeBarChartValueFormatter implements IValueFormatter {

        private DecimalFormat mFormattedStringCache;

        public PositiveNegativeBarChartValueFormatter() {
            // The pattern always prints two decimals and drops a leading zero. For example, 3.5
            // prints as "3.50" and 0.25 prints as ".25".
            this.mFormattedStringCache = new DecimalFormat("######.00");
        }


        @Override
        public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
            // The entry, data set index and viewport arguments are ignored, so only the value
            // decides the text.
            return this.mFormattedStringCache.format((double) value);
        }

    }
}
