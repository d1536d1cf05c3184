/*
 * Reserves a gap of size px after each item in getItemOffsets and paints a filled rectangle of the
 * paint colour into that gap in onDraw, so the two must agree on position and size. Vertical lists
 * get the gap below each item and horizontal ones to its right. The setters may be called after
 * construction and take effect at the next layout and draw.
 */
package com.synotor.ftz.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Line of a given size (px) and colour after each item of a list: under it in a vertical list,
 * to its right in a horizontal one. Margins (dp) shorten the line at its two ends; hidden
 * positions get no line; toBottom (px) adds room after the last item.
 */
public class CommonInformationRecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    private final int size;
    private final float density;
    private int marginLeft;
    private int marginRight;
    private int toBottom;
    private final Set<Integer> hiddenLines = new HashSet<>();

    public CommonInformationRecycleViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        // Density is read once here so that the margin setters can turn dp into px.
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMarginLeft(int dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
        marginLeft = (int) (dp * density + 0.5f);
    }

    public void setMarginRigt(int dp) {
        marginRight = (int) (dp * density + 0.5f);
    }

    /** No line after the item at this adapter position. */
    public void setHiddenLines(int position) {
        // Positions collect in a set and are never cleared; adding the same position twice has no
        // further effect.
        hiddenLines.add(position);
    }

    public void setToBottom(int px) {
        toBottom = px;
    }

    private boolean isVertical() {
        return orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last position comes from the adapter's full item count, so the extra room lands only
        // after the true last item, not after the last one on screen.
        int last = state.getItemCount() - 1;
        // A hidden line still gets toBottom when its item is last: with size 2 and toBottom 30, a
        // hidden last item gets 30 and a visible one gets 32.
        int space = hiddenLines.contains(position) ? 0 : size;
        if (position == last) space += toBottom;
        if (isVertical()) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // NO_POSITION covers views being removed, which have no adapter position to check
            // against the hidden set.
            if (position == RecyclerView.NO_POSITION || hiddenLines.contains(position)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isVertical()) {
                // The line starts just past the child's bottom margin, at the top of the gap that
                // getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + marginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - marginRight, top + size, paint);
            } else {
                // In a horizontal list the two margins shorten the line at its top and bottom ends
                // instead.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + marginLeft, left + size,
                        parent.getHeight() - parent.getPaddingBottom() - marginRight, paint);
            }
        }
    }
}
