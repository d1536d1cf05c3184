/*
 * Clears the cached sign-in, profile and membership values kept through the SPUtils singleton by
 * writing an empty string under each of thirteen keys rather than removing them.
 */
package com.synotor.ftz.utils;

import com.synotor.baselibrary.util.SPUtils;

public class CleanUserInfo{
    /**
     * 清除缓存的用户信息
     */
    public static void cleanUserInfo() {
        // Each key stays stored with an empty value, so later reads should check for emptiness.
        SPUtils.getInstance().put("User_Id", "");
        SPUtils.getInstance().put("login_no", "");
        SPUtils.getInstance().put("user_name", "");
        SPUtils.getInstance().put("isVip", "");
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("isTeQuHao", "");
        SPUtils.getInstance().put("VipEndDate", "");
        SPUtils.getInstance().put("imagUrl", "");
        SPUtils.getInstance().put("nickName", "");
        SPUtils.getInstance().put("ORDER_STATUS_NAME", "");
        SPUtils.getInstance().put("VIP_MODE", "");
        SPUtils.getInstance().put("isWorkBench", "");
        SPUtils.getInstance().put("RequestPermission", "");
    }
}
