/*
 * Shows a membership purchase screen for the VIP or SVIP tier and runs the payment flow for it.
 * initView fills the user header from SPUtils, restyles the card for SVIP, and fetches a system
 * parameter for the VIP benefit text. Tapping pay goes through getVipOrderNo, then goPayAliVip or
 * goPayByWxVip, then the Alipay SDK or WxPayUtil. Payment success leads to getUserData and
 * setUserData. The field payType is shared by the click handler, setPayUi and order creation.
 * menuBean must be set from the arguments before any of these run.
 */
package com.synotor.ftz.fragment.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginXieYiActivity;
import com.synotor.ftz.activity.vip.VipQuestionActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.EciAliPayBean;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.bean.VipMsgBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员
 */

public class VipFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Labels bound once in initView; tv_pay_je is also read back as the order and pay amount when
     * an order is created.
     */
    private TextView tv_loginNo, tv_level, tv_vip, tv_vip_remark, tv_payUnit, tv_pay_je, tv_pay_time, tv_wmsj, tv_buyExplain1
            , tv_buyExplain2, tv_bug_xy;
    private TextView tvPayUnit, tvHYBB, tvPayJe, tvPayTime;
    private LinearLayout ll_payAli, ll_payWx, ll_vipBg, ll_qsz, ll_jf, ll_pay;
    private ImageView iv_userImage, im_expVip;
    /**
     * Selected payment method: "1" picks the Alipay path and "2" the Wx path; it starts as "1" so
     * Alipay is preselected.
     */
    private String payType = "1";
    /**
     * Tier being sold; its MENU_CODE "VIP" or "SVIP" picks styling, price, benefit text and the
     * Vip_class sent with the order.
     */
    private MenuBean menuBean;

    /**
     * Factory that puts the menu into the arguments under "Menu_Bean", the same key onCreate reads
     * back.
     */
    public static VipFragment instance(MenuBean menuBean) {
        VipFragment fragment = new VipFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_Bean", menuBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the tier before delegating, so menuBean is set before the base class goes on with
        // its own lifecycle work.
        menuBean = (MenuBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Binds every view first; setTextShow, initUserInfo and setPayUi all dereference these
        // fields, so the order of calls below matters.
        ll_vipBg = rootView.findViewById(R.id.ll_vipBg);
        ll_qsz = rootView.findViewById(R.id.ll_qsz);
        ll_jf = rootView.findViewById(R.id.ll_jf);
        ll_pay = rootView.findViewById(R.id.ll_pay);
        iv_userImage = rootView.findViewById(R.id.iv_userImage);
        tv_loginNo = rootView.findViewById(R.id.tv_loginNo);
        tv_level = rootView.findViewById(R.id.tv_level);
        tv_vip = rootView.findViewById(R.id.tv_vip);
        tv_vip_remark = rootView.findViewById(R.id.tv_vip_remark);
        tv_payUnit = rootView.findViewById(R.id.tv_payUnit);
        tv_pay_je = rootView.findViewById(R.id.tv_pay_je);
        tv_pay_time = rootView.findViewById(R.id.tv_pay_time);
        tvPayUnit = rootView.findViewById(R.id.tvPayUnit);
        tvPayJe = rootView.findViewById(R.id.tvPayJe);
        tvPayTime = rootView.findViewById(R.id.tvPayTime);
        tv_wmsj = rootView.findViewById(R.id.tv_wmsj);
        tv_buyExplain1 = rootView.findViewById(R.id.tv_buyExplain1);
        tv_buyExplain2 = rootView.findViewById(R.id.tv_buyExplain2);
        tv_bug_xy = rootView.findViewById(R.id.tv_bug_xy);
        ll_payAli = rootView.findViewById(R.id.ll_payAli);
        ll_payWx = rootView.findViewById(R.id.ll_payWx);
        tvHYBB = rootView.findViewById(R.id.tvHYBB);
        im_expVip = rootView.findViewById(R.id.im_expVip);
        setTextShow();

        // Shows the nickname when one is stored, else the stored user name passed through
        // StringUtil.changPhoneNumber.
        if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("nickName"))) {
            String userName = SPUtils.getInstance().getString("user_name");
            tv_loginNo.setText(StringUtil.changPhoneNumber(userName));
        } else {
            tv_loginNo.setText(SPUtils.getInstance().getString("nickName"));
        }
        initUserInfo();

        // Paints the method buttons for the initial payType "1", so Alipay shows as checked before
        // any tap.
        setPayUi();
        if (menuBean != null) {
            // A "VIP" code, any unknown code or a null menu keeps the layout's defaults. Only
            // "SVIP" swaps backgrounds, colours, texts and the 388 price.
            if (!"VIP".equals(menuBean.getMENU_CODE())) {
                if ("SVIP".equals(menuBean.getMENU_CODE())) {
                    tv_wmsj.setText("所有数据免费查询及下载");
                    ll_qsz.setVisibility(View.VISIBLE);
                    ll_jf.setVisibility(View.VISIBLE);
                    ll_vipBg.setBackgroundResource(R.drawable.svip_hy_bg);
                    ll_pay.setBackgroundResource(R.drawable.svip_pay_button);
                    tv_vip.setTextColor(Color.parseColor("#3A63A7"));
                    tv_vip_remark.setTextColor(Color.parseColor("#3A63A7"));
                    tv_payUnit.setTextColor(Color.parseColor("#324F81"));
                    tv_pay_je.setTextColor(Color.parseColor("#324F81"));
                    tv_pay_time.setTextColor(Color.parseColor("#324F81"));
                    tvPayUnit.setTextColor(Color.parseColor("#324F81"));
                    tvPayJe.setTextColor(Color.parseColor("#324F81"));
                    tvPayTime.setTextColor(Color.parseColor("#324F81"));
                    tv_vip.setText("SVIP会员");
                    tv_vip_remark.setText("海量外贸报告免费查阅下载");
                    tv_buyExplain1.setText("购买SVIP未到期购买了VIP，时间怎么计算的？");
                    tv_buyExplain2.setText("购买SVIP未到期续费，时间怎么计算的？");
                    // This price is what getVipOrderNo later sends as Order_amount and Pay_amount,
                    // because it reads tv_pay_je's text.
                    tv_pay_je.setText("388");
                    tvPayJe.setText("388");
                }
            }
        }
        rootView.findViewById(R.id.ll_q1).setOnClickListener(this);
        rootView.findViewById(R.id.ll_q2).setOnClickListener(this);
        ll_pay.setOnClickListener(this);
        ll_payAli.setOnClickListener(this);
        ll_payWx.setOnClickListener(this);

        // Starts the asynchronous parameter query; its callback only touches tvHYBB, so the rest
        // of the screen is usable before it returns.
        getBasePara();
    }

    /**
     * Builds the agreement line with a tappable, coloured, non-underlined title that opens the
     * agreement page in LoginXieYiActivity.
     */
    private void setTextShow() {
        String agree = "购买即视为同意《星河快讯会员用户协议》";
        SpannableStringBuilder spannable = new SpannableStringBuilder(agree);
        // The prefix before the bracket is 7 characters and the bracketed title is 12, so the
        // range 7 to 19 covers exactly the title, including both brackets, out of the 19-character
        // string.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#C69578")), 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan typeSpan = new ClickableSpan() {
            @SingleClick
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, LoginXieYiActivity.class);
                intent.putExtra("url", "https://www.app-portal.example/agreement/#/vipAgreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Leaves the default link colour alone here, so the ForegroundColorSpan colour
                // shows; only the underline is removed.
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(typeSpan, 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the title would not react.
        tv_bug_xy.setMovementMethod(LinkMovementMethod.getInstance());
        // Appends instead of setting, so any text already in tv_bug_xy from the layout stays in
        // front of the agreement line.
        tv_bug_xy.append(spannable);
    }

    /**
     * Sets the level label and avatar from SPUtils; it is called from initView and again on every
     * onResume so that changes saved elsewhere appear.
     */
    private void initUserInfo() {
        // Guards against a call before initView has bound the views.
        if (tv_level == null) return;
        String s = SPUtils.getInstance().getString("VIP_MODE");
        String vipType = SPUtils.getInstance().getString("isVip");
        // "isVip" uses "0" or empty for regular, "1" for VIP and "3" for SVIP; any other value
        // also falls to the regular-user text.
        if (ToolUtils.isNullOrEmpty(vipType) || "0".equals(vipType)) {
            tv_level.setText("普通用户");
        } else {
            // A VIP_MODE of "3" chooses the same label as the other branch but also shows the
            // im_expVip badge. That badge is never hidden again here.
            if ("3".equals(s)) {
                if ("1".equals(vipType)) {
                    tv_level.setText("VIP会员");
                } else if ("3".equals(vipType)) {
                    tv_level.setText("SVIP会员");
                } else {
                    tv_level.setText("普通用户");
                }
                im_expVip.setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(vipType)) {
                    tv_level.setText("VIP会员");
                } else if ("3".equals(vipType)) {
                    tv_level.setText("SVIP会员");
                } else {
                    tv_level.setText("普通用户");
                }
            }
        }

        try {
            // With no stored image URL the placeholder drawable is loaded directly. A failed URL
            // load also shows it, and the avatar is cropped to a circle.
            Glide.with(activity).load(ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("imagUrl")) ? R.drawable.my_persion : SPUtils.getInstance().getString("imagUrl")).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.my_persion).into(iv_userImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads saved membership state so the header stays current after returning from other
        // screens.
        initUserInfo();
    }

    /**
     * Queries one system parameter by type and code; the REMARK of the first row becomes the
     * coupon count in the VIP benefit text.
     */
    private void getBasePara() {
        Map<String, String> map = new HashMap<>(2);
        Map<String, String> mapTwo = new HashMap<>(1);
        mapTwo.put("PARA_TYPE", "FTZC_XZQSL");
        mapTwo.put("PARA_CODE", "FTZC_XZQSL");
        // Query descriptor naming both filter fields; the server side interprets its format.
        mapTwo.put("__QUERY", "PARA_TYPE@PARA_TYPE|s|l,PARA_CODE@PARA_CODE|s|l");
        map.put("entity", JsonParseUtil.getInstance().toJson(mapTwo));
        FtzAsynTask ftzAsynTask = new FtzAsynTask(map, "https://www.app-portal.example/Gateway/V106/s/appapi/api/SysParameters/SysParametersSearch");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // Defaults to "0" so the label still shows a number when the call fails, returns
                // nothing or returns an empty array.
                String massge = "0";
                if (httpResult != null && httpResult.isSuccess() && httpResult.getResult() != null) {
                    JSONArray array = JSON.parseArray(httpResult.getResult());
                    if (array != null && array.size() > 0) {
                        JSONObject jsonObject = array.getJSONObject(0);
                        massge = jsonObject.getString("REMARK");
                    }
                }
                // Only the VIP tier shows this text; for SVIP the result is fetched but not
                // displayed.
                if ("VIP".equals(menuBean.getMENU_CODE())) {
                    tvHYBB.setText("免费查阅以及赠送" + massge + "次免费下载抵扣券");
                }
            }

            @Override
            public void failure(String massge) {
                // Reuses the success path with null so a failure shows the "0" default instead of
                // leaving the label unset.
                success(null);
            }
        });

        ftzAsynTask.execute();
    }

    /**
     * 获取订单编号
     */
    private void getVipOrderNo() {
        Map<String, String> map = new HashMap<>(2);
        Map<String, String> mapTwo = new HashMap<>(1);
        // Any code other than "VIP" is sent as class "3", the SVIP code.
        mapTwo.put("Vip_class", "VIP".equals(menuBean.getMENU_CODE()) ? "1" : "3");
        mapTwo.put("Account_number", "0");
        mapTwo.put("OPEN_YEARS", "1");
        mapTwo.put("Pay_mode", payType);
        // The amount comes from the displayed price, so an SVIP order sends "388" as set in
        // initView.
        mapTwo.put("Order_amount", tv_pay_je.getText().toString());
        mapTwo.put("Pay_amount", tv_pay_je.getText().toString());
        mapTwo.put("Coupon_ID", "");
        map.put("entity", JsonParseUtil.getInstance().toJson(mapTwo));
        LogUtils.e(" 订单提交传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask ftzAsynTask = new FtzAsynTask(map, "https://www.app-portal.example/Gateway/V106/s/AppApi/api/VipOrder/VipOrderAdd");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // Every error exit dismisses the loading dialog that onClick showed; on success it
                // stays up for the next request.
                if (httpResult == null || !httpResult.isSuccess() || httpResult.getResult() == null) {
                    dismissLoading();
                    ToastUtil.getInstance().showToast(httpResult == null ? "网络异常" : httpResult.getMsg());
                    return;
                }
                EciAliPayBean aliPayBean = new Gson().fromJson(httpResult.getResult(), new TypeToken<EciAliPayBean>() {
                }.getType());
                // Values other than "1" go to the Wx path; onClick only ever sets "1" or "2".
                if ("1".equals(payType)) {
                    goPayAliVip(aliPayBean.getTHIRD_PARTY_NO(), aliPayBean.getPAY_AMOUNT(), aliPayBean.getORDER_NO());
                } else {
                    goPayByWxVip(aliPayBean.getTHIRD_PARTY_NO(), aliPayBean.getPAY_AMOUNT(), aliPayBean.getORDER_NO());
                }
            }

            @Override
            public void failure(String massge) {
                dismissLoading();
                ToastUtil.getInstance().showToast(massge);
            }
        });

        ftzAsynTask.execute();
    }

    /**
     * 阿里支付
     */
    private void goPayAliVip(String orderId, String jesNun, String orderNo) {
        Map<String, String> map = new HashMap<>(2);
        map.put("THIRD_PARTY_NO", orderId);
        map.put("PAY_AMOUNT", jesNun);
        map.put("ORDER_NO", orderNo);
        LogUtils.e(" 订单提交传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask ftzAsynTask = new FtzAsynTask(map, "https://www.app-portal.example/Gateway/V106/s/AppApi/api/VipAppPay/PayByAli");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // Dismisses before checking, so the dialog closes on both the error toast and the
                // hand-off to the SDK.
                dismissLoading();
                if (httpResult == null || !httpResult.isSuccess() || httpResult.getResult() == null) {
                    ToastUtil.getInstance().showToast(httpResult == null ? "网络异常" : httpResult.getMsg());
                    return;
                }
                setPayAli(httpResult.getResult());
            }

            @Override
            public void failure(String massge) {
                dismissLoading();
                ToastUtil.getInstance().showToast(massge);
            }
        });
        ftzAsynTask.execute();
    }

    /**
     * 微信支付
     */
    private void goPayByWxVip(String orderId, String jesNun, String orderNo) {
        Map<String, String> map = new HashMap<>(2);
        map.put("THIRD_PARTY_NO", orderId);
        map.put("PAY_AMOUNT", jesNun);
        map.put("ORDER_NO", orderNo);
        LogUtils.e(" 订单提交传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask ftzAsynTask = new FtzAsynTask(map, "https://www.app-portal.example/Gateway/V106/s/AppApi/api/VipAppPay/PayByWx");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("微信支付调的数据===httpResult.getResult()===" + httpResult.getResult());
                dismissLoading();
                if (httpResult == null || !httpResult.isSuccess() || httpResult.getResult() == null) {
                    ToastUtil.getInstance().showToast(httpResult == null ? "网络异常" : httpResult.getMsg());
                    return;
                }
                setWxMess(httpResult.getResult());
            }

            @Override
            public void failure(String massge) {
                dismissLoading();
                ToastUtil.getInstance().showToast(massge);
            }
        });
        ftzAsynTask.execute();
    }

    /**
     * 阿里支付
     *
     * @param body 字符串
     */
    private void setPayAli(final String body) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(body, true);
                PayResult payResult = new PayResult(result);
                LogUtils.e(" 支付宝返回信息======" + payResult.toString());
                final String resultStatus = payResult.getResultStatus();
                Log.i("RequestAliPay", "result status: " + resultStatus);
                // UI work and getUserData must run on the main thread, which is why the result is
                // passed back through the activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            getUserData();
                        } else {
                            ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
                        }
                        // Runs after getUserData has shown its own loading dialog, so on success
                        // that dialog may be dismissed here before the delayed query returns.
                        dismissLoading();
                    }
                });

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param msg 返回的字符串信息
     */
    private void setWxMess(String msg) {
        WxPayUtil.getInstance().doPay(msg, new WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e("微信支付返回的数据==onSuccess=");
                getUserData();
            }

            @Override
            public void onError(int error_code) {
                LogUtils.e("微信支付返回的数据==onError=" + error_code);
                // Code 1 has its own message and codes 2 and 3 share the generic failure text; any
                // other code only gets logged.
                switch (error_code) {
                    case 1:
                        //未安装微信或微信版本过低
                        ToastUtil.getInstance().showToast("未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
                        break;
                    case 3:
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
                        break;
                }
            }

            @Override
            public void onCancel() {
                LogUtils.e("微信支付返回的数据==onCancel=");
                ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_fail));
            }
        });
    }

    /**
     * Waits 5000 ms after payment before querying membership status, then passes the first record,
     * or null when there is none, to setUserData.
     */
    private void getUserData() {
        showLoading("加载中...");
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // No parameters are sent; the endpoint is queried with an empty map.
                        Map<String, String> map = new HashMap<>(2);
                        LogUtils.e(" 会员信息查询传参==" + JsonParseUtil.getInstance().toJson(map));
                        FtzAsynTask ftzAsynTask = new FtzAsynTask(map, "https://www.app-portal.example/Gateway/V106/s/AppApi/api/VipEmployee/VipEmployeeOrderSearch");
                        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                            @Override
                            public void success(HttpResult httpResult) {
                                dismissLoading();
                                if (httpResult == null || !httpResult.isSuccess() || httpResult.getResult() == null) {
                                    ToastUtil.getInstance().showToast(httpResult == null ? "网络异常" : httpResult.getMsg());
                                    return;
                                }
                                VipMsgBean vipMsgBean = null;
                                // jsonToVipMsgList never returns null, so only the size check
                                // decides whether a record exists.
                                List<VipMsgBean> vipMsgBeans = jsonToVipMsgList(httpResult.getResult());
                                if (vipMsgBeans != null && vipMsgBeans.size() > 0) {
                                    vipMsgBean = vipMsgBeans.get(0);
                                }
                                setUserData(vipMsgBean);
                            }

                            @Override
                            public void failure(String massge) {
                                dismissLoading();
                                ToastUtil.getInstance().showToast(massge);
                            }
                        });

                        ftzAsynTask.execute();
                    }
                },
                5000);
    }

    /**
     * vip充值成功后处理逻辑
     *
     * @param vipBean
     */
    private void setUserData(VipMsgBean vipBean) {
        if (vipBean == null) {
            ToastUtil.getInstance().showToast("网络异常");
            return;
        }
        SPUtils.getInstance().put("VIP_MODE", vipBean.getIS_EXPERIENCE_VIP());
        SPUtils.getInstance().put("VipEndDate", vipBean.getVIP_E_DATE());
        String isVip = vipBean.getVIP_CLASS();
        // An empty class or "0" is stored as "0", so readers such as initUserInfo see "0" rather
        // than an empty value.
        if (!ToolUtils.isNullOrEmpty(isVip) && !"0".equals(isVip)) {//不是vip  后台是0  vip为1  svip为3
            SPUtils.getInstance().put("isVip", isVip);
        } else {
            SPUtils.getInstance().put("isVip", "0");
        }
        VipRefreshUIUtils.reFresh();
        // Closes the whole host activity, not just this fragment, so the step after a successful
        // payment is to leave the purchase screen.
        activity.finish();
        ToastUtil.getInstance().showToast(getResources().getString(R.string.vip_pay_over_success));
    }

    /**
     * Computes the new tier and end date locally from saved values and stores them through
     * VipRefreshUIUtils.keepDate. A new period ends at the current time plus one year, at
     * 23:59:59.
     */
    private void paySuccess() {
        String s = SPUtils.getInstance().getString("VIP_MODE");
        String isVips = SPUtils.getInstance().getString("isVip");
        String vipEnd = SPUtils.getInstance().getString("VipEndDate");
        // Maps the menu to the class codes stored under "isVip": "VIP" gives "1" and anything else
        // gives "3".
        String vipType = menuBean.getMENU_CODE().equals("VIP") ? "1" : "3";
        // Empty or "3" mode: a stored "3" is renewed from now only when buying SVIP, and buying
        // VIP keeps the SVIP values; any other stored class switches to the bought tier from now.
        if (ToolUtils.isNullOrEmpty(s) || "3".equals(s)) {
            if ("3".equals(isVips)) {
                if (vipType.equals(isVips)) {
                    vipEnd = TimeUtil.addDateByYear(ToolUtils.getTime(), 1) + " 23:59:59";
                    isVips = vipType;
                }
            } else {
                vipEnd = TimeUtil.addDateByYear(ToolUtils.getTime(), 1) + " 23:59:59";
                isVips = vipType;
            }
        } else {
            // Other modes: "0" starts from now; the same tier extends the stored end, so an end of
            // 2 May next year becomes 2 May the year after; "1" buying SVIP starts from now; other
            // cases keep the old values.
            if ("0".equals(isVips)) {//以前不是VIP   直接加一年
                vipEnd = TimeUtil.addDateByYear(ToolUtils.getTime(), 1) + " 23:59:59";
                isVips = vipType;
            } else if (vipType.equals(isVips)) {//以前是VIP 使用VIP到期时间    到期时间加一年
                vipEnd = TimeUtil.addDateByYear(vipEnd, 1) + " 23:59:59";
                isVips = vipType;
            } else if ("1".equals(isVips)) {
                vipEnd = TimeUtil.addDateByYear(ToolUtils.getTime(), 1) + " 23:59:59";
                isVips = vipType;
            }
        }
        LogUtil.e("会员到期时间为：" + vipEnd);

        VipRefreshUIUtils.keepDate(isVips, vipEnd, "0", "");
        VipRefreshUIUtils.reFresh();
        activity.finish();
    }

    /**
     * jsonToVipMsgList解析
     */
    private List<VipMsgBean> jsonToVipMsgList(String result) {
        List<VipMsgBean> vipMessList = null;
        try {
            vipMessList = new Gson().fromJson(result, new TypeToken<List<VipMsgBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vipMessList == null) {
            vipMessList = new ArrayList<>();
        }
        return vipMessList;
    }

    /**
     * Marks the method in payType with the checked background and the other with the unchecked
     * one; it has to be called after each payType change.
     */
    private void setPayUi() {
        if ("1".equals(payType)) {
            ll_payAli.setBackgroundResource(R.drawable.vip_pay_type_bg);
            ll_payWx.setBackgroundResource(R.drawable.vip_pay_type_bg_uncheck);
        } else {
            ll_payWx.setBackgroundResource(R.drawable.vip_pay_type_bg);
            ll_payAli.setBackgroundResource(R.drawable.vip_pay_type_bg_uncheck);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_q1:
            case R.id.ll_q2:
                Intent intent = new Intent(activity, VipQuestionActivity.class);
                intent.putExtra("Menu_Bean", menuBean);
                startActivity(intent);
                break;
            case R.id.ll_pay:
                // The loading dialog shown here is dismissed later by whichever network or payment
                // callback ends the chain.
                showLoading("加载中...");
                getVipOrderNo();
                break;
            case R.id.ll_payAli:
                //阿里支付
                payType = "1";
                setPayUi();
                break;
            case R.id.ll_payWx:
                //微信支付
                payType = "2";
                setPayUi();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
