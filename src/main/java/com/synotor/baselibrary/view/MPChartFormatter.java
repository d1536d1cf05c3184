/*
 * Turns MPAndroidChart entries into label text by reading each entry's attached data. Line, bar,
 * stacked-bar and point labels expect a Map whose values are Strings and use the last value
 * reached when iterating it. All of these except getFormattedValue pass that text through
 * StringUtils.addComma, while pie labels print the data object directly.
 */
package com.synotor.baselibrary.view;

import com.synotor.baselibrary.util.StringUtils;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Map;
import java.util.Set;

/**
 *<p>
 * MPChart格式化类
 *</p>
 */
public class MPChartFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry e, int dataSetIndex, ViewPortHandler viewPortHandler) {
        Map data = (Map) e.getData();
        String rs = "";
        // Each pass overwrites rs, so a one-pair map yields its only value and an empty map yields
        // "". A non-String value fails the cast.
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            rs = (String) entry.getValue();
        }
        return rs;
    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        Map data = (Map) barEntry.getData();
        String rs = "";
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            rs = (String) entry.getValue();
        }
        return StringUtils.addComma(rs);
    }

    @Override
    public String getBarStackedLabel(float value, BarEntry stackedEntry) {
        return formatData(stackedEntry);
    }

    @Override
    public String getPointLabel(Entry entry) {
        return formatData(entry);
    }

    private String formatData(Entry entry) {
        Map data = (Map) entry.getData();
        String rs = "";
        for (Map.Entry mapEntry : (Set<Map.Entry>) data.entrySet()) {
            rs = (String) mapEntry.getValue();
        }
        return StringUtils.addComma(rs);
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // A null data object prints as "null".
        return String.valueOf(pieEntry.getData());
    }
}
