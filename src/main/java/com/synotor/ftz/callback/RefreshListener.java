package com.synotor.ftz.callback;

/**
 * Page or dialog that updates an item (or closes) when RefreshManager hands it a changed bean.
 */
public interface RefreshListener {
    void refreshItemData(Object object);
}
