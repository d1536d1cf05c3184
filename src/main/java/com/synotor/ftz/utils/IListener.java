package com.synotor.ftz.utils;

/**
 * Listener refreshed by ListenerManager.sendBroadCast().
 */
public interface IListener {
    void refresh();
}
