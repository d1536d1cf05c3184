package com.synotor.ftz.utils;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.BuildConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The client info ("publicStr") that requests carry and web pages get: system, app version,
 * store, OS, device (as kept by ToolUtils.setDeviceInfo), device id and user id, as JSON text.
 */
class ClientInfo {

    static String publicStr() {
        Map<String, String> info = new LinkedHashMap<>();
        Context context = ContextUtil.get();
        info.put("SYS_CODE", "AN");
        info.put("APP_VERSION", BuildConfig.VERSION_NAME);
        info.put("VERSION_CODE", String.valueOf(BuildConfig.VERSION_CODE));
        info.put("FROM_TYPE", BuildConfig.FromType);
        info.put("OS_VERSION", Build.VERSION.RELEASE);
        info.put("DEVICE_BRAND", SPUtils.getInstance().getString("device_brand"));
        info.put("DEVICE_MODEL", SPUtils.getInstance().getString("device_model"));
        info.put("PHONE_ID", context == null ? "" : UniqueIDUtils.getUniqueID(context));
        info.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        return JSON.toJSONString(info);
    }
}
