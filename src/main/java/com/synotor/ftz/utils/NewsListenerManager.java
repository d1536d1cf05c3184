/*
 * Holds one shared list of INewsListener pages and passes the same flag to setButtonVisibity on
 * each, so every registered page shows or hides its buttons together.
 */
package com.synotor.ftz.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide registry of news pages whose buttons are shown or hidden together.
 */
public class NewsListenerManager {

    /**
     * Copy-on-write list: the broadcast loop reads a snapshot, so a page may unregister during the
     * callback; registering twice means two callbacks.
     */
    private List<INewsListener> iListenerList = new CopyOnWriteArrayList<>();
    public static NewsListenerManager listenerManager;

    public static NewsListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new NewsListenerManager();
        }
        return listenerManager;
    }

    public void registerListtener(INewsListener iListener) {
        iListenerList.add(iListener);
    }

    public void unRegisterListener(INewsListener iListener) {
        if (iListenerList.contains(iListener)) {
            iListenerList.remove(iListener);
        }
    }

    public void sendBroadCast(int flag) {
        for (INewsListener iListener : iListenerList) {
            iListener.setButtonVisibity(flag);
        }
    }
}
