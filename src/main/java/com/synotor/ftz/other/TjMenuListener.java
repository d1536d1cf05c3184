/*
 * Handles taps on items in the headline column's menu list and its "more" dropdown. Each tap reads
 * the TjHeaderBean at the tapped position. If the item requires login and no user is stored, it
 * sends the user to the login page. Otherwise it branches on the item's CODE: the "more" entry
 * fetches the full menu list from the server and shows it in a new TjMenuDialog, some codes open
 * native screens or switch MainActivity tabs, and all other items open their URL in the X5 web
 * view.
 */
package com.synotor.ftz.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.base.BaseMvpActivity;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.jb.JbActivityV106;
import com.synotor.ftz.activity.todayHot.TodayHotActivityV103;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.TjHeaderBean;
import com.synotor.ftz.dialog.TjMenuDialog;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头条栏目-条加  监听 更多下弹出下拉列表，里面的内容监听
 */
public class TjMenuListener implements OnItemClickListener {
    /**
     * Null when built with the one-argument constructor; the tab-switch branch checks for that
     * before closing the popup.
     */
    private TjMenuDialog dialog;
    private Context context;
    public TjMenuListener(Context context) {
        this.context = context;
    }

    public TjMenuListener(Context context, TjMenuDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    ///////////////////////////////////////////////////////////////////////////
    // OnItemClickListener
    ///////////////////////////////////////////////////////////////////////////
    @SingleClick //防抖，由ClickFilterHook切面处理
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        TjHeaderBean item = (TjHeaderBean) adapter.getItem(position);
        // An item with IS_LOGIN "1" is blocked while no User_Id is stored in SPUtils; any other
        // IS_LOGIN value skips the check entirely.
        if("1".equals(item.getIS_LOGIN()) && ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))){
            //"未登录"
            ToolUtils.toLoginPage(context, null, "推荐", true,null);
            return;
        }
        // The loading indicator and the request only start when the context is a BaseMvpActivity,
        // because postMenu's callbacks cast the context to that type to dismiss the indicator;
        // with any other context this entry does nothing.
        if ("tjMoreMenu".equals(item.getCODE())) {
            //头条 更多按钮
            if(context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).showLoading("加载中...");
                postMenu();
            }

        } else if (!ToolUtils.isNullOrEmpty(item.getCODE()) && "lqjb01".equals(item.getCODE())) {
            //免费领金币
            Intent intent = new Intent(context, JbActivityV106.class);
            // gatewayCode is taken from the item URL's query string; items whose URL lacks it get
            // the fixed fallback "12".
            String gatewayCode = ToolUtils.getValueFromUrlByParamName(item.getURL(), "gatewayCode");
            intent.putExtra("gatewayCode", ToolUtils.isNullOrEmpty(gatewayCode) ? "12" : gatewayCode); //有的没配gatewayCode参数
            context.startActivity(intent);

        } else if (!ToolUtils.isNullOrEmpty(item.getCODE()) && "HotNews".equals(item.getCODE())) {
            //今日热点
            Intent i = new Intent(ContextUtil.get(),TodayHotActivityV103.class);
            i.putExtra("gatewayCode", ToolUtils.getValueFromUrlByParamName(item.getURL(), "gatewayCode"));
            context.startActivity(i);
        }else if(!ToolUtils.isNullOrEmpty(item.getCODE()) && "ZCFG01".equals(item.getCODE()) || "wenda".equals(item.getCODE())
        || "WZ003".equals(item.getCODE())){
            //政策法规/问答/小助手  不需要弹出H5,而是切换页签
            if(context instanceof MainActivity){
                ((MainActivity) context).jumpMenu(item.getCODE());
            }
            // The buried-point event is recorded whether or not the context is MainActivity, using
            // the buriedCode query parameter from the item's URL.
            BIZ_TYPE_Util.bizTypeBuryPoint(ToolUtils.getValueFromUrlByParamName(item.getURL(), "buriedCode"), item.getNAME(), "0");
            if(dialog !=null){
                dialog.closePopwin();
            }

        } else {
            // Reached by every code not matched above, including items with no CODE at all.
            ToolUtils.toJumpX5WebView(context, item.getURL(),"");
        }
    }

    //获取推荐栏目
    public void postMenu(){
        // The request sends no parameters, so the map stays empty.
        HashMap<String,String> map = new HashMap<>(1);
        FtzAsynTask ftzAsynTask = new FtzAsynTask(map, "https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/FtzcIndexManage/SearchMore");
        // Both callbacks cast context to BaseMvpActivity without checking; onItemClick only calls
        // postMenu after confirming that type, and any other caller would get a
        // ClassCastException.
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                ((BaseMvpActivity) context).dismissLoading();
                // A null or unsuccessful result only hides the loading indicator; no dialog and no
                // message are shown.
                if(result != null && result.isSuccess()){
                    List<TjHeaderBean> list = jsonToTjHeader(result.getResult());
                    // A new dialog is created for each request rather than reusing the dialog
                    // field.
                    new TjMenuDialog(context).showDialog(list);
                }
            }

            @Override
            public void failure(String msg) {
                ((BaseMvpActivity) context).dismissLoading();
                ToastUtil.getInstance().showToast(msg);
            }
        }).execute();
    }
    //将返回的json数据转成List
    private List<TjHeaderBean> jsonToTjHeader(String jsonStr){
        // Parses the result as a JSON array of TjHeaderBean. Malformed JSON is logged and, like a
        // null input, yields an empty list, so the dialog never receives null.
        List<TjHeaderBean> allMenus = null;
        try {
            Gson gson = new Gson();
            allMenus = gson.fromJson(jsonStr, new TypeToken<List<TjHeaderBean>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(allMenus == null){
            allMenus = new ArrayList<>(1);
        }
        return allMenus;
    }
}
