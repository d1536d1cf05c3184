/*
 * Shows a pending VIP order that is paid by bank transfer. From this screen the user can have the
 * payment details sent by SMS, call customer service, open the voucher upload screen or cancel the
 * order. onCreate fills the order views from an EciAliPayBean extra or, when there is none, from a
 * server query, and it also fetches the service phone and working hours for the notes line. Each
 * request runs through FtzAsynTask, and its success or failure callback updates this screen's
 * views and fields. ORDER_NO, receivePhone and servicePhone are written by these callbacks and
 * read by the click handlers, so each action uses whatever value the latest callback stored.
 */
package com.synotor.ftz.activity.vip;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.PhoneUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CustomerServiceBean;
import com.synotor.ftz.bean.EciAliPayBean;
import com.synotor.ftz.bean.TransferPaymentBean;
import com.synotor.ftz.other.CountDownButtonHelper;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付凭证
 */
public class TransferPaymentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the most recently created instance so other screens can reach it. It is assigned in
     * onCreate and cleared in onDestroy.
     */
    public static TransferPaymentActivity instance = null;
    /**
     * Label of the SMS row and the countdown text beside it; the countdown view is shown only
     * while a countdown runs.
     */
    TextView tvSendCodeToPhone, tvSendCodeToPhoneTime;
    private TextView tvComplete, vipClassName, vipEDate, userMobile, payAmount, tvAfterSendCode, tvAfterSendCodeExplain;
    private LinearLayout llAfterSendMsg;
    /**
     * receivePhone is the formatted mobile number shown to the user, and ORDER_NO is the order
     * sent to the upload and cancel requests. setData overwrites ORDER_NO, so the last call
     * decides which value is used.
     */
    private String receivePhone = "", receivePhoneCode = "", ORDER_NO = "";
    /**
     * Stays true until the fourth accepted SMS tap. After that, further taps are refused and hide
     * the SMS row.
     */
    private boolean isClickShortMsg = true;
    /**
     * Counts taps on the SMS row made while no countdown runs, including refused ones. It is
     * never reset while this screen lives.
     */
    private int clickMsg = 0;
    /**
     * Set just before a countdown starts and cleared by its finish listener. Taps on the SMS row
     * are ignored while it is true.
     */
    private boolean isCountingDown = false;
    private TextView tvShowNotes;//电话客服
    private LinearLayout rlSendCodeToPhone;
    /**
     * The order passed in by the previous screen, or null when that screen sent none. When it is
     * null, the order is fetched by getData instead.
     */
    private EciAliPayBean eciAliPayBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_payment);
        LogUtils.e("返回后的消息====onCreate==");
        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        // Assigned before any request starts, so GoToPayActivity and other screens can reach this
        // instance while the callbacks are pending.
        instance = this;
        // Views must be bound before setData runs in the extra branch below, because setData
        // writes to them straight away.
        initView();
        eciAliPayBean = (EciAliPayBean) getIntent().getSerializableExtra("EciAliPayBean");
        if (eciAliPayBean == null)
        {
            getData();
        } else
        {
            LogUtils.e("传过来要转账的信息======" + eciAliPayBean.toString());
            TransferPaymentBean transferPaymentBean=new TransferPaymentBean();
            transferPaymentBean.setVIP_CLASS_NAME(eciAliPayBean.getVIP_CLASS_NAME());
            transferPaymentBean.setVIP_E_DATE(eciAliPayBean.getVIP_E_DATE());
            transferPaymentBean.setUSER_MOBILE(eciAliPayBean.getUSER_MOBILE());
            transferPaymentBean.setPAY_AMOUNT(eciAliPayBean.getPAY_AMOUNT());
            // setData sets ORDER_NO from this locally built bean, which never receives an order
            // number. The assignment on the next line must therefore come after setData so that
            // the extra's order number is the one kept.
            setData(transferPaymentBean);
            ORDER_NO = eciAliPayBean.getORDER_NO();
        }
        // Marks the order status in preferences while this screen is open. canleOrder clears it
        // after a successful cancel.
        SPUtils.getInstance().put("ORDER_STATUS_NAME", "上传转账凭证");
        // Runs in parallel with getData. The notes line and servicePhone stay empty until this
        // request's callback fires.
        httpGetZhuanZhangData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.open_vip_transfer_payment));
        tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setText("取消订单");
        tvComplete.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_pay_over_upload).setOnClickListener(this);
        vipClassName = findViewById(R.id.VIP_CLASS_NAME);
        vipEDate = findViewById(R.id.VIP_E_DATE);
        userMobile = findViewById(R.id.USER_MOBILE);
        payAmount = findViewById(R.id.PAY_AMOUNT);
        //转发短信
        rlSendCodeToPhone = findViewById(R.id.rl_send_code_to_phone);
        tvSendCodeToPhone = findViewById(R.id.tv_send_code_to_phone);
        tvSendCodeToPhoneTime = findViewById(R.id.tv_send_code_to_phone_time);
        rlSendCodeToPhone.setOnClickListener(this);
        llAfterSendMsg = findViewById(R.id.ll_after_send_msg);
        tvAfterSendCode = findViewById(R.id.tv_after_send_code);
        tvAfterSendCodeExplain = findViewById(R.id.tv_after_send_code_explain);
        tvShowNotes = findViewById(R.id.tv_show_notes);
        tvShowNotes.setOnClickListener(this);
    }

    /**
     * Queries the pending transfer order with an empty parameter map. Only the first element of
     * the returned list is shown. On an empty list the screen keeps its layout defaults, and on
     * failure the error is shown as a toast.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>(2);
        LogUtils.e(" 转账支付传参==" + JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://api.example/WmttGateway/V106/s/WmttAppApi/api/VipOrder/TransferAccountSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult bean) {
                if (bean.isSuccess() && bean.getResult() != null) {
                    List<TransferPaymentBean> lists = jsonToList(bean.getResult());
                    if (lists != null && lists.size() > 0) {
                        setData(lists.get(0));
                    }
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.getInstance().showToast(errorMsg);
            }
        }).execute();
    }

    /**
     * Fills the order views. The SMS text starts with receivePhoneCode and is rewritten with the
     * real code by getDuanXinMsg.
     */
    private void setData(TransferPaymentBean transferPaymentBean) {
        if (transferPaymentBean==null)
        {
            ToastUtils.showShort("没有要支付的信息");
            return;
        }
        vipClassName.setText(transferPaymentBean.getVIP_CLASS_NAME());
        // TimeUtil turns the stored expiry date into the text appended after the validity label.
        String vipDate = TimeUtil.getNowToVipAturityMouth(transferPaymentBean.getVIP_E_DATE());
        vipEDate.setText("会员有效期" + vipDate);
        // When the bean has no mobile number, receivePhone keeps its earlier value, which is empty
        // on first use, so the mobile view and the SMS text show that value.
        if(!ToolUtils.isNullOrEmpty(transferPaymentBean.getUSER_MOBILE()))
        {
            receivePhone=StringUtil.changPhoneNumber(transferPaymentBean.getUSER_MOBILE());
        }
        userMobile.setText(receivePhone);
        payAmount.setText(transferPaymentBean.getPAY_AMOUNT());
        tvAfterSendCode.setText(getResources().getString(R.string.transfer_after_send_code_explain1) + receivePhone + getResources().getString(R.string.transfer_after_send_code_explain2) + receivePhoneCode + getResources().getString(R.string.transfer_after_send_code_explain3));
        tvAfterSendCodeExplain.setText(getResources().getString(R.string.transfer_after_send_code_explain4) + receivePhoneCode + getResources().getString(R.string.transfer_after_send_code_explain5));
        ORDER_NO = transferPaymentBean.getORDER_NO();
    }

    /**
     * Parses the server result as a JSON array of TransferPaymentBean. It never returns null: a
     * parse exception or a null parse both produce an empty list.
     */
    private List<TransferPaymentBean> jsonToList(String result) {
        List<TransferPaymentBean> lists = null;
        try {
            Gson gson = new Gson();
            lists = gson.fromJson(result, new TypeToken<List<TransferPaymentBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lists == null) {
            lists = new ArrayList<>();
        }
        return lists;
    }

    /**
     * Customer service number and working hours. They are filled only by the httpGetZhuanZhangData
     * callbacks and are read by setExplain and toCallPhone.
     */
    private String servicePhone = "";
    private String workTime = "";

    /**
     * Builds the notes line from two string resources with servicePhone and workTime between them.
     * It must run after both fields are set.
     */
    private void setExplain() {
        String ss=getResources().getString(R.string.transfer_payment_examine_explain1)+servicePhone+getResources().getString(R.string.transfer_payment_examine_explain2)+workTime;
        tvShowNotes.setText(ss);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishes the payment screen below this one first, so leaving this screen does not
            // return the user to it.
            case R.id.iv_back:
                if (GoToPayActivity.instance != null) {
                    GoToPayActivity.instance.finish();
                }
                onBackPressed();
                break;
            case R.id.rl_pay_over_upload:  //支付完成上传凭证
                Intent intent = new Intent();
                intent.setClass(TransferPaymentActivity.this, PayOverUploadMsgActivity.class);
                // Passes the current ORDER_NO to the upload screen. If getData has not finished
                // yet, this is the value held at the time of the tap.
                intent.putExtra("ORDER_NO", ORDER_NO);
                startActivity(intent);
                break;
            case R.id.tv_show_notes:  //电话客服
                // Dials directly, without going through checkPermission.
                toCallPhone();
                break;
            case R.id.rl_send_code_to_phone:   //转发短信
                if (isCountingDown) {
                    break;
                }
                clickMsg++;
                tvSendCodeToPhoneTime.setVisibility(View.VISIBLE);
                tvSendCodeToPhone.setText("发送到手机");
                tvSendCodeToPhone.setGravity(Gravity.TOP);
                // The button switches to its counting style before the countdown starts, and the
                // finish listener switches it back.
                tvSendCodeToPhone.setTextColor(getResources().getColor(R.color.my_quite_login_bt_color));
                // A new countdown is created on every accepted tap. Its finish listener restores the idle
                // colour, text and gravity of the button.
                CountDownButtonHelper helper = new CountDownButtonHelper(TransferPaymentActivity.this, tvSendCodeToPhoneTime, "", 60, 1, 0);
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        isCountingDown = false;
                        tvSendCodeToPhone.setTextColor(getResources().getColor(R.color.push_settings));
                        tvSendCodeToPhone.setText("发送到手机");
                        tvSendCodeToPhoneTime.setVisibility(View.GONE);
                        tvSendCodeToPhone.setGravity(Gravity.CENTER);
                    }
                });
                // The countdown starts even when the send is refused below, so a refused tap also
                // blocks the next one until the countdown finishes.
                isCountingDown = true;
                helper.start();
                // Trace: accepted taps 1 to 3 send the SMS; tap 4 sends it and then clears
                // isClickShortMsg because clickMsg is 4, which is more than 3; tap 5 shows the
                // limit toast and hides the row.
                if (isClickShortMsg) {
                    getDuanXinMsg();
                    if (clickMsg > 3)   //点击超过3次
                    {
                        isClickShortMsg = false;
                    }
                } else {
                    ToastUtils.showShort("发送过短信超过三次，请稍后再试");
                    rlSendCodeToPhone.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_complete:  //取消订单
                showOperaDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to send the payment SMS and sends an empty parameter map. On success, the
     * returned code is inserted into both explanation texts and their panel is shown. On failure,
     * the panel is hidden.
     */
    private void getDuanXinMsg() {
        Map<String, Object> map = new HashMap<>(1);
        LogUtils.e(" 转账验证码传参==" + JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://api.example/WmttGateway/V106/s/WmttAppApi/api/VipOrder/SendShouldPaySMS").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult bean) {
                // A successful response with a null result leaves the panel in whatever state it
                // was in before.
                if (bean.isSuccess() && bean.getResult() != null) {
                    llAfterSendMsg.setVisibility(View.VISIBLE);
                    String sendCode = bean.getResult();
                    tvAfterSendCode.setText(getResources().getString(R.string.transfer_after_send_code_explain1) + receivePhone + getResources().getString(R.string.transfer_after_send_code_explain2) + sendCode + getResources().getString(R.string.transfer_after_send_code_explain3));
                    tvAfterSendCodeExplain.setText(getResources().getString(R.string.transfer_after_send_code_explain4) + sendCode + getResources().getString(R.string.transfer_after_send_code_explain5));
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.getInstance().showToast(errorMsg);
                llAfterSendMsg.setVisibility(View.GONE);
            }
        }).execute();
    }

    /**
     * Asks the user to confirm cancellation. Only the confirm button leads to canleOrder; the
     * other button and a tap outside only close the dialog.
     */
    private void showOperaDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dele_my_collect_dialog)//设置弹窗展示的xml布局.
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning false leaves key events unconsumed, so the dialog handles the
                        // back key in its usual way.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView mMsg = (TextView) viewHolder.getView(R.id.tv_msg);
                        mMsg.setText("确定要取消吗？");
                        mMsg.setTextColor(getResources().getColor(R.color.color_333333));
                        TextView mDialogLeftButton = (TextView) viewHolder.getView(R.id.btn_cacle);
                        mDialogLeftButton.setText("点错了");
                        mDialogLeftButton.setTextColor(getResources().getColor(R.color.color_333333));
                        TextView mDialogRightButton = (TextView) viewHolder.getView(R.id.btn_OK);
                        mDialogRightButton.setText("确定取消");
                        mDialogRightButton.setTextColor(getResources().getColor(R.color.color_home_choose));
                    }
                })
                .addOnClickListener(R.id.btn_cacle, R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int viewId = view.getId();
                        switch (viewId) {
                            case R.id.btn_cacle:
                                tDialog.dismiss();
                                break;
                            case R.id.btn_OK:
                                // The dialog is dismissed before the request starts, so a slow or
                                // failed cancel leaves no dialog open.
                                tDialog.dismiss();
                                canleOrder();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Cancels the order held in ORDER_NO. Success requires both the success flag and a non-null
     * result. It then shows the server message, clears the stored status and finishes both the
     * payment screen and this one. On failure, only the error toast is shown and the screen stays
     * open.
     */
    private void canleOrder() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("ORDER_NO", ORDER_NO);
        LogUtils.e(" 取消订单传参==" + JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://api.example/WmttGateway/V106/s/WmttAppApi/api/VipOrder/VipOrderCancel").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult mLoginBean) {
                if (mLoginBean.isSuccess() && mLoginBean.getResult() != null) {
                    ToastUtil.getInstance().showToast(mLoginBean.getMsg());
                    SPUtils.getInstance().put("ORDER_STATUS_NAME", "");
                    if (GoToPayActivity.instance != null) {
                        GoToPayActivity.instance.finish();
                    }
                    // GoToPayActivity is finished before this screen, so neither payment screen
                    // remains after a cancel.
                    finish();
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.getInstance().showToast(errorMsg);
            }
        }).execute();
    }

    //查询对公转账
    private void httpGetZhuanZhangData() {
        // Sends an empty parameter map and reads the customer service contact list.
        Map<String, Object> map = new HashMap<>(2);
        LogUtils.e(" 查询传参==" + JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://api.example/WmttGateway/V106/s/WmttAppApi/api/VipPaymentInfomation/VipPaymentInfomationSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult bean) {
                if (bean.isSuccess() && bean.getResult() != null) {
                    List<CustomerServiceBean> lists = jsonToCustomerServiceList(bean.getResult());
                    // Only the first entry is used. An empty list, an unsuccessful response and a
                    // request failure all use the same fixed string resources.
                    if (lists.size() > 0) {
                        servicePhone = lists.get(0).getSERVICE_TEL();
                        workTime = lists.get(0).getSERVICE_WORKING_TIME();
                    } else {
                        servicePhone = getResources().getString(R.string.open_vip_transfer_payment_explain_4);
                        workTime = getResources().getString(R.string.open_vip_transfer_payment_explain_6);
                    }
                } else  //没有的话给固定读
                {
                    servicePhone = getResources().getString(R.string.open_vip_transfer_payment_explain_4);
                    workTime = getResources().getString(R.string.open_vip_transfer_payment_explain_6);
                }
                // setExplain is called on every path, including the failure callback, so the notes
                // line is always filled once this request finishes.
                setExplain();
            }

            @Override
            public void failure(String errorMsg) {
                servicePhone = getResources().getString(R.string.open_vip_transfer_payment_explain_4);
                workTime = getResources().getString(R.string.open_vip_transfer_payment_explain_6);
                setExplain();
                ToastUtil.getInstance().showToast(errorMsg);
            }
        }).execute();
    }

    /**
     * Works the same way as jsonToList, but for CustomerServiceBean. Its callers can index the
     * result after checking its size without a null check.
     */
    private List<CustomerServiceBean> jsonToCustomerServiceList(String result) {
        List<CustomerServiceBean> lists = null;
        try {
            Gson gson = new Gson();
            lists = gson.fromJson(result, new TypeToken<List<CustomerServiceBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lists == null) {
            lists = new ArrayList<>();
        }
        return lists;
    }

    /**
     * Request code that onRequestPermissionsResult matches to pick out the result of the request
     * made here.
     */
    private static final int PERMISSION_REQUESTCODE = 0x078;

    //检验权限
    private void checkPermission() {
        // Dials at once when nothing is missing. Otherwise it asks for the missing permissions,
        // and dialing continues in onRequestPermissionsResult.
        List<String> perList = getPermissions();
        if (perList.isEmpty()) {
            toCallPhone();
        } else {//请求权限方法
            String[] permissions = perList.toArray(new String[perList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUESTCODE);
        }
    }

    //检查多个权限
    private List<String> getPermissions() {
        // Below API 23, permissions are granted at install time, so no runtime request is needed.
        if (Build.VERSION.SDK_INT < 23) {
            return Collections.emptyList();
        }
        List<String> permission = new ArrayList<>();
        // Both READ_EXTERNAL_STORAGE and CALL_PHONE are checked; each one not yet granted is added
        // to the list to request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.CALL_PHONE);
        }

        return permission; // 为空，就是有权限，否则没有权限
    }

    /**
     * 请求权限回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are passed only to the superclass.
        if (requestCode == PERMISSION_REQUESTCODE) {
            for (int i = 0; i < permissions.length; i++) {
                // toCallPhone runs once for each granted entry in the result. A denied entry shows
                // the same toast whether or not a rationale should be shown.
                boolean flag = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (flag) {
                    toCallPhone();
                    continue;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean b = shouldShowRequestPermissionRationale(permissions[i]);
                        if (!b) {
                            ToastUtil.getInstance().showToast("未授权无法使用该功能");
                        } else {
                            ToastUtil.getInstance().showToast("未授权无法使用该功能");
                        }
                    } else {
                        ToastUtil.getInstance().showToast("未授权无法使用该功能");
                    }
                }
            }
        }
    }

    /**
     * Dials the customer service number once servicePhone is set. Before httpGetZhuanZhangData has
     * answered, servicePhone is still empty and this shows the empty-number toast.
     */
    private void toCallPhone() {
        if (!ToolUtils.isNullOrEmpty(servicePhone)) {
            // StringUtil extracts the text to dial from servicePhone, and the result is passed to
            // PhoneUtils unchanged.
            String tel = StringUtil.getSubContainName(servicePhone);
            LogUtils.e(" 拨打的电话号码========" + tel);
            PhoneUtils mPhoneUtils = new PhoneUtils(this);
            mPhoneUtils.callPhone(tel);
        } else {
            ToastUtils.showShort("您拨打的电话为空");
        }
    }
}
