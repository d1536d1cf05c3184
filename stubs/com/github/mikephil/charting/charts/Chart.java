// Stand-in for MPAndroidChart's Chart base (com.github.mikephil.charting.charts): a plain View
// that holds its data and settings. No renderer is rebuilt: with no data it draws the no-data
// text; with data it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Setters only store state and call invalidate, and onDraw reads nothing but data and the no-data
 * text. The description, legend, marker, highlights and extra offsets therefore change nothing on
 * screen, unlike MPAndroidChart, which renders them.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private Highlight[] highlighted;
    protected final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setColor(0xFFF7BD33);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * Kept as given, unlike MPAndroidChart, which converts each offset from dp to pixels.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** No animation is run; the chart is redrawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null && !TextUtils.isEmpty(noDataText)) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
        }
    }
}
