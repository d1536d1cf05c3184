/*
 * Callback type that receives a token string along with its EciPushObservable source.
 */
package com.synotor.jiguangdemo.impl;

import com.synotor.jiguangdemo.EciPushObservable;

public abstract class HwTokenReceiverEvent implements EciObserver {
    public abstract void tokenReceiver(EciPushObservable eciPushObservable, String token);
}
