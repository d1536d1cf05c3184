/*
 * Connects LoginView to LoginModel for the SMS code, the two SMS or user-name logins and the
 * one-tap login. Each public method returns at once when no view is attached, and each callback
 * checks again because the view can detach while the request is still running. A login counts as
 * successful only when the result is non-null and getSuccess is true. The user is then saved
 * through SaveUtil and the bean handed to view.login; otherwise the server's msg goes to
 * loginError, and transport failures show a fixed network-error text. The two SMS or user-name
 * logins also show and hide a loading state and rewrite the "menus" cache, while verifyLogin does
 * neither.
 */
package com.synotor.ftz.activity.login.mvp;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.synotor.baselibrary.base.BasePresenter;
import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.domain.UserBean;
import com.synotor.ftz.utils.ACache;
import com.synotor.ftz.utils.SaveUtil;

public class LoginPresenter extends BasePresenter<LoginView> {

    LoginRequestBean loginRequestBean = null;
    private LoginModel loginModel;

    public LoginPresenter() {
        super();
        // One model instance serves every request made by this presenter.
        loginModel = new LoginModel();
    }

    public void login(String phone, String sms, String city) {
        if (!isAttach()) {
            return;
        }
        // Every path of the callback below calls hideLoading before reporting, so the indicator is
        // not left showing.
        getView().showLoading();
        loginModel.login(phone, sms, city, new LoginModel.WrapLoginCallBack() {
            @Override
            public void loginResult(BaseResultBean<UserBean> bean) {
                if (!isAttach()) {
                    return;
                }
                // A successful flag with a null result is treated as a failure and shows the
                // server's msg.
                if (bean.getResult() != null && bean.getSuccess()) {
                    try {
                        // Closes the one-tap login page of the verification SDK in case it is
                        // still open behind this login.
                        JVerificationInterface.dismissLoginAuthActivity();
                        // The cache is cleared before the new result is put, so no entry from an
                        // earlier user remains in "menus".
                        ACache.get(ContextUtil.get(), "menus").clear();
                        ACache.get(ContextUtil.get(), "menus").put("menus", JsonParseUtil
                                .getInstance().toJson(bean.getResult()));
                        // The user is saved before view.login, so the view can rely on the stored
                        // data when it reacts.
                        SaveUtil.saveUser(bean.getResult());
                        getView().hideLoading();
                        getView().login(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().hideLoading();
                        getView().loginError("网络异常，请稍后再试");
                    }
                } else {
                    getView().hideLoading();
                    getView().loginError(bean.getMsg());
                }
            }

            @Override
            public void loginError(String error) {
                if (!isAttach()) {
                    return;
                }
                getView().hideLoading();
                // The model's error text is not shown; the user always sees the fixed
                // network-error message.
                getView().loginError("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Same flow as the code login, minus dismissing the one-tap page, for login by user name and
     * device id.
     */
    public void login(String phone) {
        if (!isAttach()) {
            return;
        }
        getView().showLoading();
        loginModel.login(phone, new LoginModel.WrapLoginCallBack() {
            @Override
            public void loginResult(BaseResultBean<UserBean> bean) {
                if (!isAttach()) {
                    return;
                }
                if (bean.getResult() != null && bean.getSuccess()) {
                    try {
                        ACache.get(ContextUtil.get(), "menus").clear();
                        ACache.get(ContextUtil.get(), "menus").put("menus", JsonParseUtil
                                .getInstance().toJson(bean.getResult()));
                        SaveUtil.saveUser(bean.getResult());
                        getView().hideLoading();
                        getView().login(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().hideLoading();
                        getView().loginError("网络异常，请稍后再试");
                    }
                } else {
                    getView().hideLoading();
                    getView().loginError(bean.getMsg());
                }
            }

            @Override
            public void loginError(String error) {
                if (!isAttach()) {
                    return;
                }
                getView().hideLoading();
                getView().loginError("网络异常，请稍后再试");
            }
        });
    }

    public void verifyLogin(String vtoken, String city) {
        if (!isAttach()) {
            return;
        }
        // No loading state is shown here, and only the user is saved; the "menus" cache is left as
        // it was.
        loginModel.verifyLogin(vtoken, city, new LoginModel.WrapLoginCallBack() {
            @Override
            public void loginResult(BaseResultBean<UserBean> bean) {
                if (!isAttach()) {
                    return;
                }
                if (bean.getResult() != null && bean.getSuccess()) {
                    try {
                        SaveUtil.saveUser(bean.getResult());
                        getView().login(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().loginError("网络异常，请稍后再试");
                    }
                } else {
                    getView().loginError(bean.getMsg());
                }
            }

            @Override
            public void loginError(String error) {
                if (!isAttach()) {
                    return;
                }
                getView().loginError("网络异常，请稍后再试");
            }
        });
    }

    public void getCode(String Phone) {
        if (!isAttach()) {
            return;
        }
        // Only getCode and getCodeError are overridden, because the model's getCode request
        // reports through only that pair.
        loginModel.getCode(Phone, new LoginModel.WrapLoginCallBack() {
            @Override
            public void getCode(String message) {
                if (!isAttach()) {
                    return;
                }
                getView().getCode(message);
            }

            @Override
            public void getCodeError(String error) {
                if (!isAttach()) {
                    return;
                }
                getView().getCodeError(error);
            }
        });
    }
}
