/*
 * A NetWorkCallback for BaseResultListBean results whose onSuccess and onFailure ignore their
 * input and return at once on the calling thread.
 */
package com.synotor.baselibrary.http;

import com.synotor.baselibrary.bean.BaseResultListBean;

public class NotOnUiThreadNetWorkListCallbackT<T> extends NetWorkCallback<BaseResultListBean<T>> {
    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onSuccess(BaseResultListBean<T> result) {

    }
}
