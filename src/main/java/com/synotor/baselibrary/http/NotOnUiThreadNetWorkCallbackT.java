/*
 * No-op callback receiving the BaseResultBean values that HttpUtil builds with parseJsonT;
 * override both methods to act on them.
 */
package com.synotor.baselibrary.http;

import com.synotor.baselibrary.bean.BaseResultBean;

public class NotOnUiThreadNetWorkCallbackT<T> extends NetWorkCallback<BaseResultBean<T>> {
    @Override
    public void onSuccess(BaseResultBean<T> baseResultBean) {

    }

    @Override
    public void onFailure(String message) {

    }
}
