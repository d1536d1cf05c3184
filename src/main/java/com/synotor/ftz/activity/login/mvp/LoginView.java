/*
 * Callbacks LoginPresenter uses to hand SMS-code and login outcomes to the screen, with error text
 * ready for display.
 */
package com.synotor.ftz.activity.login.mvp;

import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.view.IView;
import com.synotor.ftz.domain.UserBean;

public interface LoginView extends IView {

    void getCode(String message);

    void getCodeError(String message);

    /**
     * Called only when the login result is non-null and flagged successful.
     */
    void login(BaseResultBean<UserBean> usertoken);

    void loginError(String error);
}
