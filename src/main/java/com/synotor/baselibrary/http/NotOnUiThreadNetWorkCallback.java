/*
 * No-op callback; HttpUtil feeds it parseJson results on an OkHttp dispatcher thread.
 */
package com.synotor.baselibrary.http;

public class NotOnUiThreadNetWorkCallback<T> extends NetWorkCallback<T> {
    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onFailure(String message) {

    }
}
