/*
 * Shows the account-cancellation explanation page in an embedded web view fragment and decides,
 * from locally stored account values, whether the user may go on to cancel. onCreate sets the four
 * permission flags, and initView loads the page with token and random query parameters and then
 * assigns each flag again from values read through SPUtils. Tapping the cancel row checks the
 * flags in a fixed order: membership, workbench, special number, then pending order. It either
 * shows a blocking dialog whose button closes the activity, or requests a verification code and
 * opens CancellationAccountNumberActivity with it. The page's JavaScript can call goBack and
 * getUserInfo.
 */
package com.synotor.ftz.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.mvp.LoginModel;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

// 注销说明
public class CancellationInstructionsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static CancellationInstructionsActivity instance = null;
    private Fragment fragment;
    /**
     * Built once in initView from the base url, the stored token and a random number, then handed
     * to the web fragment.
     */
    private StringBuffer showUrl = new StringBuffer();
    private String url = "";
    private LinearLayout llCancelLation;
    /**
     * Each of these four flags being true means that check does not block cancellation; onClick
     * needs all four true before sending a code.
     */
    private boolean isClickCancelForVip = true;
    private boolean isClickCancelForWorkBench = true;
    private boolean isClickCancelForTeQuHao = true;
    private boolean isClickCancelForHaveOrder = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_instructions);
        instance = this;
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // With no stored user id, all four flags start false; initView below then assigns each one
        // from its own stored value.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
            isClickCancelForVip = false;
            isClickCancelForWorkBench = false;
            isClickCancelForTeQuHao = false;
            isClickCancelForHaveOrder = false;
        }
        initView();
    }

    private void initView() {
        url = "https://app.example/mytqh/#/cannelAgreement";

        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.my_setting_cancel_lation_explain));

        llCancelLation = (LinearLayout) findViewById(R.id.ll_cancel_lation);
        llCancelLation.setOnClickListener(this);

        showUrl.append(url);
        showUrl.append("?token=" + SPUtils.getInstance().getString("token"));
        // The random int changes the query string on every load; nextInt may be negative, giving
        // for example random=-42.
        showUrl.append("&random=" + new Random().nextInt());
        fragment = X5WebViewFragment.newInstance(showUrl.toString(), "detail");
        // commitAllowingStateLoss lets the fragment be added even if state has already been saved,
        // at the cost of that transaction not being restored.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commitAllowingStateLoss();


        String isRole = SPUtils.getInstance().getString("VIP_MODE");
        LogUtils.e("获取的本地信息===IS_EXPERIENCE_VIP=======" +isRole);
        String isVip = SPUtils.getInstance().getString("isVip");
        // A VIP_MODE of "3" never blocks. Otherwise only an empty or "0" isVip lets cancellation
        // through; for example VIP_MODE "1" with isVip "1" sets the flag false, and onClick shows
        // the membership message.
        if ("3".equals(isRole)){
            isClickCancelForVip = true;
        }else {
            if (ToolUtils.isNullOrEmpty(isVip) || "0".equals(isVip)){
                isClickCancelForVip = true;
            }else {
                isClickCancelForVip = false;
            }
        }
        String isWorkBench = SPUtils.getInstance().getString("isWorkBench");
        // Only the exact string "1" blocks; a missing or any other value leaves the flag true.
        if ("1".equals(isWorkBench)){
            isClickCancelForWorkBench = false;
        }else {
            isClickCancelForWorkBench = true;
        }

        String isTeQuHao = SPUtils.getInstance().getString("isTeQuHao");
        if ("1".equals(isTeQuHao)){
            isClickCancelForTeQuHao = false;
        }else {
            isClickCancelForTeQuHao = true;
        }

        String orderStatusName = SPUtils.getInstance().getString("ORDER_STATUS_NAME");
        // Any non-empty ORDER_STATUS_NAME counts as an unfinished order and blocks cancellation.
        if (ToolUtils.isNullOrEmpty(orderStatusName)){
            isClickCancelForHaveOrder = true;
        }else {
            isClickCancelForHaveOrder = false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On back key down, the fragment gets the first chance to handle it. The activity finishes
        // only when there is no web fragment or its onBackPressed returns false. Returning false
        // without calling super keeps the down event from the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (null == fragment || !(fragment instanceof X5WebViewFragment) || !((X5WebViewFragment) fragment).onBackPressed()) {
                finish();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.ll_cancel_lation:
                // Because the checks are nested, only the first blocking reason is shown. For
                // example, with both an active membership and a pending order, the user sees the
                // membership message.
                if (isClickCancelForVip) {// 如果没开通会员
                    if (isClickCancelForWorkBench) {// 如果没有工作台
                        if (isClickCancelForTeQuHao) {// 如果没有特区号权限
                            if (isClickCancelForHaveOrder) {// 判断是否有未完成的订单（可以注销账户）
                                sendCode();
                            } else {
                                showDialog("目前无法注销账户，当前账户有未完成的订单");
                            }
                        } else {
                            showDialog("目前无法注销账户，当前账户有特区号权限");
                        }
                    } else {
                        showDialog("目前无法注销账户，当前账户有工作台权限");
                    }
                } else {
                    showDialog("目前无法注销账户，当前账户的会员权益还未到期");
                }
                break;
        }
    }

    /**
     * JavaScript bridge methods are not called on the UI thread, so finish is posted through
     * runOnUiThread.
     */
    @JavascriptInterface
    public void goBack() {
        CancellationInstructionsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    public String getUserInfo() {
        // The capacity of 9 is only a starting size; the map grows to hold the twelve keys put
        // below.
        HashMap<String, String> maps = new HashMap<>(9);
        maps.put("token", SPUtils.getInstance().getString("token")); //token
        maps.put("userImg", SPUtils.getInstance().getString("imagUrl")); // 用户头像
        maps.put("tqhImg", SPUtils.getInstance().getString("TqhImg")); //特区号头像
        maps.put("phoneId", UniqueIDUtils.getUniqueID(this)); //手机id
        maps.put("userId", SPUtils.getInstance().getString("User_Id")); //用户id
        maps.put("userName", SPUtils.getInstance().getString("user_name")); //手机号
        maps.put("nickName", SPUtils.getInstance().getString("nickName")); //昵称
        maps.put("isVip", SPUtils.getInstance().getString("isVip")); // 是否是会员
        maps.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        maps.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate")); //会员到期日
        maps.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL")); //css文件地址
        maps.put("publicStr", ToolUtils.getPublicStr());
        // The page receives the map as a single JSON string rather than an object.
        String json = JsonParseUtil.getInstance().toJson(maps);
        // 用户信息含token，不写入日志
        LogUtils.e("H5调用用户信息UserInfo");

        return json;
    }

    public JSONObject result;

    /**
     * Every caller passes a fixed blocking message; an empty message falls back to the
     * send-code-failure string resource.
     */
    private void showDialog(final String message) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.cancellation_dialog)
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {//监听dialog按键
                        // Returning false leaves key events to the dialog's default handling, so
                        // back still cancels it.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_msg = (TextView) viewHolder.getView(R.id.tv_msg);
                        if (ToolUtils.isNullOrEmpty(message)){
                            tv_msg.setText(getResources().getString(R.string.my_setting_send_code_fail));
                        }else {
                            tv_msg.setText(message);
                        }

                    }
                })
                .addOnClickListener(R.id.btn_cacle)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btn_cacle:
                                // Closing the dialog also finishes the activity, so a blocked user
                                // leaves the page rather than returning to the explanation.
                                tDialog.dismiss();
                                finish();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     *  发送注销验证码
     */
    private void sendCode() {
        // The code goes to the stored user_name, which getUserInfo labels as the phone number.
        String phone = SPUtils.getInstance().getString("user_name");
        new LoginModel().getCode(phone, new LoginModel.WrapLoginCallBack() {
            @Override
            public void getCode(String code) {
                // The value the callback delivers is both shown as a toast and passed on as the
                // MSG_CODE extra for the next screen.
                ToastUtils.showShort(code);
                Intent intent = new Intent();
                intent.setClass(CancellationInstructionsActivity.this, CancellationAccountNumberActivity.class);
                intent.putExtra("MSG_CODE", code);
                startActivity(intent);
            }

            @Override
            public void getCodeError(String error) {
                // The error text from the model is ignored in favour of a fixed message.
                ToastUtils.showShort("获取验证码失败");
            }
        });
    }

}
