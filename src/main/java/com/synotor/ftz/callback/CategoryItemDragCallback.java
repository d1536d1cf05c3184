/*
 * Gives SelectedItemDragCallback the fixed-item count, the selected-item count and the move
 * operation, each forwarded directly to CategoryAdapter. The adapter's counts must therefore be
 * current whenever a drag is checked.
 */
package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.CategoryAdapter;

/**
 * Drag to reorder the user's own items of the label editor.
 */
public class CategoryItemDragCallback extends SelectedItemDragCallback {

    private final CategoryAdapter adapter;

    public CategoryItemDragCallback(CategoryAdapter adapter, int dimensions) {
        // dimensions is passed to the base class unchanged.
        super(dimensions);
        this.adapter = adapter;
    }

    @Override
    protected int getFixSize() {
        return adapter.getFixSize();
    }

    @Override
    protected int getSelectedSize() {
        return adapter.getSelectedSize();
    }

    @Override
    protected void itemMove(int from, int to) {
        adapter.itemMove(from, to);
    }
}
