// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components): a view made
// from a layout that a chart shows for a selected value; refreshContent fills it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void refreshContent(Entry e, Highlight highlight) {
    }
}
