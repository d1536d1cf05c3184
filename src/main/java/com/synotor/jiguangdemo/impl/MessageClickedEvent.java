/*
 * Callback type for a clicked push message, handed the EciPushObservable source and the
 * EciPushMessage.
 */
package com.synotor.jiguangdemo.impl;

import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;

public abstract class MessageClickedEvent implements EciObserver {

    public abstract void messageClick(EciPushObservable eciPushObservable, EciPushMessage msg);
}
