/*
 * Keeps a process-wide list of IMessageListener objects and calls refreshMessageList on each when
 * sendBroadCast runs; getInstance creates the single manager on its first call.
 */
package com.synotor.ftz.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageListenerManager {

    /**
     * sendBroadCast iterates a snapshot of this copy-on-write list, so a listener may register or
     * unregister during a broadcast without a ConcurrentModificationException.
     */
    private List<IMessageListener> iListenerList = new CopyOnWriteArrayList<>();//接口集合
    public static MessageListenerManager listenerManager;
    public static MessageListenerManager getInstance(){
        if(listenerManager == null){
            listenerManager = new MessageListenerManager();
        }
        return listenerManager;
    }


    /**
     * There is no duplicate check: a listener registered twice refreshes twice per broadcast, and
     * one unRegisterListener call removes only one entry.
     */
    public void registerListtener(IMessageListener iRActionEvent) {
        iListenerList.add(iRActionEvent);
    }

    public void unRegisterListener(IMessageListener iRActionEvent) {

        if (iListenerList.contains(iRActionEvent)){
            iListenerList.remove(iRActionEvent);
        }
    }

    /**
     * 通知所有监听者刷新消息列表
     */
    public void sendBroadCast(){

        for (IMessageListener rActionEvent : iListenerList) {
            rActionEvent.refreshMessageList();
        }
    }


}
