/*
 * Shows MessagePush items as rows with a checkbox for multi-select, an unread dot, a relative
 * time, and the message content rendered as one clickable span. The flag field drives both layers:
 * "selectAll" and "unSelectAll" show the checkbox, and only "hide" lets a tap on the content act.
 * A tap switches on the item's SKIP_PAGE code to open an activity or web page, sometimes after a
 * network request. For an unread item it then marks the item read locally and on the server
 * through readData, which refreshes that row. SKIP_PAGE "4" goes through getSpecialAreaCodeMsg,
 * which queries the user's special-area status and picks the screen from the reply.
 */
package com.synotor.ftz.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MessageJumpActivity;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.login.LoginXieYiActivity;
import com.synotor.ftz.activity.my.MyCardCouponActivity;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.activity.tequhao.NeedMaintainSpecialAreaCodeActivity;
import com.synotor.ftz.activity.tequhao.UnderReviewActivity;
import com.synotor.ftz.activity.vip.TransferPaymentActivity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationComment;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.domain.MessagePush;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.MessageListenerManager;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.HashMap;

public class MessageListAdapter extends BaseQuickAdapter<MessagePush, BaseViewHolder> {

    /**
     * Context used both for the span text styles and for starting every target activity.
     */
    private Context mContext;
    /**
     * Mode string read on every bind and again on every click, so a click uses the mode current at
     * tap time.
     */
    private String flag;
    /**
     * Reference time passed to TimeUtil with each creation date; it is fixed at construction and
     * never updated here.
     */
    private Date openThisSaveTime;


    public MessageListAdapter(Context context,String flag,Date openThisSaveTime) {
        super(R.layout.messagelist_list_item);
        mContext = context;
        this.flag = flag;
        this.openThisSaveTime = openThisSaveTime;

    }

    /**
     * This does not notify the adapter, so rows already bound keep their old checkbox state until
     * the caller refreshes the list.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePush item) {
        // Any flag other than the two select modes, such as "hide", hides the checkbox.
        if("unSelectAll".equals(flag)){
            //unSelectAll 全不选
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.unchecked);
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        }else if("selectAll".equals(flag)){
            //selectAll 全选
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.checked);
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.unchecked);
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        }

        // Only IS_READ "0" shows the dot; null or any other value hides it.
        helper.getView(R.id.im_red_dot).setVisibility("0".equals(item.getIS_READ()) ? View.VISIBLE : View.GONE);

        // This always replaces the icon chosen above, so the checkbox picture follows the item's
        // own SELECTED value and the flag only decides whether the checkbox is visible.
        if(item.isSELECTED()){
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.checked);
        }else{
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.unchecked);

        }

        helper.setText(R.id.tv_title, item.getMESSAGE_TITLE());
        String create_DATE = item.getCREATE_DATE();
        // A null or empty date is written unchanged, so a recycled row drops the previous time.
        if(!ToolUtils.isNullOrEmpty(create_DATE)){
            String from_now = TimeUtil.getfrom_openThisSaveTime(create_DATE,openThisSaveTime);
            helper.setText(R.id.tv_date, from_now);
        }else {
            helper.setText(R.id.tv_date, create_DATE);
        }

        //标签文本显示不同的颜色
        SpannableString spannable;
        // Rows without SKIP_PAGE get plain message styling, and rows with one get " >>" appended
        // as a visual cue.
        if(TextUtils.isEmpty(item.getSKIP_PAGE())){
             spannable = new SpannableString(item.getMESSAGE_CONTENT());
             spannable.setSpan(new TextAppearanceSpan(mContext,R.style.style_message), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
             spannable = new SpannableString(item.getMESSAGE_CONTENT()+" >>");
             // The " >>" suffix is three characters, so the last three get the go_see style. For
             // content "Hi" the text is "Hi >>" of length 5: style_message covers 0 to 2 and
             // style_go_see covers 2 to 5.
             spannable.setSpan(new TextAppearanceSpan(mContext,R.style.style_message), 0, spannable.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(mContext,R.style.style_go_see), spannable.length()-3, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //标记标签文本部分
        spannable.setSpan(new ClickableSpan() {
            // The span covers the whole text, so a tap anywhere on the content runs onClick. This
            // Intent is created once per bind and reused by whichever case runs.
            Intent intent = new Intent();

            public void onClick(View view) {
                // Taps do nothing unless the list is in "hide" mode, so in either selection mode
                // the content behaves as plain text.
                if("hide".equals(flag)){
                    if(!TextUtils.isEmpty(item.getSKIP_PAGE())){
                        // A SKIP_PAGE value that no case matches opens nothing, but the read
                        // marking below still runs.
                        switch (item.getSKIP_PAGE()){
                            case "1":
                                intent.setClass(mContext, MyCardCouponActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "2":
                                intent.setClass(mContext, TransferPaymentActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case "3":
                                //消息跳转webview 评论
                                CommonInformationComment commentBean = new Gson().fromJson(item.getRETURN_TO(),new TypeToken<CommonInformationComment>() {}.getType());
                                intent.setClass(mContext, MessageJumpActivity.class);
                                intent.putExtra("type","comment");

                                String urlPath = "https://www.portal.example/wpV106/#/pages/foreign/page-content/page-content";
                                intent.putExtra("URL",urlPath);
                                intent.putExtra("bean",commentBean);
                                mContext.startActivity(intent);
                                break;
                            case "4":

                                // Navigation here waits for the status request, while the read
                                // marking below runs at once without waiting for it.
                                getSpecialAreaCodeMsg();
                                break;
                            case "5":
                                //消息页面 评论
                                ToolUtils.toJumpX5WebView(mContext,
                                        "https://www.portal.example/wpV106/#/pages/myWorkbench/InformationComments/InformationComments",
                                        "message");
                                break;
                            case "6":
                            case "7":
                            case "10":
                                // For these codes RETURN_TO is itself the address handed to
                                // MessageJumpActivity as URL.
                                intent.setClass(mContext, MessageJumpActivity.class);
                                intent.putExtra("type","mine");
                                intent.putExtra("URL",item.getRETURN_TO());
                                mContext.startActivity(intent);
                                break;
                            case "8":
                                //消息页面 跳到协议
                                intent.setClass(mContext, LoginXieYiActivity.class);
                                intent.putExtra("url","https://www.portal.example/mytqh/#/vipAgreement");
                                mContext.startActivity(intent);
                                break;
                            case "9":
                                //消息页面 签到消息
                                ToolUtils.toJumpX5WebView(mContext,
                                        "https://www.portal.example/wpV106/#/pages/signIntegral/signInV104",
                                        "message");
                                break;
                            case "11":
                                // RETURN_TO is parsed into an information bean, which gets
                                // MESSAGE_TYPE 1 and its own FTZC_INFORMATION_ID as MESSAGE_ID
                                // before it is handed to the detail screen.
                                CommonInformationBean inforbean = new Gson().fromJson(item.getRETURN_TO(),new TypeToken<CommonInformationBean>() {}.getType());
                                inforbean.setMESSAGE_TYPE(1);
                                inforbean.setMESSAGE_ID(inforbean.getFTZC_INFORMATION_ID());
                                intent.setClass(mContext, SubscriptionDetailYSActivity.class);
                                intent.putExtra("CommonInformationBean",inforbean);
                                mContext.startActivity(intent);
                                break;
                            case "12":
                                //消息跳转 获取详情再跳入视频
                                CommonInformationBean dataBean = new Gson().fromJson(item.getRETURN_TO(),new TypeToken<CommonInformationBean>() {}.getType());
                                // Only the information id from RETURN_TO is sent; the video screen
                                // receives the full detail returned by this request.
                                HashMap<String, String> params = new HashMap<>();
                                params.put("id", dataBean.getFTZC_INFORMATION_ID());
                                new FtzAsynTask("https://www.portal.example/WmttGateway/V106/m/WmttMdbApi/api/SpecialZone/getSpecialZoneListDetail",params).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                                    @Override
                                    public void success(HttpResult data) {
                                        LogUtils.e("详情===="+data.toString());
                                        // On an unsuccessful result nothing opens and nothing is
                                        // shown; only the failure callback shows a toast.
                                        if(data.isSuccess()) {
                                            CommonInformationBean bean = new Gson().fromJson(data.getResult(), new TypeToken<CommonInformationBean>() {
                                            }.getType());

                                            intent.setClass(mContext, SpecialZoneVideoActivity.class);
                                            intent.putExtra("CommonInformationBean", bean);
                                            // The video address is the second image URL when the
                                            // list has more than one. With two URLs it takes index
                                            // 1; with one or none it passes an empty string.
                                            String urldata = (bean.getIMAGE_URLS().size() > 1) ? (String) bean.getIMAGE_URLS().get(1) : "";
                                            intent.putExtra("url", urldata);
                                            intent.putExtra("title",bean.getMESSAGE_TITLE());
                                            mContext.startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void failure(String err_msg) {
                                        ToastUtil.getInstance().showToast(err_msg);
                                    }

                                }).execute();

                                break;
                            case "13":
                            case "14":
                            case "15":
                            case "16":
                                // These codes are handled the same way as 6, 7 and 10.
                                intent.setClass(mContext, MessageJumpActivity.class);
                                intent.putExtra("type","mine");
                                intent.putExtra("URL",item.getRETURN_TO());
                                mContext.startActivity(intent);
                                break;
                        }
                        // This runs after the switch whatever case ran. The item is marked read
                        // locally before the server call, so the rebind triggered by readData
                        // already hides the dot.
                        if("0".equals(item.getIS_READ())){
                            item.setIS_READ("1");
                            // The layout position is read at click time, so the row refreshed
                            // later is the one the tapped item held at that moment.
                            readData(item.getMESSAGE_ID(), "https://www.portal.example/WmttGateway/V106/s/WmttAppApi/api/SysMessage/SysMessageRead",helper.getLayoutPosition());
                        }
                    }

                }
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                //去除连接下划线
                ds.setUnderlineText(false);
            }
        }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = helper.getView(R.id.tv_content);
        textView.setMovementMethod(LinkMovementMethod.getInstance()); // 加上代码才可以独立响应点击事件
        helper.setText(R.id.tv_content, spannable);
    }

    /**
     * 查询特区号当前状态
     */
    public void getSpecialAreaCodeMsg(){
        // The body sends the single-entry entity map, holding the stored User_Id, serialised to
        // JSON under the key entity.
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> entity = new HashMap<>(1);
        entity.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        params.put("entity", JsonParseUtil.getInstance().toJson(entity));
        new FtzAsynTask(params,"https://www.portal.example/WmttGateway/V106/s/WmttAppApi/api/SpecialZone/SpecialZoneStatusSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult data) {
                if(data.isSuccess()){
                    LogUtils.e(data.getResult());
                    TeQuStatusBean bean = new Gson().fromJson(data.getResult(),TeQuStatusBean.class);
                    // The status and logo are saved to SPUtils before any screen is chosen, so
                    // they are stored on every successful reply.
                    SPUtils.getInstance().put("TeQuStatus",bean.getFTZNO_WH_STATUS());
                    SPUtils.getInstance().put("TqhImg",bean.getLOGO_IMG());

                    Intent intent = new Intent();
                    // When FTZNO_RUN_STATUS is "1", FTZNO_WH_STATUS picks the screen: "3" and "2"
                    // open the maintenance screen with menuType 99 or 88, "1" opens the code list,
                    // and "0" opens the review screen. Any other run status opens the review
                    // screen with menuType "0".
                    if("1".equals(bean.getFTZNO_RUN_STATUS())){
                        //1：已经配置特区号
                        if("3".equals(bean.getFTZNO_WH_STATUS())){
                            //3：特区号要维护，没有特区号
                            intent.setClass(mContext, NeedMaintainSpecialAreaCodeActivity.class);
                            intent.putExtra("menuType","99");
                        }else if("2".equals(bean.getFTZNO_WH_STATUS())){
                            //2：特区号要维护-有特区号
                            SPUtils.getInstance().put("FTZNO_NAME",bean.getFTZNO_NAME());
                            intent.setClass(mContext, NeedMaintainSpecialAreaCodeActivity.class);
                            intent.putExtra("TeQuStatusBean",bean);
                            intent.putExtra("RMK",bean.getRMK());
                            intent.putExtra("menuType","88");
                        }else if("1".equals(bean.getFTZNO_WH_STATUS())){
                            //1：正常
                            intent.setClass(mContext, MySpecialAreaCodeListV105Activity.class);
                            intent.putExtra("TeQuStatusBean",bean);
                        }else if("0".equals(bean.getFTZNO_WH_STATUS())){
                            //0：审核中
                            intent.setClass(mContext, UnderReviewActivity.class);
                            intent.putExtra("menuType","0");
                        }
                        mContext. startActivity(intent);
                    }else{
                        //0：未配置特区号
                        intent.setClass(mContext, UnderReviewActivity.class);
                        intent.putExtra("menuType","0");
                        mContext. startActivity(intent);
                    }

                }else{
                    // An unsuccessful result shows the server's message and opens nothing.
                    ToastUtil.getInstance().showToast(data.getMsg());
                    }

            }

            @Override
            public void failure(String err_msg) {
                ToastUtil.getInstance().showToast(err_msg);
            }
        }).execute();
    }


    //设置已读
    public void readData(String id,String url,int positon){
        // The request body carries only MESSAGE_ID; the caller supplies the endpoint.
        HashMap<String, String> params = new HashMap<>();
        // 设置消息已读
        params.put("MESSAGE_ID", id);
        new FtzAsynTask(params,url).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult data) {
                LogUtils.e("返回结果===="+data.toString());
                if(data.isSuccess()){
                    //发送广播 个人中心刷新小红点
                    MessageListenerManager.getInstance().sendBroadCast();
                    notifyItemChanged(positon);
                }
            }

            @Override
            public void failure(String err_msg) {
                ToastUtil.getInstance().showToast(err_msg);
            }

        }).execute();
    }


}
