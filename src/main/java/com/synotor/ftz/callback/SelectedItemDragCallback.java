package com.synotor.ftz.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag that reorders the user's own channels of an editor list. Row 0 is the title,
 * rows 1..fixSize are fixed, rows fixSize+1..selectedSize can move among themselves; the rest
 * (candidates) do not move. No swipe.
 */
public abstract class SelectedItemDragCallback extends ItemTouchHelper.Callback {

    private final int dimensions;

    /**
     * @param dimensions 2 lets rows move in all four directions (grids), 1 only up and down
     */
    protected SelectedItemDragCallback(int dimensions) {
        this.dimensions = dimensions;
    }

    protected abstract int getFixSize();

    protected abstract int getSelectedSize();

    protected abstract void itemMove(int from, int to);

    private boolean movable(int position) {
        return position > getFixSize() && position <= getSelectedSize();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!movable(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int drag = dimensions == 2
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!movable(from) || !movable(to)) {
            return false;
        }
        itemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
