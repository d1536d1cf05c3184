/*
 * Runs the membership purchase screen: the user picks a tier (1, 2 or 3), a term of 1 to 3 years,
 * an account count (tiers 2 and 3 only), a payment method and a coupon, and the screen shows the
 * total and the amount due. onCreate reads coupon extras and preselects a tier, and each tier
 * helper then fetches coupons for that tier. That fetch ends in setPrice, which recomputes
 * bigDecimal and nowPriceDigDecimal and opens the pay gate isContinuityClick. Tapping pay calls
 * getVipOrderNo to create an order. Tier 1 then gets a payment payload for Alipay or WeChat and
 * finishes through makeNewData with result code 12, while tiers 2 and 3 hand the order to the
 * bank-transfer screen.
 */
package com.synotor.ftz.activity.vip;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.PhoneUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginXieYiActivity;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CustomerServiceBean;
import com.synotor.ftz.bean.EciAliPayBean;
import com.synotor.ftz.bean.MyCardCouponBean;
import com.synotor.ftz.bean.VipMsgBean;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.pay.PayResult;
import com.synotor.ftz.pay.WxPayUtil;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.VipRefreshUIUtils;
import com.synotor.ftz.wxapi.WXPayResultCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 去开通会员
 */
public class GoToPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three tier rows act as one single-choice group: each setXBackgrround helper gives its
     * own row the red background and gives the other two the white one.
     */
    private RelativeLayout rlVipChoose, rlVipBusinessChoose, rlSvipChoose;//pg会员  vip商务会员  svip超级商务会员
    private RelativeLayout rlPayReduce, rlPayAdd;//支付开通时间
    private RelativeLayout rlOpenVipNumberReduce, rlOpenVipNumberAdd;//开通的会员账号的数量
    private RelativeLayout rlAliPay, rlWxPay;//支付方式
    private RelativeLayout rlUseCardNumber;
    private RelativeLayout rlOfflineTransferExplain;
    private TextView tvUseCardName;
    private TextView tvUseCardNumber;
    /**
     * Shown only for tiers 2 and 3. Tier 1 hides it, so the account count has no effect on a tier
     * 1 price.
     */
    private LinearLayout llOpenVipNumber;//开通的会员账号的数量   整个容器
    private LinearLayout llChoosePayType;//选择支付方式   整个容器
    private LinearLayout llOfflineTransfer;//vip商务会员和超级svip显示其他东西
    private LinearLayout rlGotoPay;
    private ImageView imPayReduce, imPayAdd;//支付开通时间 添加修改图片
    private TextView tvPayVipYearShow;//显示选择的开通多少年
    private ImageView imOpenVipNumberReduce, imOpenVipNumberAdd;//开通的会员账号的数量  添加修改图片
    private TextView tvOpenVipNumberShow;//显示选择的开通会员账号的数量
    private TextView tvNotes;//vip商务会员和超级svip显示注意事项
    private TextView tvZhuOpenVipZhanghao;//vip商务会员和超级svip显示超级会员账号
    private TextView tvGoToPay;//去支付
    private TextView tvOriginalPrice;
    private String zhuVipPhone;//开通会员的主账号
    /**
     * PayType drives most of the screen: the price resource chosen in setPrice, which sections are
     * visible, the VIP_CLASS filter in the coupon query and the branch taken after an order is
     * created. Only 1, 2 and 3 are handled; any other value leaves bigDecimal at its last value in
     * setPrice.
     */
    private int PayType = 1;//开通会员的类型   1:PG会员   2：vip商务会员   3：超级SVIP
    /**
     * Total before the coupon, sent as Order_amount. The starting 399 lasts only until setPrice
     * recomputes it from the price resource, the years and the account count.
     */
    private BigDecimal bigDecimal = new BigDecimal(399);//总金额
    /**
     * Amount due after the coupon (bigDecimal minus usedCardPrice). It is sent as Pay_amount and
     * rendered by setTextShow on the pay button.
     */
    private BigDecimal nowPriceDigDecimal = new BigDecimal(399);//现在要支付的金额
    /**
     * Kept in 1..3 by the year buttons in onClick. It also sets the end date computed in
     * makeNewData.
     */
    private int yearShow = 1;//选择的开通时间
    /**
     * Never below 1, and onClick sets no upper limit. It multiplies the price only for tiers 2 and
     * 3, and setExplain prints VipNumberShow - 1.
     */
    private int VipNumberShow = 1;// 选择的开通会员账号的数量
    /**
     * Only the tier 2 and tier 3 helpers set 4. Values 1 and 2 come from the payment rows, which
     * are visible only for tier 1, and setVIPBackgrround resets the value to 1.
     */
    private int AliOrWxPay = 1; //选择的支付方式  1：支付宝  2：微信   4:银行转账
    /**
     * Holds a coupon ID, or "" when no coupon is chosen. It is null when the starting intent lacks
     * CARDID, until the coupon fetch or onActivityResult replaces it. Sent as Coupon_ID.
     */
    private String usedCardId = "";//选中的优惠卷    如果优惠卷使用了不传usedCardId
    private String COUPON_TYPE_NAME = "";//优惠卷的类型  今日新增
    private String userCardNumber = "";// 用户可用优惠卷
    /**
     * Whenever this is non-empty it must parse as a decimal number, because setPrice passes it to
     * new BigDecimal, which throws NumberFormatException on anything else.
     */
    private String usedCardPrice = "";//优惠券选中的价格
    /**
     * Gate against double submission. It is false until setPrice first runs, and the pay tap sets
     * it false before requesting an order. setPrice, the order and payment failure callbacks, the
     * transfer branch, and setMess and setWxMess set it back to true.
     */
    private boolean isContinuityClick = false;//去支付,是否可以连续点击
    private String servicePhone = "";//客服电话
    private String workTime = "";//工作时间
    /**
     * Holds the extra as passed in and is never reassigned. The coupon fetch compares the current
     * PayType with it to decide whether to keep the coupon that came from the coupon list.
     */
    private String VIP_CLASS = "";//vip类型 从优惠卷列表传过来的   可能会没有  有的话 以优惠卷列表传的值为准  如果没有 以选中的会员类型设置的优惠卷为准
    /**
     * Starts true. Any manual tier tap sets it false for the rest of the activity's life, and from
     * then on every coupon fetch replaces the coupon with the first one returned.
     */
    private boolean isClickOtherType = true;//是否点击了其他的会员类型  这样得依赖我的优惠卷返回的优惠卷内容
    /**
     * Computed once in initView from saved values. The pay tap submits only when both this and
     * isClickForOrder are true.
     */
    private boolean isClickForVip = true;//是否能点击
    private boolean isClickForOrder = true;//是否能点击
    /**
     * Static reference assigned in onCreate. setMess passes it to PayTask as the activity on its
     * background thread.
     */
    public static GoToPayActivity instance = null;//本界面给其他界面使用
    /**
     * One shared loading dialog, created lazily by showProcess. Callbacks dismiss it only when it
     * exists and is showing.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to_pay);
        //设置状态栏颜色
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        BIZ_TYPE_Util.bizTypeK("浏览开通会员页面");
        // Must be set before any Alipay payment, because setMess reads it from the payment thread.
        instance = this;
        //读取上个界面传过来的优惠卷数据
        VIP_CLASS = getIntent().getStringExtra("VIP_CLASS");
        usedCardId = getIntent().getStringExtra("CARDID");
        usedCardPrice = getIntent().getStringExtra("DISCOUNT");
        COUPON_TYPE_NAME = getIntent().getStringExtra("COUPON_TYPE_NAME");
        LogUtils.e("从卡券传过来的数据===VIP_CLASS==" + VIP_CLASS+"=====usedCardId===="+usedCardId+"=====usedCardPrice===="+usedCardPrice+"=====COUPON_TYPE_NAME==="+COUPON_TYPE_NAME);
        // initView must run first: the tier helpers use the views it finds, and setExplain needs
        // zhuVipPhone.
        initView();
        if (!ToolUtils.isNullOrEmpty(VIP_CLASS)) {
            // VIP_CLASS must be an integer string here, because Integer.parseInt throws
            // NumberFormatException otherwise. Each tier helper also starts the coupon fetch, so
            // the else branch covers only the case with no incoming tier, where PayType keeps its
            // default of 1.
            PayType = Integer.parseInt(VIP_CLASS);
            if (1 == PayType) {
                setVIPBackgrround();
            } else if (2 == PayType) {
                setVipBusinessBackgrround();
            } else if (3 == PayType) {
                setSvipBackgrround();
            }
        } else {
            //获取我的优惠卷最近的一条优惠卷
            httpGetUsedCardData();
        }
        //请求接口   获取转账信息相关
        httpGetZhuanZhangData();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // Sizes the spacer view to the status bar height, because the status bar is made
        // translucent and the content would otherwise sit under it.
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.open_vip));
        ((RelativeLayout) findViewById(R.id.ll_head_title)).setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rlVipChoose = (RelativeLayout) findViewById(R.id.rl_vip_choose);//pg会员
        rlVipChoose.setOnClickListener(this);
        rlVipBusinessChoose = (RelativeLayout) findViewById(R.id.rl_vip_business_choose);//vip商务会员
        rlVipBusinessChoose.setOnClickListener(this);
        rlSvipChoose = (RelativeLayout) findViewById(R.id.rl_svip_choose);//超级SVIP
        rlSvipChoose.setOnClickListener(this);
        llOpenVipNumber = (LinearLayout) findViewById(R.id.ll_open_vip_number);//开通的会员账号的数量   整个容器
        llChoosePayType = (LinearLayout) findViewById(R.id.ll_choose_pay_type);//选择支付方式   整个容器
        llOfflineTransfer = (LinearLayout) findViewById(R.id.ll_offline_transfer);
        rlOfflineTransferExplain = (RelativeLayout) findViewById(R.id.rl_offline_transfer_explain);
        rlOfflineTransferExplain.setOnClickListener(this);
        tvNotes = (TextView) findViewById(R.id.tv_notes);//vip商务会员和超级svip显示注意事项
        rlPayReduce = (RelativeLayout) findViewById(R.id.rl_pay_reduce);//支付开通时间
        rlPayAdd = (RelativeLayout) findViewById(R.id.rl_pay_add);//支付开通时间
        tvPayVipYearShow = (TextView) findViewById(R.id.tv_pay_vip_year_show);//显示选择的开通多少年
        imPayReduce = (ImageView) findViewById(R.id.im_pay_reduce);
        imPayAdd = (ImageView) findViewById(R.id.im_pay_add);
        imPayReduce.setOnClickListener(this);
        imPayAdd.setOnClickListener(this);
        rlPayReduce.setOnClickListener(this);
        rlPayAdd.setOnClickListener(this);
        rlOpenVipNumberReduce = (RelativeLayout) findViewById(R.id.rl_open_vip_number_reduce);//开通的会员账号的数量
        imOpenVipNumberReduce = (ImageView) findViewById(R.id.im_open_vip_number_reduce);
        tvOpenVipNumberShow = (TextView) findViewById(R.id.tv_open_vip_number_show);//显示选择的开通会员账号的数量
        rlOpenVipNumberAdd = (RelativeLayout) findViewById(R.id.rl_open_vip_number_add);
        imOpenVipNumberAdd = (ImageView) findViewById(R.id.im_open_vip_number_add);
        imOpenVipNumberReduce.setOnClickListener(this);
        imOpenVipNumberAdd.setOnClickListener(this);
        rlOpenVipNumberReduce.setOnClickListener(this);
        rlOpenVipNumberAdd.setOnClickListener(this);
        rlAliPay = (RelativeLayout) findViewById(R.id.rl_ali_pay);//支付宝支付
        rlWxPay = (RelativeLayout) findViewById(R.id.rl_wx_pay);//微信支付
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        tvUseCardNumber = (TextView) findViewById(R.id.tv_use_card_number);//使用优惠卷

        rlUseCardNumber = (RelativeLayout) findViewById(R.id.rl_use_card_number);//使用优惠卷
        tvUseCardNumber.setOnClickListener(this);
        rlUseCardNumber.setOnClickListener(this);
        tvUseCardName = (TextView) findViewById(R.id.tv_use_card_name);//优惠卷分类
        tvZhuOpenVipZhanghao = (TextView) findViewById(R.id.tv_zhu_open_vip_zhanghao);//vip商务会员和超级svip显示超级会员账号
        rlGotoPay = (LinearLayout) findViewById(R.id.rl_goto_pay);
        findViewById(R.id.rl_invitation_code).setOnClickListener(this);//去邀请码界面
        rlGotoPay.setOnClickListener(this);//去支付界面
        findViewById(R.id.ll_vip_xieye).setOnClickListener(this);//会员协议界面
        tvGoToPay = (TextView) findViewById(R.id.tv_go_to_pay);
        tvGoToPay.setOnClickListener(this);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // setFlags replaces every flag, so only this second call counts: anti-aliased
        // strike-through. The struck text shows the pre-coupon total whenever a coupon applies.
        tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线,抗锯齿
        // Built from the saved user name through StringUtil.changPhoneNumber. It appears in the
        // header and inside the notes, and setExplain's fixed span offsets depend on its length.
        zhuVipPhone = StringUtil.changPhoneNumber(SPUtils.getInstance().getString("user_name"));
        tvZhuOpenVipZhanghao.setText(zhuVipPhone + ")");
        // Builds the first notes text from the resource phone and working time.
        // httpGetZhuanZhangData replaces it via setExplain(1) when it finishes.
        setExplain(0, tvNotes);
        servicePhone = getResources().getString(R.string.open_vip_transfer_payment_explain_4);
        workTime = getResources().getString(R.string.open_vip_transfer_payment_explain_6);
        String IS_EXPERIENCE_VIP = SPUtils.getInstance().getString("VIP_MODE");
        LogUtils.e("获取的本地信息===IS_EXPERIENCE_VIP======="+IS_EXPERIENCE_VIP);
        String isVip = SPUtils.getInstance().getString("isVip");
        // Purchase is allowed when VIP_MODE is "3", or otherwise when isVip is empty or "0". Any
        // other isVip value makes the pay tap show the repeat-purchase toast.
        if ("3".equals(IS_EXPERIENCE_VIP)) {//是在线体验会员  能点击
            isClickForVip = true;
        } else {
            if (!ToolUtils.isNullOrEmpty(isVip) && !"0".equals(isVip)) {//如果是0  表示非会员  可以购买
                isClickForVip = false;
            } else {
                isClickForVip = true;
            }
        }
        //初始化是否为邀请码购买
        String ORDER_STATUS_NAME = SPUtils.getInstance().getString("ORDER_STATUS_NAME");
        // Any non-empty saved ORDER_STATUS_NAME blocks the pay button in the same way.
        if (ToolUtils.isNullOrEmpty(ORDER_STATUS_NAME)) {//是能邀请码购买
            isClickForOrder = true;
        } else {
            isClickForOrder = false;
        }
        // The dialog opened here is closed by the coupon fetch callbacks. The service-info fetch
        // never touches it.
        showProcess();
    }


    public void showProcess() {
        // Reuses the one dialog if it already exists. The dialog cannot be closed by back or by
        // outside taps, so only code dismisses it.
        if (pd != null) {
            pd.show();
        } else {
            pd = new ProgressDialog(this, 3);
            pd.setMessage("正在查询，请稍候......");
            pd.setCancelable(false);//点击进度条周围的灰色区域，能否关闭该对话框
            pd.setCanceledOnTouchOutside(false);//点击对话框外的灰色区域，能否关闭该对话框
            pd.show();
        }
    }


    /**
     * @param type 0:最下面注意事项  1：修改数量和选择VIP类型
     */
    private void setExplain(int type, TextView textView) {
        // Both types concatenate the same pieces: explain_1, zhuVipPhone, explain_2, VipNumberShow
        // - 1, explain_3, the service phone, explain_5 and the working time. For example,
        // VipNumberShow 1 prints 0. Type 0 also reloads the default phone and working time from
        // resources.
        if (type == 0) {//底部注意事项
            servicePhone = getResources().getString(R.string.open_vip_transfer_payment_explain_4);
            workTime = getResources().getString(R.string.open_vip_transfer_payment_explain_6);
            String explainContent = getResources().getString(R.string.open_vip_transfer_payment_explain_1)
                    + zhuVipPhone
                    + getResources().getString(R.string.open_vip_transfer_payment_explain_2)
                    + (VipNumberShow - 1)//实际开通的数量
                    + getResources().getString(R.string.open_vip_transfer_payment_explain_3)
                    + servicePhone
                    + getResources().getString(R.string.open_vip_transfer_payment_explain_5)
                    + workTime;
            // The span offsets are hard-coded and assume fixed lengths for the resource strings,
            // for zhuVipPhone and for a one-digit count. If any of these gets shorter, setSpan
            // throws IndexOutOfBoundsException once an end passes the string length; if any gets
            // longer, the colors shift onto other characters.
            SpannableString spannableString = new SpannableString(explainContent);
            //按说明文字中的固定位置设置颜色
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red), 2, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red), 20, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_blue), 59, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), 74, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {//点击按钮的注意事项和实际要购买的数量
            // The blue span starts at the fixed offset 59 and ends one past 59 plus the current
            // phone length, so a fetched phone of any length is covered. For example, a
            // 12-character phone gives Count 71, blue over 59..72 and grey from 72 to the end.
            int Count = 59 + servicePhone.length();
            // Because VipNumberShow - 1 is printed, values from 11 up give two digits (11 prints
            // 10), and this branch widens the red span from 20..21 to 20..22. The blue span still
            // starts at 59 in both branches.
            if (VipNumberShow >= 11) {
                String explainContent = getResources().getString(R.string.open_vip_transfer_payment_explain_1)
                        + zhuVipPhone
                        + getResources().getString(R.string.open_vip_transfer_payment_explain_2)
                        + (VipNumberShow - 1)//实际开通的数量
                        + getResources().getString(R.string.open_vip_transfer_payment_explain_3)
                        + servicePhone
                        + getResources().getString(R.string.open_vip_transfer_payment_explain_5)
                        + workTime;
                SpannableString spannableString = new SpannableString(explainContent);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red), 2, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //数量是两位数的时候   多出一个字符
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red), 20, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_blue), 59, Count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), Count + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                String explainContent = getResources().getString(R.string.open_vip_transfer_payment_explain_1)
                        + zhuVipPhone
                        + getResources().getString(R.string.open_vip_transfer_payment_explain_2)
                        + (VipNumberShow - 1)//实际开通的数量
                        + getResources().getString(R.string.open_vip_transfer_payment_explain_3)
                        + servicePhone
                        + getResources().getString(R.string.open_vip_transfer_payment_explain_5)
                        + workTime;
                SpannableString spannableString = new SpannableString(explainContent);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red), 2, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red), 20, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_blue), 59, Count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), Count + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }


    /**
     * 获取最新的一张优惠卷数据
     */
    public void httpGetUsedCardData() {
        // Fetches coupons usable for the current PayType, chooses one, and then recomputes the
        // price through setPrice.
        HashMap<String, String> params = new HashMap<>();
        // 添加入参
        params.put("entity", "{\"DISCOUNT_EXPLAIN\":\"1\",\"COUPON_STATUS\":\"0\",\"VIP_CLASS\":\"" + PayType + "\"," + "\"__QUERY\":" + "\"DISCOUNT_EXPLAIN@M.DISCOUNT_EXPLAIN|string|=," + "COUPON_STATUS@M.COUPON_STATUS|string|=,VIP_CLASS@M.VIP_CLASS|string|=\"}");
        // The server sorts by COUPON_STATUS and then DISCOUNT descending. get(0) below is the head
        // of that order and serves as the default coupon.
        params.put("paging", "{\"SortExpression\": \"COUPON_STATUS,DISCOUNT DESC\"}");
        LogUtils.e("我的卡券传参==" + JsonParseUtil.getInstance().toJson(params));
        FtzAsynTask asynTask = new FtzAsynTask(params, "https://www.app.example/AppGateway/V106/s/AppApi/api/VipTryCoupon/VipTryCouponSearch");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // Dismisses before checking the result, so the loading dialog closes even when the
                // response carries no data.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                    Gson gson = new Gson();
                    List<MyCardCouponBean> retList = gson.fromJson(httpResult.getResult(), new TypeToken<List<MyCardCouponBean>>() {
                    }.getType());
                    if (null != retList && retList.size() > 0) {
                        // Rules when the list is non-empty. With no incoming VIP_CLASS, the first
                        // coupon is taken. An incoming VIP_CLASS equal to PayType keeps the passed
                        // coupon, and a different tier takes the first. After any manual tier tap
                        // the first coupon wins regardless. Example: the screen opens with
                        // VIP_CLASS "2" and a coupon, and the user taps tier 1 and then tier 2.
                        // isClickOtherType is now false, so the passed coupon is replaced by
                        // get(0).
                        if (ToolUtils.isNullOrEmpty(VIP_CLASS)) {//为空  设置默认值为最近的优惠卷
                            usedCardId = retList.get(0).getID();
                            usedCardPrice = retList.get(0).getDISCOUNT();
                            COUPON_TYPE_NAME = retList.get(0).getCOUPON_TYPE_NAME();
                            // The label shows the list size; three coupons, for example, give
                            // "3张可用优惠券".
                            userCardNumber = retList.size() + "张可用优惠券";
                        } else {//有的话   这时点击了会员类型 此时优惠卷数据会清空重新赋值
                            if ((PayType+"").equals(VIP_CLASS)) {//此时一样    从优惠卷列表传过来的优惠卷
                            } else {//选择优惠卷优惠卷类型会匹配  所以
                                usedCardId = retList.get(0).getID();
                                usedCardPrice = retList.get(0).getDISCOUNT();
                                COUPON_TYPE_NAME = retList.get(0).getCOUPON_TYPE_NAME();
                            }
                            userCardNumber = retList.size() + "张可用优惠券";
                            //手动点击了会员类型   使用最近的一张优惠券
                            if (!isClickOtherType) {
                                usedCardId = retList.get(0).getID();
                                usedCardPrice = retList.get(0).getDISCOUNT();
                                COUPON_TYPE_NAME = retList.get(0).getCOUPON_TYPE_NAME();
                            }
                        }
                    } else {
                        //为空的时候
                        usedCardId = "";
                        usedCardPrice = "";
                        COUPON_TYPE_NAME = "";
                        userCardNumber = getResources().getString(R.string.no_have_pay_to_choose_kaquan);
                    }
                    LogUtils.e("从卡券传过来的数据==后端获取的数据=userCardNumber==" + userCardNumber+"=====VIP_CLASS===="+VIP_CLASS+"=====usedCardId===="+usedCardId+"=====usedCardPrice===="+usedCardPrice+"=====COUPON_TYPE_NAME==="+COUPON_TYPE_NAME+"=====PayType==="+PayType);
                    // setPrice is what opens the pay gate, so a successful response is needed
                    // before the first purchase can go through.
                    setPrice();
                }
            }

            @Override
            public void failure(String msg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On failure the coupon is cleared but setPrice is not called, so the price, the
                // labels and the pay gate stay as they were.
                usedCardId = "";
                usedCardPrice = "";
                COUPON_TYPE_NAME = "";
                userCardNumber = getResources().getString(R.string.no_have_pay_to_choose_kaquan);
                ToastUtil.getInstance().showToast(msg);
            }
        });
        asynTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 on both sides pairs with the startActivityForResult in the coupon case of
        // onClick. Missing extras become "", so setPrice treats the coupon as absent rather than
        // parsing null.
        if (requestCode == 11 && resultCode == 11 && data != null) {
            usedCardId = data.getStringExtra("CARDID") == null ? "" : data.getStringExtra("CARDID");
            usedCardPrice = data.getStringExtra("DISCOUNT") == null ? "" : data.getStringExtra("DISCOUNT");
            COUPON_TYPE_NAME = data.getStringExtra("COUPON_TYPE_NAME") == null ? "" : data.getStringExtra("COUPON_TYPE_NAME");
            if (!ToolUtils.isNullOrEmpty(usedCardPrice) && !ToolUtils.isNullOrEmpty(COUPON_TYPE_NAME)) {
                tvUseCardName.setText(usedCardPrice + "元" + COUPON_TYPE_NAME);
            } else {
                tvUseCardName.setText("");
                tvUseCardName.setHint("暂无选中卡券");
            }
            // Recomputes both totals with the newly chosen coupon and reopens the pay gate.
            setPrice();
        }
    }

    @Override
    public void onClick(View view) {
        // One Intent shared by the navigation cases; each case sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.rl_pay_reduce://减少时间
            case R.id.im_pay_reduce:
                // At the lower bound of 1 year only the icons change and a toast shows; the price
                // is not recomputed.
                if (yearShow <= 1) {
                    ToastUtils.showShort("已经到了最低年限了");
                    imPayReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce_no));
                    imPayAdd.setImageDrawable(getResources().getDrawable(R.drawable.pay_add));
                } else {//大于一年
                    imPayReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce));
                    yearShow--;
                    // yearShow never exceeds 3, so this check always holds after a step down, and
                    // the plus icon is restored on every decrement.
                    if (yearShow <= 3) {//小于三年的时候恢复加号图片原样
                        imPayAdd.setImageDrawable(getResources().getDrawable(R.drawable.pay_add));
                    }
                    if (yearShow == 1) {//到达最低的时候减号图片暗色
                        imPayReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce_no));
                    }
                    tvPayVipYearShow.setText(yearShow + "年");
                    setPrice();
                }
                break;
            case R.id.rl_pay_add://增加时间
            case R.id.im_pay_add:
                // Upper bound of 3 years. Reaching 3 dims the plus icon, and both the price and
                // the label are refreshed on each step up.
                if (yearShow >= 3) {
                    ToastUtils.showShort("已经到了最大年限了");
                    imPayAdd.setImageDrawable(getResources().getDrawable(R.drawable.pay_add_no));
                    imPayReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce));
                } else {
                    yearShow++;
                    imPayAdd.setImageDrawable(getResources().getDrawable(R.drawable.pay_add));
                    imPayReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce));
                    if (yearShow == 3) {//到达最大年限  变成暗色
                        imPayAdd.setImageDrawable(getResources().getDrawable(R.drawable.pay_add_no));
                    }
                    setPrice();
                    tvPayVipYearShow.setText(yearShow + "年");
                }

                break;
            case R.id.rl_open_vip_number_reduce://减少VIP账号的数量
            case R.id.im_open_vip_number_reduce:
                // Lower bound of 1 account; at the bound only the icons change.
                if (VipNumberShow <= 1) {
                    ToastUtils.showShort("已经到了开通会员账号最低数量了");
                    imOpenVipNumberReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce_no));
                    imOpenVipNumberAdd.setImageDrawable(getResources().getDrawable(R.drawable.pay_add));
                } else {
                    imOpenVipNumberReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce));
                    VipNumberShow--;
                    if (VipNumberShow == 1) {
                        imOpenVipNumberReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce_no));
                    }
                    // The notes are rebuilt before the price so the printed count (VipNumberShow -
                    // 1) follows the new value.
                    setExplain(1, tvNotes);
                    setPrice();

                    tvOpenVipNumberShow.setText(VipNumberShow + "个");
                }
                break;
            case R.id.rl_open_vip_number_add://增加VIP账号的数量
            case R.id.im_open_vip_number_add:
                // No upper bound here. Each tap rebuilds the notes, whose red span widens once
                // VipNumberShow reaches 11.
                VipNumberShow++;
                imOpenVipNumberAdd.setImageDrawable(getResources().getDrawable(R.drawable.pay_add));
                imOpenVipNumberReduce.setImageDrawable(getResources().getDrawable(R.drawable.pay_reduce));
                tvOpenVipNumberShow.setText(VipNumberShow + "个");
                setExplain(1, tvNotes);
                setPrice();
                break;
            case R.id.rl_offline_transfer_explain:
                // Dials the current servicePhone, which is either the fetched value or the
                // resource default.
                toCallPhone();
                break;
            case R.id.rl_vip_choose://PG会员
                // Marks a manual tier choice, so this and every later coupon fetch take the first
                // returned coupon instead of the one passed in.
                isClickOtherType = false;//标记手动点击了会员类型
                setVIPBackgrround();
                break;
            case R.id.rl_vip_business_choose://VIP商务会员
                isClickOtherType = false;//标记手动点击了会员类型
                setVipBusinessBackgrround();

                break;
            case R.id.rl_svip_choose://超级SVIP
                isClickOtherType = false;//标记手动点击了会员类型
                setSvipBackgrround();

                break;
            case R.id.rl_invitation_code:
                intent.setClass(this, InvitationCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_vip_xieye:
                intent.setClass(this, LoginXieYiActivity.class);
                intent.putExtra("url", "https://www.app.example/h5/#/vipAgreement");
                startActivity(intent);
                break;
            case R.id.rl_goto_pay:
            case R.id.tv_go_to_pay:
                // Both purchase flags must allow it, and the gate must be open. The gate is closed
                // before the request, so a second tap during the request shows the wait toast
                // instead of creating a second order.
                if (isClickForVip && isClickForOrder) {//不是VIP会员  也不是邀请码购买的才行
                    if (isContinuityClick) {
                        isContinuityClick = !isContinuityClick;
                        getVipOrderNo();
                    } else {
                        ToastUtils.showShort("请稍等,正在加载数据");
                    }
                } else {
                    ToastUtils.showShort("不可以重复购买会员");
                }
                break;
            case R.id.rl_ali_pay://选择支付宝支付  1
                // Visible only for tier 1. The selected row gets the red background and the other
                // row the neutral one; the price is unaffected.
                AliOrWxPay = 1;
                rlAliPay.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
                rlWxPay.setBackground(getResources().getDrawable(R.drawable.shape_pay_add_year_bg));
                break;
            case R.id.rl_wx_pay://选择微信支付  2
                AliOrWxPay = 2;
                rlAliPay.setBackground(getResources().getDrawable(R.drawable.shape_pay_add_year_bg));
                rlWxPay.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
                break;
            case R.id.rl_use_card_number://使用优惠卷
            case R.id.tv_use_card_number:
                // Passes the current coupon and tier so the list can mark and filter them. The
                // choice comes back through onActivityResult with code 11.
                intent.setClass(this, CanUsedCardActivity.class);
                intent.putExtra("CARDID", usedCardId);
                intent.putExtra("PayType", PayType);
                startActivityForResult(intent,11);
                break;
        }
    }

    /**
     * 设置金额
     */
    private void setPrice() {
        // The price resources must be numeric strings. Tier 1 multiplies by years only; tiers 2
        // and 3 also multiply by account count. Example: if vip_price_22 held "399", 2 years and 3
        // accounts give 399 × 2 × 3 = 2394, and a "100" coupon leaves 2294 due.
        String pgVipPrices = getResources().getString(R.string.vip_price_11);
        if (PayType == 1) {
            pgVipPrices = getResources().getString(R.string.vip_price_11);
            bigDecimal = new BigDecimal(pgVipPrices).multiply(new BigDecimal(yearShow));
        } else if (PayType == 2) {
            pgVipPrices = getResources().getString(R.string.vip_price_22);
            bigDecimal = new BigDecimal(pgVipPrices).multiply(new BigDecimal(yearShow)).multiply(new BigDecimal(VipNumberShow));
        } else if (PayType == 3) {
            pgVipPrices = getResources().getString(R.string.vip_price_33);
            bigDecimal = new BigDecimal(pgVipPrices).multiply(new BigDecimal(yearShow)).multiply(new BigDecimal(VipNumberShow));
        }
        //没有使用优惠卷   usedCardPrice
        if (ToolUtils.isNullOrEmpty(usedCardPrice)) {
            tvOriginalPrice.setVisibility(View.GONE);//隐藏原价
            nowPriceDigDecimal = bigDecimal;
            // Each setGravity call replaces the previous one, so CENTER is what remains here. In
            // the coupon branch CENTER_VERTICAL is what remains.
            tvGoToPay.setGravity(Gravity.CENTER_VERTICAL);
            tvGoToPay.setGravity(Gravity.CENTER_HORIZONTAL);
            tvGoToPay.setGravity(Gravity.CENTER);
        } else {
            tvOriginalPrice.setVisibility(View.VISIBLE);//显示原价
            tvGoToPay.setGravity(Gravity.CENTER_HORIZONTAL);
            tvGoToPay.setGravity(Gravity.LEFT);
            tvGoToPay.setGravity(Gravity.CENTER_VERTICAL);

            // The coupon value is subtracted from the total as-is, with no bound checked here.
            nowPriceDigDecimal = bigDecimal.subtract(new BigDecimal(usedCardPrice));
        }
        // Set in both branches, so the struck text is current whenever a coupon later makes it
        // visible.
        tvOriginalPrice.setText(getResources().getString(R.string.go_to_vip_original_price) + bigDecimal + "元");
        setTextShow(tvGoToPay, nowPriceDigDecimal);
        if (!ToolUtils.isNullOrEmpty(usedCardPrice) && !ToolUtils.isNullOrEmpty(COUPON_TYPE_NAME)) {
            tvUseCardName.setText(usedCardPrice + "元" + COUPON_TYPE_NAME);
        } else {
            tvUseCardName.setText("");
            tvUseCardName.setHint("暂无选中卡券");
        }
        tvUseCardNumber.setVisibility(View.VISIBLE);
        tvUseCardNumber.setText(userCardNumber);
        // setPrice is where the pay button becomes usable again, whether it runs after a coupon
        // fetch, a coupon choice or a quantity change.
        isContinuityClick = true;
        rlGotoPay.setBackground(getResources().getDrawable(R.drawable.pay_button_bg));
        rlGotoPay.setEnabled(true);
    }

    /**
     * 设置跳转购买的金额样式
     *
     * @param textView
     * @param bigDecimal
     */
    private void setTextShow(TextView textView, BigDecimal bigDecimal) {
        // length counts every character of bigDecimal.toString(), including a decimal point or
        // minus sign. The styling assumes the go_to_vip prefix is three characters long. For
        // example, "2294" has length 4, so red covers 3..7 and brown covers the rest. Amounts
        // longer than 8 characters fall back to unstyled text.
        int length = bigDecimal.toString().length();
        String text = getResources().getString(R.string.go_to_vip) + bigDecimal + "元";
        LogUtils.e("要付钱的字数长度===" + length+"===钱的金额===="+bigDecimal+"===text===="+text);
        if (length == 1) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (length == 2) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (length == 3) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (length == 4) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (length == 5) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 8, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (length == 6) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 9, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (length == 7) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 10, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (length == 8) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_red), 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_pay_number_brown), 11, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(text);
        }
    }

    /**
     * PG会员
     */
    private void setVIPBackgrround() {
        // Tier 1 shows the payment chooser, hides the account-count and transfer sections, and
        // resets payment to Alipay. It then refetches tier 1 coupons, which ends in setPrice.
        rlVipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
        rlVipBusinessChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
        rlSvipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
        llOpenVipNumber.setVisibility(View.GONE);
        llChoosePayType.setVisibility(View.VISIBLE);
        llOfflineTransfer.setVisibility(View.GONE);
        rlOfflineTransferExplain.setVisibility(View.GONE);
        PayType = 1;
        AliOrWxPay = 1;//银行转账只用于企业VIP和SVIP，回到PG会员时恢复为支付宝
        rlAliPay.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
        rlWxPay.setBackground(getResources().getDrawable(R.drawable.shape_pay_add_year_bg));
        httpGetUsedCardData();
    }

    /**
     * 获取订单号
     */
    private void getVipOrderNo() {
        // The capacities are only initial sizes. params holds the order fields, and map wraps them
        // as a JSON string under "entity".
        HashMap<String, String> map = new HashMap<>(2);
        HashMap<String, String> params = new HashMap<>(1);
        //构建数据
        params.put("User_mobile", SPUtils.getInstance().getString("user_name"));
        params.put("Vip_class", PayType + "");
        // Online payment orders send 0 accounts, and transfer orders (mode 4) send the chosen
        // count.
        if (AliOrWxPay == 1 || AliOrWxPay == 2) {
            params.put("Account_number", "0");
        } else {
            params.put("Account_number", VipNumberShow + "");
        }
        params.put("OPEN_YEARS", yearShow + "");
        params.put("Pay_mode", AliOrWxPay + "");
        // Both amounts are the values setPrice last computed. Every control that changes them
        // calls setPrice, so they match what the screen shows.
        params.put("Order_amount", bigDecimal.toString() + "");
        params.put("Pay_amount", nowPriceDigDecimal.toString() + "");
        params.put("Coupon_ID", usedCardId);
        params.put("Invitation_code", "");
        map.put("entity", JsonParseUtil.getInstance().toJson(params));

        LogUtils.e(" 订单提交传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask asynTask = new FtzAsynTask(map, "https://www.app.example/AppGateway/V106/s/AppApi/api/VipOrder/VipOrderAdd");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // The response bean supplies the third-party number, the amount due and the order
                // number used by the tier 1 payment requests, and it is forwarded whole to the
                // transfer screen.
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    Gson gson = new Gson();
                    EciAliPayBean eciAliPayBean = gson.fromJson(httpResult.getResult(), new TypeToken<EciAliPayBean>() {
                    }.getType());
                    Intent intent = new Intent();
                    // Tier 1 continues with a second request, to Alipay or WeChat according to
                    // AliOrWxPay. Tiers 2 and 3 open TransferPaymentActivity, and putExtra
                    // requires the bean to be Serializable or Parcelable.
                    if (PayType == 1) {//PG会员
                        if (AliOrWxPay == 1) {
                            //去支付宝支付
                            goPayAliVip(eciAliPayBean.getTHIRD_PARTY_NO(), eciAliPayBean.getPAY_AMOUNT(), eciAliPayBean.getORDER_NO());
                        } else {
                            //去微信支付
                            goPayByWxVip(eciAliPayBean.getTHIRD_PARTY_NO(), eciAliPayBean.getPAY_AMOUNT(), eciAliPayBean.getORDER_NO());
                        }
                    } else if (PayType == 2) {//vip商务会员
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        // Reopens the gate so the user can return from the transfer screen and
                        // submit again.
                        isContinuityClick = true;
                        //转账提交成功   跳转界面
                        intent.setClass(GoToPayActivity.this, TransferPaymentActivity.class);
                        intent.putExtra("EciAliPayBean", eciAliPayBean);
                        startActivity(intent);
                    } else if (PayType == 3) {//超级SVIP
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        isContinuityClick = true;
                        //转账提交成功   跳转界面
                        intent.setClass(GoToPayActivity.this, TransferPaymentActivity.class);
                        intent.putExtra("EciAliPayBean", eciAliPayBean);
                        startActivity(intent);
                    }
                } else {
                    // A non-success result takes the same path as a network failure and shows the
                    // server's message.
                    failure(httpResult.getMsg());
                }
            }

            @Override
            public void failure(String msg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                isContinuityClick = true;
                ToastUtil.getInstance().showToast(msg);
            }
        });
        asynTask.execute();
    }

    /**
     * 去支付宝支付
     */
    private void goPayAliVip(String THIRD_PARTY_NO, String PAY_AMOUNT, String ORDER_NO) {
        // Exchanges the created order for the Alipay order string that setMess hands to the SDK.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("THIRD_PARTY_NO", THIRD_PARTY_NO);
        map.put("PAY_AMOUNT", PAY_AMOUNT);
        map.put("ORDER_NO", ORDER_NO);
        LogUtils.e(" 订单提交传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask asynTask = new FtzAsynTask(map, "https://www.app.example/AppGateway/V106/s/AppApi/api/VipAppPay/PayByAli");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    //调用支付宝支付
                    setMess(httpResult.getResult());
                }
            }

            @Override
            public void failure(String msg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                isContinuityClick = true;
                ToastUtil.getInstance().showToast(msg);
            }
        });
        asynTask.execute();
    }

    /**
     * 去微信支付
     */
    private void goPayByWxVip(String THIRD_PARTY_NO, String PAY_AMOUNT, String ORDER_NO) {
        // Exchanges the created order for the payload that WxPayUtil.doPay takes.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("THIRD_PARTY_NO", THIRD_PARTY_NO);
        map.put("PAY_AMOUNT", PAY_AMOUNT);
        map.put("ORDER_NO", ORDER_NO);
        LogUtils.e(" 订单提交传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask asynTask = new FtzAsynTask(map, "https://www.app.example/AppGateway/V106/s/AppApi/api/VipAppPay/PayByWx");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("微信支付调的数据===httpResult.getResult()===" + httpResult.getResult());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    //调用微信支付
                    setWxMess(httpResult.getResult());
                }
            }

            @Override
            public void failure(String msg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                isContinuityClick = true;
                ToastUtil.getInstance().showToast(msg);
            }
        });
        asynTask.execute();
    }

    /**
     * 调用微信支付
     *
     * @param result
     */
    private void setWxMess(String result) {
        // Reopens the gate before the SDK call, so the button works again after a cancel or an
        // error.
        isContinuityClick = true;
        WxPayUtil.getInstance().doPay(result, new WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_success));
                makeNewData();
            }

            @Override
            public void onError(int i) {
                LogUtils.e("微信支付返回的数据===" + i);
                // Code 1 gets its own install or version message. Codes 2 and 3 show the generic
                // failure string, and any other code shows nothing.
                switch (i) {
                    case 1:
                        ToastUtil.getInstance().showToast("未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
                        break;
                    case 3:
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
                        break;
                    default:

                        break;

                }
            }

            @Override
            public void onCancel() {
                ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
            }
        });
    }

    /**
     * 支付成功  刷新信息
     */
    public void makeNewData() {

        // Runs on the UI thread because it finishes the activity and updates views, and the
        // callers' threads are not guaranteed to be the main one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VipMsgBean vipMsgBean = new VipMsgBean();
                vipMsgBean.setUSER_NAME(SPUtils.getInstance().getString("user_name"));
                vipMsgBean.setHEAD_IMG(SPUtils.getInstance().getString("imagUrl"));
                vipMsgBean.setNICK_NAME(SPUtils.getInstance().getString("nickName"));
                // VIP_CLASS is fixed to "1"; this path is reached only from setMess and setWxMess,
                // which only the tier 1 branch starts.
                vipMsgBean.setVIP_CLASS("1");
                vipMsgBean.setORDER_NO("");//	ORDER_NO	String(32)	订单编号
                vipMsgBean.setVIP_CLASS_NAME("VIP会员");//	VIP_CLASS_NAME	String(32)	用户类型名称
                // The end date comes from TimeUtil.getNextYearDateTime with the chosen number of
                // years.
                String vip_e_date = TimeUtil.getNextYearDateTime(yearShow);//	VIP_E_DATE	DateTime		VIP会员结束日期/体验会员结束日期
                vipMsgBean.setVIP_E_DATE(vip_e_date);
                vipMsgBean.setORDER_STATUS_CODE("");//	ORDER_STATUS_CODE	String(32)	订单状态代码
                vipMsgBean.setIS_EXPERIENCE_VIP("0");//	IS_EXPERIENCE_VIP	String	1	是否在线体验会员 1/0
                vipMsgBean.setORDER_STATUS_NAME("");//	ORDER_STATUS_NAME	String	1	订单状态名称
                // Hands the tier, the end date and the flags to VipRefreshUIUtils before reFresh
                // updates the screens that use them.
                VipRefreshUIUtils.keepDate("1", vip_e_date, "0", "");
                //设置界面信息
                VipRefreshUIUtils.reFresh();
                Intent intent = new Intent(GoToPayActivity.this, VipCenterActivitry.class);
                intent.putExtra("VipMsgBean", vipMsgBean);
                // Result code 12 carries the new VipMsgBean to the calling screen. setResult
                // delivers the intent as data, so its target class does not route it anywhere.
                setResult(12, intent);
                finish();
            }
        });
    }

    /**
     * 调用支付宝支付
     *
     * @param result
     */
    private void setMess(final String result) {
        // Reopens the pay gate before starting payment, so the button works again after the Alipay
        // flow returns.
        isContinuityClick = true;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                final String orderInfo = result;
                // payV2 blocks until the Alipay flow ends, which is why it runs on payThread. Its
                // second argument asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(GoToPayActivity.instance);
                Map<String, String> map = alipay.payV2(orderInfo,
                        true);
                PayResult payResult1 = new PayResult(map);
                LogUtils.e(" 支付宝返回信息======" + payResult1.toString());
                // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                final String resultStatus = payResult1.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.i("RequestAliPay", "result status: " + resultStatus);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only resultStatus "9000" counts as success. Every other status, or a
                        // null one, shows the failure toast and leaves the screen open.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_success));
                            makeNewData();
                        } else {
                            ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
                        }
                    }
                });
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * vip商务会员
     */
    private void setVipBusinessBackgrround() {
        // Tiers 2 and 3 share this layout: the account-count and transfer sections are shown, and
        // the payment chooser is hidden because payment mode 4 is used.
        rlVipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
        rlVipBusinessChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
        rlSvipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
        llChoosePayType.setVisibility(View.GONE);
        llOpenVipNumber.setVisibility(View.VISIBLE);
        llOfflineTransfer.setVisibility(View.VISIBLE);
        rlOfflineTransferExplain.setVisibility(View.VISIBLE);
        PayType = 2;
        AliOrWxPay = 4;
        httpGetUsedCardData();
    }

    /**
     * 超级SVIP
     */
    private void setSvipBackgrround() {
        // Same layout as tier 2, but PayType 3 makes setPrice read vip_price_33.
        rlVipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
        rlVipBusinessChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
        rlSvipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
        llChoosePayType.setVisibility(View.GONE);
        llOpenVipNumber.setVisibility(View.VISIBLE);
        llOfflineTransfer.setVisibility(View.VISIBLE);
        rlOfflineTransferExplain.setVisibility(View.VISIBLE);
        PayType = 3;
        AliOrWxPay = 4;
        httpGetUsedCardData();
    }

    /**
     * 获取转账信息相关
     */
    private void httpGetZhuanZhangData() {
        // Sends empty parameters and uses the first returned record for the service phone and
        // working time.
        HashMap<String, String> map = new HashMap<>(2);
        LogUtils.e(" 查询传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask asynTask = new FtzAsynTask(map, "https://www.app.example/AppGateway/V106/s/AppApi/api/VipPaymentInfomation/VipPaymentInfomationSearch");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    List<CustomerServiceBean> list = jsonToList(httpResult.getResult());
                    if (list.size() > 0) {
                        servicePhone = list.get(0).getSERVICE_TEL();
                        workTime = list.get(0).getSERVICE_WORKING_TIME();
                    } else {
                        // An empty list falls back to the resource defaults, the same values as on
                        // failure.
                        servicePhone = getResources().getString(R.string.open_vip_transfer_payment_explain_4);
                        workTime = getResources().getString(R.string.open_vip_transfer_payment_explain_6);
                    }
                    // Type 1 is used so the blue span end follows the fetched phone's length.
                    setExplain(1, tvNotes);
                }
            }

            @Override
            public void failure(String msg) {
                servicePhone = getResources().getString(R.string.open_vip_transfer_payment_explain_4);
                workTime = getResources().getString(R.string.open_vip_transfer_payment_explain_6);
                setExplain(1, tvNotes);
                ToastUtil.getInstance().showToast(msg);
            }
        });
        asynTask.execute();
    }

    /**
     * json转List
     *
     * @param json
     * @return
     */
    private List<CustomerServiceBean> jsonToList(String json) {
        // Never returns null: a parse error is printed and an empty list is returned, which the
        // size check in the caller relies on.
        List<CustomerServiceBean> posterBeans = null;
        try {
            Gson gson = new Gson();
            posterBeans = gson.fromJson(json, new TypeToken<List<CustomerServiceBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (posterBeans == null) {
            posterBeans = new ArrayList<>();
        }
        return posterBeans;
    }

    // 拨打电话通话权限申请返回码
    private static final int PERMISSION_REQUESTCODE = 0x78;

    /**
     * 判断是否有打电话的权限
     */
    private void checkPermission() {
        // Dials at once when nothing is missing. Otherwise it asks for the missing permissions,
        // and onRequestPermissionsResult continues the flow.
        List<String> permissions = getPermissions();
        if (permissions.isEmpty()) {// 先判断有没有权限
            toCallPhone();
        } else {
            // 申请权限
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUESTCODE);
        }
    }

    /**
     * 返回没有授予的权限
     */
    private List<String> getPermissions() {
        // 运行时权限, 6.0或以上
        if (Build.VERSION.SDK_INT < 23) {
            // android 6.0 以下,无需申请,默认有权限
            return Collections.emptyList();
        }
        // Collects each of storage read and phone call that is not yet granted; below API 23 both
        // are treated as granted.
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }
        return permissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUESTCODE: {
                // Walks each entry of the result: toCallPhone runs for each granted entry, and
                // each denied entry shows the same toast whatever the rationale state.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                        toCallPhone();
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!shouldShowRequestPermissionRationale(permissions[i])) {//选择了“禁止”并且勾选了“不再提示”
                                ToastUtil.getInstance().showToast("未授权无法使用该功能");
                            } else {//选择了“禁止”
                                ToastUtil.getInstance().showToast("未授权无法使用该功能");
                            }
                        } else {
                            ToastUtil.getInstance().showToast("未授权无法使用该功能");
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 跳转打电话界面
     */
    private void toCallPhone() {
        // servicePhone passes through StringUtil.getSubContainName before dialing, and an empty
        // phone only shows a toast.
        if (!ToolUtils.isNullOrEmpty(servicePhone)) {
            String sub = StringUtil.getSubContainName(servicePhone);
            LogUtils.e(" 拨打的电话号码========" + sub);
            new PhoneUtils(this).callPhone(sub);
        } else {
            ToastUtils.showShort("您拨打的电话为空");
        }
    }


    @Override
    protected void onDestroy() {
        //释放加载进度条对话框
        if (pd != null) {
            // Clears the reference so callbacks arriving after destruction skip the dismiss, since
            // they all check pd != null first.
            pd = null;
        }
        super.onDestroy();
    }
}
