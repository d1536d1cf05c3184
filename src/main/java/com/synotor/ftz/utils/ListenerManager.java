/*
 * Keeps one shared list of IListener pages and calls refresh() on each of them when sendBroadCast
 * runs, so every registered page reloads at once; pages register to be refreshed and unregister
 * when done.
 */
package com.synotor.ftz.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide registry of listeners that refresh their page, same pattern as
 * MessageListenerManager.
 */
public class ListenerManager {

    /**
     * Copy-on-write list: sendBroadCast walks a snapshot, so a page may unregister inside
     * refresh() without breaking the loop; registering twice means two refreshes.
     */
    private List<IListener> iListenerList = new CopyOnWriteArrayList<>();
    public static ListenerManager listenerManager;

    public static ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    public void registerListtener(IListener iListener) {
        iListenerList.add(iListener);
    }

    public void unRegisterListener(IListener iListener) {
        if (iListenerList.contains(iListener)) {
            iListenerList.remove(iListener);
        }
    }

    /**
     * 通知所有监听者刷新
     */
    public void sendBroadCast() {
        for (IListener iListener : iListenerList) {
            iListener.refresh();
        }
    }
}
