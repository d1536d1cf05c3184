/*
 * Callback type for an arrived push message, handed the EciPushObservable source and the
 * EciPushMessage.
 */
package com.synotor.jiguangdemo.impl;

import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;

public abstract class MessageArrivedEvent implements EciObserver {

    public abstract void messageArrived(EciPushObservable eciPushObservable, EciPushMessage msg);

}
