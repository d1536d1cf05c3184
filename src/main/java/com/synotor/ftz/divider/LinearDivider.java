/*
 * Reserves one pixel below every item and fills it with a fixed light grey, spanning the list's
 * width inside its left and right padding.
 */
package com.synotor.ftz.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel light grey line under each item of a vertical list.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public LinearDivider() {
        paint.setColor(Color.parseColor("#EFF2F5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Every attached child gets its line, the last one included, drawn from the child's
            // bottom edge.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
