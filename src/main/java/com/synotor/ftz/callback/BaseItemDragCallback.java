package com.synotor.ftz.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder in a channel editor. Row 0 is the title and rows 1..selectedSize the selected
 * channels, of which 1..fixSize are fixed: only the movable selected rows (fixSize + 1 to
 * selectedSize) can be dragged, and only among themselves. The dragged row gets a dashed outline
 * drawn padding pixels outside it.
 */
abstract class BaseItemDragCallback extends ItemTouchHelper.Callback {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private RecyclerView.ViewHolder dragged;

    BaseItemDragCallback(int padding) {
        this.padding = padding;
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(new DashPathEffect(new float[]{5f, 5f}, 5f));
    }

    abstract int getFixSize();

    abstract int getSelectedSize();

    abstract void itemMove(int fromPosition, int toPosition);

    private boolean isMovable(int position) {
        return position > getFixSize() && position <= getSelectedSize();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!isMovable(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return isMovable(target.getAdapterPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!isMovable(from) || !isMovable(to)) {
            return false;
        }
        itemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        dragged = actionState == ItemTouchHelper.ACTION_STATE_DRAG ? viewHolder : null;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        dragged = null;
        recyclerView.invalidate();
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (dragged != null && viewHolder == dragged) {
            View v = viewHolder.itemView;
            float left = v.getLeft() + dX - padding;
            float top = v.getTop() + dY - padding;
            c.drawRect(left, top, left + v.getWidth() + 2 * padding, top + v.getHeight() + 2 * padding, paint);
        }
    }
}
