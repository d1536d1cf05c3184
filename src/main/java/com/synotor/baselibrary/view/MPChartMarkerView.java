/*
 * Fills a chart marker with a 1-based x index and a comma-grouped value each time an entry is
 * highlighted, then lets MarkerView measure and place itself.
 */
package com.synotor.baselibrary.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.synotor.baselibrary.R;
import com.synotor.baselibrary.util.StringUtils;

import java.util.Map;

/**
 * 图表选中点的提示框：第一行为 x 序号，第二行为数值。
 * showData 为 true（柱状图，Entry 的 data 为 Map）时显示 Map 中的原始数值文本。
 */
public class MPChartMarkerView extends MarkerView {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final boolean showData;

    public MPChartMarkerView(Context context, int layoutResource, boolean showData) {
        super(context, layoutResource);
        this.showData = showData;
        tvTitle = findViewById(R.id.tv_marker_title);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates before adding 1, so an x of 2.7 shows "3".
        tvTitle.setText(String.valueOf((int) e.getX() + 1));
        // String.valueOf(1234567f) is "1234567.0", giving "1,234,567.0"; from 1e7 upward the float
        // prints in exponent form and is shown unchanged.
        String value = StringUtils.addComma(String.valueOf(e.getY()));
        if (showData && e.getData() instanceof Map) {
            // Each value overwrites the previous one, so the last value in the map's iteration
            // order is what gets shown.
            for (Object v : ((Map) e.getData()).values()) {
                value = StringUtils.addComma(String.valueOf(v));
            }
        }
        tvContent.setText(value);
        // Called after the texts are set so the marker's size reflects the new content.
        super.refreshContent(e, highlight);
    }
}
