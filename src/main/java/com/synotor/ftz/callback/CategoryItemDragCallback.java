package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.CategoryAdapter;

/**
 * Drags the movable selected channels of a CategoryAdapter (see BaseItemDragCallback).
 */
public class CategoryItemDragCallback extends BaseItemDragCallback {
    private final CategoryAdapter adapter;

    public CategoryItemDragCallback(CategoryAdapter adapter, int padding) {
        super(padding);
        this.adapter = adapter;
    }

    @Override
    int getFixSize() {
        return adapter.getFixSize();
    }

    @Override
    int getSelectedSize() {
        return adapter.getSelectedSize();
    }

    @Override
    void itemMove(int fromPosition, int toPosition) {
        adapter.itemMove(fromPosition, toPosition);
    }
}
