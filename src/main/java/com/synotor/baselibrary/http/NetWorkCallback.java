/*
 * Base result callback; HttpUtil dispatches to subclasses by their runtime type.
 */
package com.synotor.baselibrary.http;

public abstract class NetWorkCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailure(String message);
}
