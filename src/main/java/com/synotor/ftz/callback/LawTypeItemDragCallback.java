/*
 * Connects the shared drag rules of SelectedItemDragCallback to LawTypeAdapter. The adapter
 * supplies the fixed and selected counts that bound the movable rows, and it receives each move
 * that those rules accept.
 */
package com.synotor.ftz.callback;

import com.synotor.ftz.adapter.home.LawTypeAdapter;

/**
 * Drag to reorder the user's own items of the law type editor.
 */
public class LawTypeItemDragCallback extends SelectedItemDragCallback {

    private final LawTypeAdapter adapter;

    public LawTypeItemDragCallback(LawTypeAdapter adapter, int dimensions) {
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
