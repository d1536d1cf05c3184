/*
 * Builds analytics tracking payloads and hands them, with a gateway endpoint, to FtzAsynTask's
 * execute. Payloads go out in two forms. sendBQAMessage nests the JSON text as a string under
 * jsonStr inside an entity string, while bizTypeYQ and bizTypeBuryPoint send their JSON as the
 * body directly. Some methods fill bean objects and serialize them with the shared JsonParseUtil;
 * others build JSON objects by hand.
 */
package com.synotor.ftz.other;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.ftz.bean.BIZ_TYPE_A;
import com.synotor.ftz.bean.BIZ_TYPE_G;
import com.synotor.ftz.bean.BIZ_TYPE_J;
import com.synotor.ftz.bean.BIZ_TYPE_P;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToolUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BIZ_TYPE_Util {

    /**
     * 资讯详情埋点
     */
    public static void bizTypeA(String uniqueID, String dateTime, String code, String string, String valueOf, String str) {
        BIZ_TYPE_A bizTypeA = new BIZ_TYPE_A();
        bizTypeA.visit_news_id = uniqueID;
        bizTypeA.view_content_start_date = dateTime;
        bizTypeA.view_content_channel = code;
        // A null or empty module or click source becomes the placeholder "异常数据". That placeholder
        // is no known code, so convertClickSource returns it unchanged.
        bizTypeA.view_content_modules = ToolUtils.isNullOrEmpty(string)? "异常数据":string;
        bizTypeA.click_source = convertClickSource(ToolUtils.isNullOrEmpty(valueOf)? "异常数据":valueOf);
        // The end date is stamped here at send time, while the start date comes from the caller.
        bizTypeA.view_content_end_date = ToolUtils.getDateTime();
        bizTypeA.key_word = str;
        String sendJsonStr = JsonParseUtil.getInstance().toJson(bizTypeA);
        String positUrl = "https://www.wm-toutiao.com/WmttGateway/V106/buried/dkNewsAnalysis/insertDkNewsAnalysis";

        // 发送埋点
        sendBQAMessage(sendJsonStr,positUrl);

    }

    /**
     * 资讯详情埋点
     */
    public static void bizTypeA(String uniqueID, String dateTime, String code, String string, String valueOf, String str, String sdzt) {
        BIZ_TYPE_A bizTypeA = new BIZ_TYPE_A();
        bizTypeA.visit_news_id = uniqueID;
        bizTypeA.view_content_start_date = dateTime;
        bizTypeA.view_content_channel = code;
        bizTypeA.view_content_modules = ToolUtils.isNullOrEmpty(string)? "异常数据":string;
        bizTypeA.click_source = convertClickSource(ToolUtils.isNullOrEmpty(valueOf)? "异常数据":valueOf);
        bizTypeA.view_content_end_date = ToolUtils.getDateTime();
        bizTypeA.key_word = str;
        // This is the only difference from the six-argument overload: the last argument fills
        // type.
        bizTypeA.type= sdzt;
        String sendJsonStr = JsonParseUtil.getInstance().toJson(bizTypeA);
        String positUrl = "https://www.wm-toutiao.com/WmttGateway/V106/buried/dkNewsAnalysis/insertDkNewsAnalysis";

        // 发送埋点
        sendBQAMessage(sendJsonStr,positUrl);

    }


    public static void bizTypeB(String uniqueID) {
    }

    /**
     * 注册流程埋点
     */
    public static void bizTypeJ(String registerStep, String registerFrom) {
        BIZ_TYPE_J bizTypeJ = new BIZ_TYPE_J();
        bizTypeJ.register_date = ToolUtils.getDateTime();
        bizTypeJ.register_step = registerStep;
        bizTypeJ.register_from = registerFrom;
    }

    /**
     * 收费接口埋点
     */
    public static void bizTypeK(String uniqueID) {
        JSONObject object = new JSONObject();
        try {
            // The payload is fixed, with an empty order number and step "0".
            object.put("ORDER_NO", "");
            object.put("OPER_STEP", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sendJsonStr = object.toString();
        String positUrl = "https://www.wm-toutiao.com/WmttGateway/V106/buried/vipOrderStep/insertVipOrderStep";
        sendBQAMessage(sendJsonStr,positUrl);
    }

    /**
     * 消息推送埋点
     */
    public static void bizTypeG() {
        BIZ_TYPE_G bizTypeG = new BIZ_TYPE_G();
    }

    /**
     * 底部按钮埋点
     */
    public static void bizTypeP(String uniqueID) {
        BIZ_TYPE_P bizTypeP = new BIZ_TYPE_P();
        bizTypeP.bottom_tab = uniqueID;
        String sendJsonStr = JsonParseUtil.getInstance().toJson(bizTypeP);
        String positUrl ="https://www.wm-toutiao.com/WmttGateway/V106/buried/dkTabClick/insertDkTabClick";
        sendBQAMessage(sendJsonStr,positUrl);

    }

    /**
     * 个性化工具使用情况
     */
    public static void bizTypeYQ(String uniqueID, String dateTime) {
        JSONObject object = new JSONObject();
        try {
            // The dateTime argument is written under the type key.
            object.put("modularName", uniqueID);
            object.put("type", dateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sendJsonStr = object.toString();

        // Sent as the bare JSON body, without the entity/jsonStr envelope that sendBQAMessage
        // adds.
        new FtzAsynTask(sendJsonStr, "https://www.wm-toutiao.com/WmttGateway/V106/buried/dkYqVisited/insertIeValue").execute();
    }
    /**
     * 工具使用情况
     */
    public static void bizTypeBuryPoint(String jsonStr) {
        // Posts the caller's JSON string unchanged, with no envelope.
        new FtzAsynTask(jsonStr, "https://www.wm-toutiao.com/WmttGateway/V106/buried/dkGjVisited/gjVisited").execute();
    }
    /**
     * 工具使用情况
     * @param buriedCode 工具id
     * @param modularName 工具名称
     * @param type 类型
     */
    public static void bizTypeBuryPoint(String buriedCode,String modularName,String type) {
        // Uses fastjson's JSONObject. Appending "" turns a null modularName or type into the text
        // "null", while buriedCode is stored as given.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("buriedCode",buriedCode);
        object.put("modularName",modularName+"");
        object.put("type",type+"");
        bizTypeBuryPoint(object.toJSONString());
    }

    private static void sendHyMdMessage(HashMap<String, String> hashMap, String sendJsonStr) {
    }

    /**
     * 发送埋点
     */
    public static void sendBQAMessage(String sendJsonStr,String positUrl) {
        JSONObject requestData = new JSONObject();
        try{
            JSONObject jsonObject = new JSONObject();
            // The payload is embedded as a string value, not parsed: {"a":1} becomes
            // {"jsonStr":"{\"a\":1}"}, and that whole object is then stored as a string under
            // entity, so the body carries the payload escaped twice.
            jsonObject.put("jsonStr",sendJsonStr);
            requestData.put("entity", jsonObject.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }

        new FtzAsynTask(requestData.toString(), positUrl).execute();
    }

    // 点击来源代码转化为对应的描述
    public static String convertClickSource(String clickSource) {
        // Codes 0, 1, 2, 4, 5 and 100 map to descriptions. Anything else, such as "3", is returned
        // as is, so unknown codes reach the payload raw.
        if ("0".equals(clickSource)) {
            return  "通过频道点击的新闻";
        } else if ("1".equals(clickSource)) {
            return  "通过搜索点击的新闻";
        } else if ("2".equals(clickSource)) {
            return  "push推送的新闻";
        } else if ("4".equals(clickSource)) {
            return  "push推送的看外贸";
        } else if ("5".equals(clickSource)) {
            return  "push推送的问答";
        } else if ("100".equals(clickSource)) {
            return  "通过H5跳转到App的新闻";
        } else {
            return  clickSource;
        }
    }

}
