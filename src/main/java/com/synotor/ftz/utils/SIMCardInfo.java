/*
 * Classifies the phone's mobile operator into a small int code and a display name, and checks
 * through reflection whether mobile data is switched on. Both classifiers first ask hasSim, using
 * the application context from Utils.getApp(), and give up with -1 when it finds no SIM. Otherwise
 * they read an operator code string from TelephonyManager and compare it with three fixed lists,
 * falling back to 0. getPhoneName builds on getSubscriptionOperatorType only, and every method is
 * static.
 */
package com.synotor.ftz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.synotor.baselibrary.util.Utils;

import java.lang.reflect.Method;

public class SIMCardInfo {
    private TelephonyManager telephonyManager;
    private String IMSI;

    /**
     * 获取 SIM 卡归属网络运营商类型
     * @return -1 无SIM卡；0 未知；1 中国移动；2 中国联通；3 中国电信
     */
    public static int getSubscriptionOperatorType(){
        int opType = 0;
        //无SIM卡
        if (!hasSim(Utils.getApp())) {
            return -1;
        }

        TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the operator of the network the phone is currently registered on, not the SIM's
        // own operator that getCellularOperatorType reads, so the two methods can disagree while
        // roaming.
        String subOperatorType = telephonyManager.getNetworkOperator();

        // equals is called on the literal, so a null or unlisted code matches nothing and leaves
        // opType at 0.
        if ("46001".equals(subOperatorType) || "46006".equals(subOperatorType) || "46009".equals(subOperatorType)) {
            //中国联通
            opType = 2;
        } else if ("46000".equals(subOperatorType) || "46002".equals(subOperatorType) || "46004".equals(subOperatorType) || "46007".equals(subOperatorType)) {
            //中国移动
            opType = 1;
        } else if ("46003".equals(subOperatorType) || "46005".equals(subOperatorType) || "46011".equals(subOperatorType)) {
            //中国电信
            opType = 3;
        }

        return opType;
    }


    /**
     * 获取 SIM 卡归属运营商类型
     * @return -1 无SIM卡；0 未知；1 中国移动；2 中国联通；3 中国电信
     */
    public static int getCellularOperatorType(){
        int opType = 0;

        //无SIM卡
        if (!hasSim(Utils.getApp())) {
            return -1;
        }

        TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // This is the same call hasSim makes, so reaching this line means it returned a non-empty
        // string; a code outside the three lists still yields 0.
        String cellularOperatorType = telephonyManager.getSimOperator();

        if ("46001".equals(cellularOperatorType) || "46006".equals(cellularOperatorType) || "46009".equals(cellularOperatorType)) {
            //中国联通
            opType = 2;
        } else if ("46000".equals(cellularOperatorType) || "46002".equals(cellularOperatorType) || "46004".equals(cellularOperatorType) || "46007".equals(cellularOperatorType)) {
            //中国移动
            opType = 1;
        } else if ("46003".equals(cellularOperatorType) || "46005".equals(cellularOperatorType) || "46011".equals(cellularOperatorType)) {
            //中国电信
            opType = 3;
        }
        return opType;
    }

    /**
     * 获取 手机的归属运营商名字
     */
    public static String getPhoneName(){
        String phoneName = "查不到运营商信息";
        // Both -1 and 0 fall through to the default text, so callers cannot tell "no SIM" from
        // "unknown code" by the returned name.
        int opType = getSubscriptionOperatorType();
        if(1==opType){
            phoneName = "中国移动";
        }else if(2==opType){
            phoneName = "中国联通";
        }else if(3==opType){
            phoneName = "中国电信";
        }
        return phoneName;
    }

    /**
     * 判断手机上是否开启了数据连接功能
     */
    public static boolean isMobileDataEnabled(Context context){
        boolean isDataEnabled = false;
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The method is looked up by name through reflection, and setAccessible lets a
            // non-public declaration be invoked.
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            // The cast unboxes the result, so a null or non-Boolean return throws and is handled
            // by the catch below.
            isDataEnabled = (boolean)method.invoke(connectivityManager);
        }catch (Throwable e){
            // Any Throwable, such as a missing method or a security refusal, is logged and
            // reported as false.
            Log.d("isMobileDataEnabled","Check mobile data encountered exception");
        }
        return isDataEnabled;
    }

    /**
     * 判断是否有SIM卡
     * @return true 有SIM卡；false 无SIM卡
     */
    private static boolean hasSim(Context context){
        boolean ret = true;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // SIM presence is judged from the SIM operator string alone; TextUtils.isEmpty treats null
        // and an empty string alike as no SIM.
        String simSerialNumber = telephonyManager.getSimOperator();
        if (TextUtils.isEmpty(simSerialNumber)) {
            ret = false;
        }
        return ret;
    }
}
