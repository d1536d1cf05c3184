/*
 * Wraps one MPAndroidChart PieChart and sets it up for two chart styles. The constructor sets the
 * empty-state text and applies a shared base style: a hole, rotation, percent mode and a vertical
 * legend at the bottom. showSolidPieChart and showRingPieChart then each build a single
 * PieDataSet, choose a value formatter and hand the data to the chart. Both draw methods change
 * settings on the same chart instance. Anything one call sets, such as the ring's 40 percent hole,
 * stays in effect for later calls that do not reset it.
 */
package com.synotor.baselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.synotor.baselibrary.R;
import com.synotor.baselibrary.util.StringUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieChartManagger {
    private Context mContext;
    /**
     * Public, so callers can reach the chart directly; every method here changes this same
     * instance.
     */
    public PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
        // The chart shows this text, in the chart_color resource colour, for as long as it has no
        // data, which is until one of the draw methods calls setData.
        this.pieChart.setNoDataText("暂无数据");
        this.pieChart.setNoDataTextColor(ContextCompat.getColor(pieChart.getContext(), R.color.chart_color));
        initPieChart();
    }

    /**
     * Called once from the constructor. It sets defaults that the draw methods partly override:
     * showRingPieChart replaces the 70 percent hole with 40, and each draw method sets the percent
     * mode again.
     */
    private void initPieChart() {
        this.pieChart.setDrawHoleEnabled(true);//是否显示PieChart内部圆环(true:下面属性才有意义)
        this.pieChart.setHoleRadius(70f);//圆环中间的空心半径占比例整个饼状图的百分比，取值0~100
        this.pieChart.setTransparentCircleRadius(45f); // 半透明圈
        this.pieChart.setTransparentCircleColor(Color.WHITE);// 设置半透明圆环的颜色
        this.pieChart.setTransparentCircleAlpha(125);// 设置半透明圆环的透明度(0~255)
        this.pieChart.setDrawCenterText(false);//是否显示中心文字
        this.pieChart.setCenterTextColor(Color.parseColor("#a1a1a1"));
        this.pieChart.setCenterTextSizePixels(36);//中心文字的大小
        this.pieChart.setCenterTextRadiusPercent(1.0f);// 设置文字距离圆心距离(0-1) 即中心文字内容允许显示的范围占半径的百分比
        this.pieChart.setCenterTextTypeface(Typeface.DEFAULT);//加载字体
        this.pieChart.setCenterTextOffset(0f, 0f);//设置中心文字的偏移位置
        this.pieChart.setRotationAngle(120f);//设置图片开始绘制的位置 (向x轴正方向为0度，向右向下增大，负值为向上向左移动)
        this.pieChart.setRotationEnabled(true);// 是否可以通过手指滑动来改变图表的角度
        this.pieChart.setUsePercentValues(true);// 是否显示百分比 - 默认为false

        this.pieChart.getDescription().setEnabled(false);//是否显示PieChart的描述


        this.pieChart.setDrawEntryLabels(false);//是否显示条目的标签
        this.pieChart.setEntryLabelColor(Color.RED);//设置标签的颜色
        this.pieChart.setEntryLabelTextSize(14f);//标签文字大小的
        this.pieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);//标签的字体风格类型
        this.pieChart.setExtraOffsets(20f, 15f, 20f, 15f); //设置饼状图距离上下左右的偏移量


        this.pieChart.setBackgroundColor(Color.TRANSPARENT);//饼状图的背景颜色
        this.pieChart.setDragDecelerationFrictionCoef(0.75f);//设置拖拽的摩擦系数[可以理解为惯性：越大自动滚动得越快 0~1]

        // Only the legend's layout is set here; showSolidPieChart later replaces its entries
        // through customizeLegend.
        Legend legend = this.pieChart.getLegend();// 设置图例说明
        legend.setForm(Legend.LegendForm.CIRCLE);//设置图例形状类型(正方形、圆形或线)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//设置图例水平对齐方式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//设置图例垂直对齐方式
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);//设置图例放置方向
        legend.setYOffset(30);
        legend.setTextColor(Color.parseColor("#a1a1a1"));
        legend.setTextSize(12);
        legend.setWordWrapEnabled(true);
    }

    /**
     * 画实心饼图(普通饼图)
     *
     * @param isPercent 是否添加百分号
     */
    public void showSolidPieChart(Map<String, String> map, List<Integer> color, String centerTxt, boolean isPercent,boolean isLegend) {
        // Each map value must parse as a float, or Float.valueOf throws NumberFormatException.
        // color needs at least one entry per map key, because customizeLegend reads it by index.
        // Slices, legend labels and colours all follow the map's iteration order, so a
        // LinkedHashMap keeps them in insertion order.
        this.pieChart.setDrawHoleEnabled(true);
        this.pieChart.setDrawSliceText(false);
        this.pieChart.setCenterText(centerTxt);
        this.pieChart.setDrawCenterText(false);
        this.pieChart.setCenterTextRadiusPercent(1f);


        ArrayList<PieEntry> results = new ArrayList<>();

        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The parsed number sizes the slice, the key becomes its label, and the raw string is
            // kept as the entry's data object.
            PieEntry pieEntry = new PieEntry(Float.valueOf(entry.getValue()), entry.getKey(),entry.getValue());
            results.add(pieEntry);
            labels.add(entry.getKey());
            values.add(StringUtils.addComma(entry.getValue()));
        }

        PieDataSet dataSet = new PieDataSet(results, "(单位:元)");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setColors(color);

        dataSet.setDrawValues(true);//设置是否需要文字值
        dataSet.setValueTextSize(14);//设置文字大小
        dataSet.setValueTextColor(Color.RED);//设置文字颜色
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);//设置文字字体风格类型
        dataSet.setValueLinePart1Length(0.3f);//一部分的拆线，指向饼块线的长度的百分比
        dataSet.setValueLinePart2Length(0.5f);//拆线的第二部分逸代表值的长度,水平线
        dataSet.setValueLinePart1OffsetPercentage(80.f);//拆线的起点偏移比例，偏移到饼块的百分比是的饼块

        dataSet.setValueLineColor(Color.parseColor("#FF7062"));//设置值的线代表饼图的颜色，如果不使用值使用饼块颜色
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置值文字的位置(PieDataSet.ValuePosition.INSIDE_SLICE:内部,PieDataSet.ValuePosition.OUTSIDE_)

        dataSet.setUsingSliceColorAsValueLineColor(false);//设置值的线代表饼图的颜色，如果这是真的，使用值饼图块颜色
        // This overrides the 0f set above, so a selected slice moves out by 5.
        dataSet.setSelectionShift(5f);//设置选择一个饼片距离中心点的偏移量

        PieData pieData = new PieData(dataSet);
        pieData.setValueTextSize(12);//设置饼状图文字大小
        pieData.setValueTextColor(Color.parseColor("#333333"));
        // With isPercent, the chart passes the formatter each slice's share of the total rather
        // than its raw value. For values 30 and 70 the formatter gets 30 and 70; for 1 and 3 it
        // gets 25 and 75. Without isPercent it gets the raw values.
        if (isPercent) {
            pieChart.setUsePercentValues(true);
            pieData.setValueFormatter(new MyPercentFormatter(this.pieChart));
        } else {
            pieChart.setUsePercentValues(false);
            pieData.setValueFormatter(new MPChartFormatter());
        }
        this.pieChart.setData(pieData);

        customizeLegend(color, labels, values, isLegend);
    }


    /**
     * Builds one circle entry per label, using color.get(i), so color must be at least as long as
     * labels or an IndexOutOfBoundsException is thrown. setCustom replaces the entries the chart
     * would otherwise take from the data set. isLegend only toggles visibility; the custom entries
     * are set either way.
     */
    public void customizeLegend(List<Integer> color, ArrayList<String> labels, ArrayList<String> values, boolean isLegend) {
        // 自定义图例如下
        List<LegendEntry> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            list.add(new LegendEntry(labels.get(i), Legend.LegendForm.CIRCLE, 14f, 0f, null, color.get(i)));
        }

        Legend mLegend = pieChart.getLegend();
        mLegend.setCustom(list);
        mLegend.setEnabled(isLegend);
    }

    /**
     * 画环形饼状图
     */
    public void showRingPieChart(List<PieEntry> entries, List<Integer> color) {
        // Uses the same chart as the solid view. The 40 percent hole set here, and any legend
        // entries left by an earlier showSolidPieChart call, stay in place, because this method
        // resets neither. The entries are used as given.
        this.pieChart.setDrawHoleEnabled(true);

        this.pieChart.setHoleRadius(40f);

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setColors(color);

        dataSet.setDrawValues(true);//设置是否需要文字值
        dataSet.setValueTextSize(14);//设置文字大小
        dataSet.setValueTextColor(Color.RED);//设置文字颜色
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);//设置文字字体风格类型

        dataSet.setValueLinePart1Length(0.4f);//一部分的拆线，指向饼块线的长度的百分比
        dataSet.setValueLinePart2Length(0.4f);//拆线的第二部分逸代表值的长度,水平线
        dataSet.setValueLinePart1OffsetPercentage(30.f);//拆线的起点偏移比例，偏移到饼块的百分比是的饼块

        dataSet.setValueLineColor(Color.parseColor("#a1a1a1"));//设置值的线代表饼图的颜色，如果不使用值使用饼块颜色
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置值文字的位置(PieDataSet.ValuePosition.INSIDE_SLICE:内部,PieDataSet.ValuePosition.OUTSIDE_)

        dataSet.setUsingSliceColorAsValueLineColor(false);//设置值的线代表饼图的颜色，如果这是真的，使用值饼图块颜色
        // Leaves a 10-unit gap between slices, where the solid chart uses none.
        dataSet.setSliceSpace(10f);
        dataSet.setSelectionShift(5f);//设置选择一个饼片距离中心点的偏移量

        PieData data = new PieData(dataSet);
        // Values read as percentages only while usePercentValues is true, so this method sets
        // that flag.
        this.pieChart.setUsePercentValues(true);
        data.setValueFormatter(new PercentFormatter());

        pieChart.setData(data);
    }
}
