/*
 * Decides whether each new-feature guide overlay should be shown. It compares the version saved
 * under the guide's key in SPUtils with the version list held for that key in guidMap. saveGuide
 * records the guide as seen, so showGuideView then returns false for it.
 */
package com.synotor.ftz.config;

import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户新功能指导界面
 */

public class GuideConfig {

    public static String GuideStartKey = "GuideStart";
    public static String GuideP1Key = "GuideP1";
    public static String GuideP2Key = "GuideP2";
    public static String GuideP3Key = "GuideP3";
    public static String GuideP4Key = "GuideP4";
    public static String GuideP5Key = "GuideP5";
    public static String GuideP6Key = "GuideP6";
    public static String GuideP7Key = "GuideP7";
    public static String GuideP8Key = "GuideP8";
    public static String GuideP9Key = "GuideP9";

    /**
     * Each value is a comma-terminated list of the versions that the guide is shown for.
     */
    public static Map<String,String> guidMap = new HashMap<>();

    static {
        guidMap.put(GuideStartKey,"V106,");
        guidMap.put(GuideP1Key,"V106,");
        guidMap.put(GuideP2Key,"V106,");
        guidMap.put(GuideP3Key,"V106,");
        guidMap.put(GuideP4Key,"V106,");
        guidMap.put(GuideP5Key,"V106,");
        guidMap.put(GuideP6Key,"V106,");
        guidMap.put(GuideP7Key,"V106,");
        guidMap.put(GuideP8Key,"V106,");
        guidMap.put(GuideP9Key,"V106,");
    }

    /**
     * The key must be present in guidMap, or get returns null and contains fails. The match is by
     * substring. Nothing saved gives true; after saveGuide stores "V106", "V106,".contains("V106")
     * is true, so the method returns false.
     */
    public static boolean showGuideView(String key){
        String showVersion = SPUtils.getInstance().getString(key);
        if(guidMap.get(key).contains("V106")){
            if(ToolUtils.isNullOrEmpty(showVersion))
                return true;
            else
                return !guidMap.get(key).contains(showVersion);
        }else
            return false;
    }

    public static void saveGuide(String key){
        SPUtils.getInstance().put(key,"V106");
    }
}
