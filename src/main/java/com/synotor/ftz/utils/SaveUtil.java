/*
 * Copies eleven fields of a UserBean into the shared SPUtils store, each under its own fixed key,
 * and writes nothing for a null bean.
 */
package com.synotor.ftz.utils;

import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.domain.UserBean;

/**
 * @describe 保存用户信息工具类
 */
public class SaveUtil {

    public static void saveUser(UserBean userBean) {
        if (userBean == null) return;
        // Key spelling and case differ from field to field (User_Id, user_name, VIP_MODE), so
        // readers must use these exact strings; each put replaces any earlier value under that
        // key.
        SPUtils.getInstance().put("User_Id", userBean.getUserId());
        SPUtils.getInstance().put("user_name", userBean.getUserName());
        SPUtils.getInstance().put("isVip", userBean.getIsVip());
        SPUtils.getInstance().put("token", userBean.getToken());
        SPUtils.getInstance().put("isTeQuHao", userBean.getIsTeQuHao());
        SPUtils.getInstance().put("VipEndDate", userBean.getVipEndDate());
        SPUtils.getInstance().put("imagUrl", userBean.getImagUrl());
        SPUtils.getInstance().put("nickName", userBean.getNickName());
        SPUtils.getInstance().put("VIP_MODE", userBean.getVIP_MODE());
        SPUtils.getInstance().put("isWorkBench",userBean.getIsWorkBench());
        SPUtils.getInstance().put("zxscy",userBean.getZxscy());

    }


}
