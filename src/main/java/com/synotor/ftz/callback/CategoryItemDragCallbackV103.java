package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.CategoryAdapterV103;

/**
 * Drag to reorder the user's own items of the label editor of the newest tab.
 */
public class CategoryItemDragCallbackV103 extends SelectedItemDragCallback {

    private final CategoryAdapterV103 adapter;

    public CategoryItemDragCallbackV103(CategoryAdapterV103 adapter, int dimensions) {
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
