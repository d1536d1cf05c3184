/*
 * Sends the login and SMS-code requests to the gateway and reports each outcome through a
 * WrapLoginCallBack. Every request body is built by hand as a JavaScript-style object literal with
 * unquoted keys under "entity", and it is posted with HttpUtil.doPostJson to be parsed into a
 * UserBean result. The three login variants (phone plus code, user name plus device id, one-tap
 * token) all add the same device fields (unique id, height x width resolution, operator name and
 * model). Each of them also stores the device id under "PHONE_ID" and sends a "publicStr" header.
 * getCode sends only the phone number and no headers.
 */
package com.synotor.ftz.activity.login.mvp;

import android.text.TextUtils;

import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.http.HttpUtil;
import com.synotor.baselibrary.http.OnUiThreadNetWorkCallbackT;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.domain.UserBean;
import com.synotor.ftz.utils.DeviceInfoUtils;
import com.synotor.ftz.utils.SIMCardInfo;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginModel {

    //手机号验证码登录
    public void login(String userName, String passWord, String city, final WrapLoginCallBack
            loginCallBack) {
        // With no callback there is nothing to report to, so no request is sent.
        if (loginCallBack == null) {
            return;
        }
        final StringBuilder post = new StringBuilder();
        post.append("{entity:{UserName:\"");
        // escapeJson keeps quotes, backslashes and control characters in user input from breaking
        // the quoted value; a null value is appended as the text "null".
        post.append(escapeJson(userName));
        post.append("\",ValCode:\"");
        post.append(escapeJson(passWord));
        post.append("\",XIYICHECK:\"true\",CITY:\"");
        post.append(escapeJson(city));
        post.append("\",PHONE_ID:\"");
        post.append(UniqueIDUtils.getUniqueID(ContextUtil.get()));
        post.append("\",resolution:\"");
        // The resolution is written as height, "x", then width, for example "2340x1080".
        post.append(DeviceInfoUtils.getDeviceHeight(ContextUtil.get()));
        post.append("x");
        post.append(DeviceInfoUtils.getDeviceWidth(ContextUtil.get()));
        post.append("\",operators:\"");
        post.append(SIMCardInfo.getPhoneName());
        post.append("\",phoneModel:\"");
        post.append(DeviceInfoUtils.getDeviceModel());
        post.append("\"}}");
        // Only a label is logged here, without the body, which holds the verification code.
        LogUtils.e("登录的传参====");

        Map<String, String> headerMap = new HashMap<>();
        String publicStr = ToolUtils.getPublicStr();
        headerMap.put("publicStr", publicStr);
        // The device id sent in the body is also saved in preferences under "PHONE_ID" before the
        // request goes out, so it is stored whatever the outcome.
        SPUtils.getInstance().put("PHONE_ID",
                UniqueIDUtils.getUniqueID(ContextUtil.get()));

        HttpUtil.getInstance().doPostJson(
                "https://www.portal.example/Gateway/V106/s/AppApi/api/WebLogin/PhoneLogin",
                post.toString(), headerMap,
                UserBean.class, new OnUiThreadNetWorkCallbackT<UserBean>() {
                    @Override
                    public void onUiSuccess(BaseResultBean<UserBean> bean) {
                        loginCallBack.loginResult(bean);
                    }

                    @Override
                    public void onUiFailure(String error) {
                        super.onUiFailure(error);
                        LogUtils.e("onUiFailure  error=" + error);
                        // A null or empty error is dropped, and the caller then gets no loginError
                        // and must not wait on one to clear its state.
                        if (!TextUtils.isEmpty(error)) {
                            loginCallBack.loginError(error);
                        }
                    }
                });
    }


    //用户名和设备码登录
    public void login(String userName, final WrapLoginCallBack
            loginCallBack) {
        // The user-name login sends no ValCode, XIYICHECK or CITY, only the name and the device
        // fields, and it goes to the PhoneIdLogin endpoint.
        if (loginCallBack == null) {
            return;
        }
        final StringBuilder post = new StringBuilder();
        post.append("{entity:{UserName:\"");
        post.append(userName);
        post.append("\",PHONE_ID:\"");
        post.append(UniqueIDUtils.getUniqueID(ContextUtil.get()));
        post.append("\",resolution:\"");
        post.append(DeviceInfoUtils.getDeviceHeight(ContextUtil.get()));
        post.append("x");
        post.append(DeviceInfoUtils.getDeviceWidth(ContextUtil.get()));
        post.append("\",operators:\"");
        post.append(SIMCardInfo.getPhoneName());
        post.append("\",phoneModel:\"");
        post.append(DeviceInfoUtils.getDeviceModel());
        post.append("\"}}");
        SPUtils.getInstance().put("PHONE_ID",
                UniqueIDUtils.getUniqueID(ContextUtil.get()));
        LogUtils.e("登录的传参====使用用户名和设备码登录的传参=" + post.toString());
        Map<String, String> headerMap = new HashMap<>();
        String publicStr = ToolUtils.getPublicStr();
        headerMap.put("publicStr", publicStr);
        HttpUtil.getInstance().doPostJson(
                "https://www.portal.example/Gateway/V106/s/AppApi/api/WebLogin/PhoneIdLogin",
                post.toString(),
                headerMap, UserBean.class, new OnUiThreadNetWorkCallbackT<UserBean>() {
                    @Override
                    public void onUiSuccess(BaseResultBean<UserBean> bean) {
                        LogUtils.e("onUiSuccess  body=" + bean.getResult());
                        loginCallBack.loginResult(bean);
                    }

                    @Override
                    public void onUiFailure(String error) {
                        super.onUiFailure(error);
                        LogUtils.e("onUiFailure  error=" + error);
                        // Unlike the other two logins, this one forwards every failure, including
                        // an empty error string.
                        loginCallBack.loginError(error);
                    }
                });
    }


    //一键登录（和极光SDK配合使用）
    public void verifyLogin(String vtoken, String city, final WrapLoginCallBack
            loginCallBack) {
        // For one-tap login the token is sent in the UserName field, together with XIYICHECK and
        // CITY as in the code login.
        if (loginCallBack == null) {
            return;
        }
        final StringBuilder post = new StringBuilder();
        post.append("{entity:{UserName:\"");
        post.append(vtoken);
        post.append("\",XIYICHECK:\"true\",CITY:\"");
        post.append(city);
        post.append("\",PHONE_ID:\"");
        post.append(UniqueIDUtils.getUniqueID(ContextUtil.get()));
        post.append("\",resolution:\"");
        post.append(DeviceInfoUtils.getDeviceHeight(ContextUtil.get()));
        post.append("x");
        post.append(DeviceInfoUtils.getDeviceWidth(ContextUtil.get()));
        post.append("\",operators:\"");
        post.append(SIMCardInfo.getPhoneName());
        post.append("\",phoneModel:\"");
        post.append(DeviceInfoUtils.getDeviceModel());
        post.append("\"}}");
        SPUtils.getInstance().put("PHONE_ID",
                UniqueIDUtils.getUniqueID(ContextUtil.get()));
        LogUtils.e("一键登录参数=");
        Map<String, String> headerMap = new HashMap<>();
        String publicStr = ToolUtils.getPublicStr();
        headerMap.put("publicStr", publicStr);
        HttpUtil.getInstance().doPostJson(
                "https://www.portal.example/Gateway/V106/s/AppApi/api/WebLogin/LoginByJGPhoneNo",
                post.toString(),
                headerMap, UserBean.class, new OnUiThreadNetWorkCallbackT<UserBean>() {
                    @Override
                    public void onUiSuccess(BaseResultBean<UserBean> bean) {
                        LogUtils.e("onUiSuccess  body=" + bean.getResult());
                        loginCallBack.loginResult(bean);
                    }

                    @Override
                    public void onUiFailure(String error) {
                        super.onUiFailure(error);
                        LogUtils.e("onUiFailure  error=" + error);
                        if (!TextUtils.isEmpty(error)) {
                            loginCallBack.loginError(error);
                        }
                    }
                });
    }

    /**
     * 获取手机验证码
     */
    public void getCode(String phoneNo, final WrapLoginCallBack loginCallBack) {
        // Requests an SMS code; on success the caller receives the server's message text, not the
        // result object.
        if (loginCallBack == null) {
            return;
        }
        final StringBuilder post = new StringBuilder();
        post.append("{entity:{PhoneNo:\"");
        post.append(escapeJson(phoneNo));
        post.append("\"}}");
        LogUtil.e("要传的参数", post.toString());
        HttpUtil.getInstance().doPostJson(
                "https://www.portal.example/Gateway/V106/s/AppApi/api/AppColumns/GetPhoneValueVode",
                post.toString()
                , UserBean.class, new OnUiThreadNetWorkCallbackT<UserBean>() {
                    @Override
                    public void onUiSuccess(BaseResultBean<UserBean> bean) {
                        LogUtils.e("onUiSuccess  body验证码=" + JsonParseUtil.getInstance().toJson(bean));
                        loginCallBack.getCode(bean.getMsg());
                    }

                    @Override
                    public void onUiFailure(String error) {
                        super.onUiFailure(error);
                        // As in the phone-code login, an empty error produces no callback.
                        if (!TextUtils.isEmpty(error)) {
                            loginCallBack.getCodeError(error);
                        }
                    }
                });
    }

    private static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The model's result channel: one success/error pair for the SMS code and one for login.
     */
    public interface LoginCallBack {
        void getCode(String message);

        void getCodeError(String error);

        void loginResult(BaseResultBean<UserBean> bean);

        void loginError(String error);
    }


    /**
     * Empty implementations, so a caller overrides only the pair of methods its request can
     * trigger.
     */
    public static class WrapLoginCallBack implements LoginCallBack {
        @Override
        public void getCode(String message) {

        }

        @Override
        public void getCodeError(String error) {

        }

        @Override
        public void loginResult(BaseResultBean<UserBean> bean) {

        }

        @Override
        public void loginError(String error) {

        }
    }


}
