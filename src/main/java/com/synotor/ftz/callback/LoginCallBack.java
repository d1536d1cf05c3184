package com.synotor.ftz.callback;

/**
 * Told by RefreshManager.loginSuccess() that the user has logged in.
 */
public interface LoginCallBack {
    void loginSuccess();
}
