package com.synotor.updatelibrary.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 跳转到应用市场工具类
 */
public class MarketTools {
    /**
     * Lazily created single instance, guarded by the synchronized getTools.
     */
    private static MarketTools tools;
    private final static String schemaUrl = "market://details?id=";

    public static synchronized MarketTools getTools() {
        if(tools == null){
            tools = new MarketTools();
        }
        return tools;
    }
    /**
     * 根据配置跳转应用市场更新
     * 1、json 会先整体转为大写，再按 deviceType 以及 YYB、BAIDU、360 字段取值。
     * 2、如果 deviceType 对应的值为空，则按应用宝、百度、360 的顺序，
     * 跳转到已安装且对应字段不为空的应用市场。
     * 3、否则优先跳转到 deviceType 对应品牌的应用市场，未安装时再按上述顺序跳转。
     * 4、都不满足时返回 false。
     * <p>
     * json eg:{"HUAWEI":"com.baidu.appsearch","MEIZU":"com.qihoo.appstore","OPPO":"com.qihoo.appstore","XIAOMI":"com.qihoo.appstore","VIVO":"com.baidu.appsearch","YYB":"","BAIDU":"com.baidu.appsearch","360":""}
     */
    public boolean startMarketUpdate(String jsonStr, String deviceType) {
        // A null or empty config means no store is chosen.
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        JSONObject json = null;
        try {
            // The whole text is uppercased, keys and values alike, so deviceType must be passed in
            // upper case to match a key. Values are only tested for emptiness, so uppercasing them
            // does not change the outcome.
            json = new JSONObject(jsonStr.toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON was only printed above, so json is still null here and the call reports
        // false.
        if (json == null) {
            return false;
        }
        // The store page opened is always the one for this app's own package.
        String packageName = ContextUtil.get().getPackageName();
        String appname_YYB_installed = "com.tencent.android.qqdownloader";
        String appname_360_installed = "com.qihoo.appstore";
        String appname_BAIDU_installed = "com.baidu.appsearch";

        // optString returns an empty string for an absent key, so the trim calls below never see
        // null.
        String deviceName = json.optString(deviceType);
        String YYB = json.optString("YYB");// 腾讯应用宝
        String baiDu = json.optString("BAIDU");// 百度手机助手

        String qh360 = json.optString("360");// 360手机助手


        // Installation of the three fallback stores is checked once here and reused by both
        // branches below.
        boolean hasInstalled_YYB = isInstalled(appname_YYB_installed, ContextUtil.get());
        boolean hasInstalled_BAIDU = isInstalled(appname_BAIDU_installed, ContextUtil.get());
        boolean hasInstalled_HAO360 = isInstalled(appname_360_installed, ContextUtil.get());
        // When there is no value for deviceType, the fallback stores are tried in the order YYB,
        // BAIDU, 360, and each needs both an installed store and a non-empty config value. With
        // the sample JSON and deviceType HONOR, the key is absent and YYB and 360 are empty, so
        // only an installed BAIDU store is opened; otherwise the result is false.
        if (TextUtils.isEmpty(deviceName.trim())) {
            if (hasInstalled_YYB && !TextUtils.isEmpty(YYB.trim())) {
                startMarket(ContextUtil.get(), packageName, appname_YYB_installed);
                return true;
            } else if (hasInstalled_BAIDU && !TextUtils.isEmpty(baiDu.trim())) {
                startMarket(ContextUtil.get(), packageName, appname_BAIDU_installed);
                return true;
            } else if (hasInstalled_HAO360 && !TextUtils.isEmpty(qh360.trim())) {
                startMarket(ContextUtil.get(), packageName, appname_360_installed);
                return true;
            }
            return false;
        }
        String marketName;
        // The configured value itself does not pick the store. getBrandName maps deviceType to a
        // store package and sends unknown types to the TENCENT package.
        if (TextUtils.isEmpty(deviceType)) {
            marketName = "com.tencent.android.qqdownloader";
        } else {
            marketName = getBrandName(deviceType);
        }
        LogUtil.e("获取的手机应用市场为：" + marketName);
        // The brand's store wins when it is installed; otherwise the same fallback order as above
        // applies. A true result only means a launch was attempted, since startMarket logs
        // failures and returns nothing.
        if (isInstalled(marketName, ContextUtil.get())) {
            startMarket(ContextUtil.get(), packageName, marketName);
            return true;
        } else if (hasInstalled_YYB && !TextUtils.isEmpty(YYB.trim())) {
            startMarket(ContextUtil.get(), packageName, appname_YYB_installed);
            return true;
        } else if (hasInstalled_BAIDU && !TextUtils.isEmpty(baiDu.trim())) {
            startMarket(ContextUtil.get(), packageName, appname_BAIDU_installed);
            return true;
        } else if (hasInstalled_HAO360 && !TextUtils.isEmpty(qh360.trim())) {
            startMarket(ContextUtil.get(), packageName, appname_360_installed);
            return true;
        }
        return false;
    }

    /**
     * 跳转市场
     */

    public void startMarket(Context context) {
        // Uses this app's own package and discards the boolean returned by the two-argument
        // overload.
        String pkg = context.getPackageName();
        startMarket(context, pkg);
    }

    /**
     * 跳转市场
     */
    public boolean startMarket(Context context, String appPkg) {
        try {
            // 获取手机商标名
            String phoneBranderName = getDeviceBrand().toUpperCase();
            // The store choice here comes from Build.BRAND, uppercased to match the BRAND
            // constants, and not from any config.
            if (TextUtils.isEmpty(phoneBranderName)) {
                Log.e("MarketTools", "没有读取到手机厂商~~");
                return false;
            }
            String marketPkg = getBrandName(phoneBranderName);
            // If the brand's store is missing, BAIDU is tried before TENCENT, which is the reverse
            // of the YYB-first order in startMarketUpdate.
            if (marketPkg == null || "".equals(marketPkg) || !isInstalled(marketPkg, context)) {
                //如果没有应用市场，判断该手机上有没有百度渠道 如果有则打开百度，如果没有，则判断应用宝
                //判断百度
                boolean isBaiDu = isCheckBaiduOrYYB(context, PACKAGE_NAME.BAIDU_PACKAGE_NAME);
                if (isBaiDu) {//百度有 先走百度逻辑
                    startMarket(context, appPkg, PACKAGE_NAME.BAIDU_PACKAGE_NAME);
                    return true;
                }
                boolean isYYB = isCheckBaiduOrYYB(context, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                if (isYYB) {
                    //应用宝有
                    startMarket(context, appPkg, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                    return true;
                }
                return false;
            }
            // As in startMarketUpdate, true means the intent was attempted; errors inside the
            // launch are logged, not rethrown.
            startMarket(context, appPkg, marketPkg);//调用应用市场更新
            return true;
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 跳转到指定应用市场
     *
     * @param context
     * @param appPkg
     * @param marketPkg
     */
    public void startMarket(Context context, String appPkg, String marketPkg) {
        // Delegates to openMarket and logs any exception instead of passing it to the caller, so
        // this overload never throws.
        try {
            openMarket(context, appPkg, marketPkg);
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 该方法跳转至应用市场
     *
     * @param context
     * @param packageName
     * @param marketPackage
     */
    private void openMarket(Context context, String packageName, String marketPackage) {
        try {
            Uri uri = Uri.parse(schemaUrl + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(marketPackage);
            // The context may not be an Activity (startMarketUpdate passes ContextUtil.get()), and
            // starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 当前应用市场是否存在
     *
     * @param packageName 应用市场包名
     * @return 存在返回true；反之；
     */
    private boolean isCheckBaiduOrYYB(Context context, String packageName) {
        // Same as isInstalled, with the arguments in the opposite order.
        return isInstalled(packageName, context);
    }

    /**
     * 判断该包名的应用是否安装
     *
     * @param packageName
     */
    private boolean isInstalled(String packageName, Context context) {
        // packageName must be non-null. An empty name counts as not installed without asking
        // PackageManager.
        if (("").equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request only the basic package info. An absent package throws
            // NameNotFoundException, which is swallowed, so packageInfo stays null and the result
            // is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 根据品牌匹配对应应用商店
     *
     * @param brandName 品牌名称
     */
    private String getBrandName(String brandName) {
        // 华为
        if (BRAND.HUAWEI_BRAND.equals(brandName)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        }
        // oppo
        else if (BRAND.OPPO_BRAND.equals(brandName)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }

        // 小米
        else if (BRAND.XIAOMI_BRAND.equals(brandName)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        }

        // vivo
        else if (BRAND.VIVO_BRAND.equals(brandName)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        }

        // 魅族
        else if (BRAND.MEIZU_BRAND.equals(brandName)) {
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        }

        // 其他
        else {
            // The comparisons above are exact and case-sensitive, so any brand other than those
            // five, or one not in upper case, falls back to the TENCENT package.
            return PACKAGE_NAME.TENCENT_PACKAGE_NAME; // 应用宝
        }
    }

    /**
     * 获取手机品牌
     */
    private String getDeviceBrand() {

        // Returns the raw Build.BRAND value; startMarket uppercases it before matching.
        return Build.BRAND;
    }


    /**
     * Upper-case brand names matching the uppercased Build.BRAND; getBrandName checks only HUAWEI,
     * OPPO, XIAOMI, VIVO and MEIZU.
     */
    public static class BRAND {
        public static final String GOOGLE_BRAND = "GOOGLE";
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String OPPO_BRAND = "OPPO";
        public static final String QH360_BRAND = "360";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String VIVO_BRAND = "VIVO";
        public static final String ZTE_BRAND = "ZTE";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String MEITU_BRAND = "MEITU";
        public static final String ZUK_BRAND = "ZUK";
        public static final String SONY_BRAND = "SONY";
        public static final String HONOR_BRAND = "HONOR";
        public static final String HTC_BRAND = "HTC";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
    }

    /**
     * Store package names used for install checks in isInstalled and as the target package of the
     * intent in openMarket.
     */
    public static class PACKAGE_NAME {
        // 谷歌市场
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        // 华为市场
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        // 联想乐商店
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        // 魅族商店
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        // Oppo商店
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        // 360商店
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        // 小米商店
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        // vivo商店
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        // 安智市场
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        //百度助手
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        // 中兴商店
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        // 豌豆荚
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        // pp助手
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        // 应用宝
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        // 卓易市场
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        //努比亚
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        // 美图应用商店
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
    }

}
