/*
 * Keeps one shared, lazily created list of IWebViewListener objects and fans an int action out to
 * them. Callers register and unregister listeners, and sendBroadCast hands the action to each
 * listener's refreshBottomDisplay in registration order.
 */
package com.synotor.ftz.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewListenerManager {
    public static WebViewListenerManager listenerManager;

    public static WebViewListenerManager getInstance(){
        if (listenerManager == null) {
            listenerManager = new WebViewListenerManager();
        }

        return listenerManager;
    }

    /**
     * Copy-on-write, so a listener may register or unregister while sendBroadCast runs; the loop
     * walks the snapshot taken when it began.
     */
    private List<IWebViewListener> iListenerList = new CopyOnWriteArrayList<>();

    public void registerListtener(IWebViewListener iWebViewListener) {
        // Duplicates are not rejected, and a listener added twice is called twice per broadcast.
        iListenerList.add(iWebViewListener);
    }

    public void unRegisterListener(IWebViewListener iWebViewListener) {
       if (iListenerList.contains(iWebViewListener)) {
           iListenerList.remove(iWebViewListener);
       }
    }

    public void sendBroadCast(int action) {
        for (IWebViewListener iWebViewListener : iListenerList) {
            iWebViewListener.refreshBottomDisplay(action);
        }
    }

}
