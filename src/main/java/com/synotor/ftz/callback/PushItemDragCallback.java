package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.PushAdapter;

/**
 * Drags the movable selected channels of a PushAdapter (see BaseItemDragCallback).
 */
public class PushItemDragCallback extends BaseItemDragCallback {
    private final PushAdapter adapter;

    public PushItemDragCallback(PushAdapter adapter, int padding) {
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
