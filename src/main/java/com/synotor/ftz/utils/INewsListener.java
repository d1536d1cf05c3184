package com.synotor.ftz.utils;

/**
 * Listener told by NewsListenerManager.sendBroadCast(int) to show or hide its buttons.
 */
public interface INewsListener {
    void setButtonVisibity(int flag);
}
