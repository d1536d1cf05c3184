package com.synotor.ftz.utils;

import android.app.Activity;

import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.activity.home.MainActivity;

import java.util.ArrayList;

/**
 * Keeps the user's VIP state after a change (payment, coupon, VIP centre) and has the home
 * screen's web pages show it.
 */
public class VipRefreshUIUtils {

    /**
     * Stores the VIP class ("0" when none), its end date, whether it is a trial and the state of
     * the last order.
     */
    public static void keepDate(String vipClass, String vipEndDate, String isExperience, String orderStatusName) {
        SPUtils.getInstance().put("isVip", ToolUtils.isNullOrEmpty(vipClass) ? "0" : vipClass);
        SPUtils.getInstance().put("VipEndDate", vipEndDate == null ? "" : vipEndDate);
        SPUtils.getInstance().put("VIP_MODE", isExperience == null ? "" : isExperience);
        SPUtils.getInstance().put("ORDER_STATUS_NAME", orderStatusName == null ? "" : orderStatusName);
    }

    /** Every open home screen reloads its web pages. */
    public static void reFresh() {
        for (Activity activity : new ArrayList<>(ActivityControlUtils.activitys)) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).refreshH5();
            }
        }
    }
}
