package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.CategoryAdapterV103;

/**
 * Drags the movable selected channels of a CategoryAdapterV103 (see BaseItemDragCallback).
 */
public class CategoryItemDragCallbackV103 extends BaseItemDragCallback {
    private final CategoryAdapterV103 adapter;

    public CategoryItemDragCallbackV103(CategoryAdapterV103 adapter, int padding) {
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
