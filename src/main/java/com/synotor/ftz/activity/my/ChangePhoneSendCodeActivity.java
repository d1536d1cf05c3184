/*
 * Second step of changing the account phone number. The screen shows the masked new number the
 * code was sent to. It runs a resend countdown on the code label and sends the entered
 * verification code for confirmation. The new number comes in as the NEW_PHONE intent extra in
 * initView, and both sendCode and sendSubmit reuse it. sendSubmit packs the encrypted stored user
 * id, the code, the stored old number and the new number into one JSON "entity" parameter and
 * posts it. It then opens WaittingChangePhneActivity with menuType "1" for a successful result and
 * "0" for a rejected result or a request failure.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.mvp.LoginModel;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.other.CountDownButtonHelper;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.RSAUtil;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.view.input.VerifyEditText;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneSendCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle to the live screen, assigned in onCreate and reset in onDestroy.
     */
    public static ChangePhoneSendCodeActivity instance;
    private TextView tvSendCodeSuccess;
    private VerifyEditText verifyedittext;
    private CountDownButtonHelper helper;
    private TextView tv_yzm;
    private LinearLayout llSumbit;
    /**
     * The new phone number from the launching intent; it is null if the extra was not supplied.
     */
    private String NEW_PHONE ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_send_code);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // Set on every onCreate, so this static points at the most recently created screen until it is destroyed.
        instance = this;
        initView();
    }

    private void initView() {
        NEW_PHONE = getIntent().getStringExtra("NEW_PHONE");
        View v_h = (View) findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = v_h.getLayoutParams();
        // Sizes the spacer view to the status bar height, so content starts below the translucent
        // status bar set in onCreate.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.my_setting_change_phone));

        verifyedittext = (VerifyEditText) findViewById(R.id.verifyedittext);
        tvSendCodeSuccess = (TextView) findViewById(R.id.tv_send_code_success);
        tv_yzm = (TextView) findViewById(R.id.tv_yzm);
        tv_yzm.setOnClickListener(this);
        llSumbit = (LinearLayout) findViewById(R.id.ll_sumbit);
        llSumbit.setOnClickListener(this);
        String phone = NEW_PHONE;
        tvSendCodeSuccess.setText(getResources().getString(R.string.my_setting_send_code_to_phone) + StringUtil.changPhoneNumber(phone));
        // Built with 60 and 1 and started at the end of initView, so the resend label counts down
        // as soon as the screen opens. The finish listener restores the label's colour and resend
        // text when the countdown ends.
        helper = new CountDownButtonHelper(this, tv_yzm, "重新发送", 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                tv_yzm.setTextColor(getResources().getColor(R.color.push_settings));
                tv_yzm.setText("重新发送");
            }
        });
        helper.start();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_yzm:
                // The countdown restarts before the new code request goes out. Both the success
                // and error callbacks of sendCode only toast the returned message.
                helper.start();
                sendCode();
                break;
            case R.id.ll_sumbit:
                submit();
                break;
        }
    }

    private void submit() {
        // submit only rejects an empty code. sendSubmit reads the field again itself instead of
        // receiving the value.
        String code = verifyedittext.getContent();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        sendSubmit();
    }

    private void sendSubmit() {
        String code = verifyedittext.getContent();
        Map<String, Object> paramsMap = new HashMap<>(2);
        Map<String, Object> entity = new HashMap<>(2);
        // The user id is read from shared preferences under "User_Id" and replaced by its
        // public-key encrypted form before it is placed in the entity.
        String user_id = SPUtils.getInstance().getString("User_Id");
        LogUtils.e("加密==前=="+user_id);
        try {
            //公钥加密
            user_id = RSAUtil.encryptByPublicKey(user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("加密==后=="+user_id);
        entity.put("UserId", user_id);
        entity.put("ValCode", code);
        // The old number sent is whatever string is stored under the "user_name" preference.
        entity.put("OldPhoneNo", SPUtils.getInstance().getString("user_name"));
        entity.put("NewPhoneNo", NEW_PHONE);
        // The server receives a single "entity" parameter whose value is the four fields
        // serialised as a JSON string, not as separate fields.
        paramsMap.put("entity", JsonParseUtil.getInstance().toJson(entity));
        // 日志中隐藏验证码
        LogUtils.e("传参=="+JsonParseUtil.getInstance().toJson(paramsMap).replace(code, "******"));
        new FtzAsynTask(paramsMap, "https://www.app-gateway.example/WmttGateway/V106/s/WmttAppApi/api/User/ChangePhoneNo").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                Intent intent = new Intent(ChangePhoneSendCodeActivity.this, WaittingChangePhneActivity.class);
                // The result page opens in both branches, and only menuType tells them apart. This
                // activity stays on the back stack.
                if (result.isSuccess()) {
                    intent.putExtra("menuType", "1");
                } else {
                    intent.putExtra("menuType", "0");
                }
                startActivity(intent);
            }

            @Override
            public void failure(String massage) {
                // A request failure shows its message first and then still opens the result page
                // with menuType "0".
                ToastUtil.getInstance().showToast(massage);
                Intent intent = new Intent(ChangePhoneSendCodeActivity.this, WaittingChangePhneActivity.class);
                intent.putExtra("menuType", "0");
                startActivity(intent);
            }
        }).execute();
    }

    private void sendCode() {
        // New codes are always requested for the new number, through LoginModel.getCode.
        String phone = NEW_PHONE;
        LoginModel loginModel = new LoginModel();
        loginModel.getCode(phone, new LoginModel.WrapLoginCallBack() {
            @Override
            public void getCode(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }

            @Override
            public void getCodeError(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only clears the static if it still points at this object, so destroying an older screen
        // does not wipe a newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On key-down of the back key, the base class back handling runs directly and false is
        // returned. All other events, including the back key's key-up, go through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            super.onBackPressed();
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

}
