package com.synotor.ftz.utils;

/**
 * Listener refreshed by MessageListenerManager.sendBroadCast().
 */
public interface IMessageListener {
    void refresh(int msgCount);

    void refreshMessageList();
}
