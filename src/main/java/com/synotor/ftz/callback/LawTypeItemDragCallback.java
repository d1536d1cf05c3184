package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.LawTypeAdapter;

/**
 * Drags the movable selected channels of a LawTypeAdapter (see BaseItemDragCallback).
 */
public class LawTypeItemDragCallback extends BaseItemDragCallback {
    private final LawTypeAdapter adapter;

    public LawTypeItemDragCallback(LawTypeAdapter adapter, int padding) {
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
