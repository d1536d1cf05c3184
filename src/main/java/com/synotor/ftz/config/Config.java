/*
 * Holds app-wide constants and static helpers used across screens. initSdk starts the third-party
 * SDKs once per process, guarded by the shared static sdkInit flag. getDefaultToolData builds the
 * default tool entries for a screen. The JSON helpers either wrap a payload under "data" for an H5
 * page or pull the "bizPara" field out of a response body.
 */
package com.synotor.ftz.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ToolBean;
import com.synotor.ftz.pay.WxPayUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.yuyin.SpeechUtils;
import com.synotor.ftz.yuyin.TTSUtils;
import com.synotor.jiguangdemo.EciPushObservable;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class Config {

    //缓存文件名
    public static final String CACHE_FILE_NAME = "menus";

    public static final int LoadDataCount = 10;


    public static boolean YQ_LOCATION_TIP = false;

    public static boolean guideSwitch = true;

    public static String publicMessage = "publicMessage";

    /*网络异常提示*/
    public static final String TIP_INFO = "网络异常，请稍后再试";


    public static boolean sdkInit = false;

    /**
     * sdkInit is set only after every call below returns, so if one of them throws, the flag stays
     * false and the next call starts again from the first SDK.
     */
    public static void initSdk(Context context){
        if(sdkInit) return;

        // The speech utility takes its app id from a string resource, formatted as "appid=<id>".
        SpeechUtility.createUtility(MyApplication.baseApplication, "appid=" + context.getString(R.string.kdxfyy_app_id));
        WxPayUtil.init(MyApplication.baseApplication, "YOUR_WX_APP_ID");
        EciPushObservable.initPush(MyApplication.baseApplication);
        CrashReport.initCrashReport(MyApplication.baseApplication);

        // 初始化语音播报
        try{
            // A failure here is ignored, so SpeechUtils still initialises and the flag is still
            // set.
            TTSUtils.getInstance().init();
        }catch (Exception e){}
        SpeechUtils.getInstance(MyApplication.baseApplication).init();

        sdkInit = true;
    }

    /**
     * Builds a new list of new beans on each call. Type 1 gives eight tools in the order ids 1, 3,
     * 5, 2, 4, 6, 7, 8. Any other type gives only ids 1 to 6, in id order.
     */
    public static List<ToolBean> getDefaultToolData(int type){
        List<ToolBean> list = new ArrayList<>();

        ToolBean rcep = new ToolBean("1","RCEP税率","","选择合适的商品进出口税率，查询原产地规则、原产国认定等信息",R.drawable.recpslcx,"https://www.tools.example/wmtt_gongjuV106/#/pages/rcep/rcep?gatewayCode=24");
        ToolBean smjg = new ToolBean("2","税目结构","","快速查询税目税号，按类、章等维度展示税号的注释及详情信息",R.drawable.smjg,"https://www.tools.example/GJ/V106/#/pages/taxItemStructureQuery/query?gatewayCode=25");
        ToolBean aeo = new ToolBean("3","AEO合规","","帮助企业确定是否适合申请AEO高级认证；查询认证流程等信息",R.drawable.aeohg,"https://www.tools.example/wmtt_gongjuV106/#/pages/aeo/aeo?gatewayCode=26");
        ToolBean sbcx = new ToolBean("4","商编查询","","查询商品的申报要素、监管条件、关税信息、法定单位等常用内容",R.drawable.sbcx,"https://www.tools.example/GJ/V106/#/pages/commodityCodeQuery/index?gatewayCode=27");
        ToolBean tsqyzc = new ToolBean("5","FTZ入区评测","","帮助区外企业测评是否适合入驻特区；查询特区税收，外汇政策等",R.drawable.tsqyzc,"https://www.tools.example/wmtt_gongjuV106/#/pages/ftz/ftz?gatewayCode=28");
        ToolBean glcd = new ToolBean("6","归类裁定","","提供商品的预归类裁定、归类决定、规类裁定信息",R.drawable.glcd,"https://www.tools.example/GJ/V106/#/pages/classificationDecision/classificationDecision?gatewayCode=29");

        if(type==1){
            ToolBean yglcx = new ToolBean("7","预归类查询","","提供具体的规类案例，方便企业申报时依据案例作出规类判断",R.drawable.yglcx,"https://www.tools.example/GJ/V106/#/pages/PreCategorizationQuery/index?gatewayCode=30");
            ToolBean zdsp = new ToolBean("8","重点商品","","展示商品编码下的重点商品列表及详情信息",R.drawable.zdsp,"https://www.tools.example/GJ/V106/#/pages/keyCommodities/queryList?gatewayCode=31");
            list.add(rcep); list.add(aeo); list.add(tsqyzc); list.add(smjg); list.add(sbcx); list.add(glcd);list.add(yglcx); list.add(zdsp);
        }
        else {
            list.add(rcep); list.add(smjg); list.add(aeo);
            list.add(sbcx);list.add(tsqyzc); list.add(glcd);
        }

        return list;
    }

    //h5传参
    public static String setH5Data(String mPath, Object obj) {
        String path = "";
        if (ToolUtils.isNullOrEmpty(mPath)) {
            path = new JSONObject().toJSONString();
        }else {
            path = mPath;
        }
        // A non-empty mPath must be JSON object text, because it is parsed as an object.
        JSONObject bizjson = JSON.parseObject(path);
        bizjson.put("data", obj);
        return bizjson.toJSONString();
    }


    /**
     * Returns the "bizPara" value as an object. The result is null when the body parses to null or
     * has no such key.
     */
    public static JSONObject getBizParaForJson(String json){
        JSONObject bodyJson = JSON.parseObject(json);
        if(bodyJson != null){
            return bodyJson.getJSONObject("bizPara");
        }
        return null;
    }
    /**
     * Same as above, but reads "bizPara" as an array.
     */
    public static JSONArray getBizParaForArray(String json){
        JSONObject bodyJson = JSON.parseObject(json);
        if(bodyJson != null){
            return bodyJson.getJSONArray("bizPara");
        }
        return null;
    }
    /**
     * Same as above, but returns "bizPara" as text, whatever its JSON type.
     */
    public static String getBizParaForString(String json){
        JSONObject bodyJson = JSON.parseObject(json);
        if(bodyJson != null){
            return bodyJson.getString("bizPara");
        }
        return null;
    }

}
