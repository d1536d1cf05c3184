/*
 * Common marker type for push event callbacks; it declares no methods.
 */
package com.synotor.jiguangdemo.impl;

public interface EciObserver {
}
