package com.synotor.ftz.utils;

/**
 * Listener told by WebViewListenerManager.sendBroadCast(int) to show or hide the bottom bar.
 */
public interface IWebViewListener {
    void refreshBottomDisplay(int action);
}
