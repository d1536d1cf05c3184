package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.ChannelAdapter;

/**
 * Drags the movable selected channels of a ChannelAdapter (see BaseItemDragCallback).
 */
public class ChannelItemDragCallback extends BaseItemDragCallback {
    private final ChannelAdapter adapter;

    public ChannelItemDragCallback(ChannelAdapter adapter, int padding) {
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
