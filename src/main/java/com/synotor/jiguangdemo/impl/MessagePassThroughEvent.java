/*
 * Callback type for a pass-through push message, handed the EciPushObservable source and the
 * EciPushMessage.
 */
package com.synotor.jiguangdemo.impl;

import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;

public abstract class MessagePassThroughEvent implements EciObserver {

    public abstract void messagePassThrough(EciPushObservable eciPushObservable, EciPushMessage msg);

}
