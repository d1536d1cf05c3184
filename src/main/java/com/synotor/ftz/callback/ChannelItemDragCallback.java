/*
 * Connects the shared drag rules of SelectedItemDragCallback to ChannelAdapter. The adapter
 * supplies the fixed and selected counts that bound the movable rows, and it receives each move
 * that those rules accept.
 */
package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.ChannelAdapter;

/**
 * Drag to reorder the user's own items of the channel editor.
 */
public class ChannelItemDragCallback extends SelectedItemDragCallback {

    private final ChannelAdapter adapter;

    public ChannelItemDragCallback(ChannelAdapter adapter, int dimensions) {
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
