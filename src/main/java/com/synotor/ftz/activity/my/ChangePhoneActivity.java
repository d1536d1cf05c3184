/*
 * Takes a new phone number, asks a server endpoint whether any account already uses it, requests a
 * verification code for it and opens ChangePhoneSendCodeActivity with the number. A click on the
 * next button checks that the input is non-empty and 11 characters long. isNewUser then posts the
 * number through FtzAsynTask, and only a successful result with isNewUser true moves on to
 * sendCode, whose success callback calls submit. The static instance is set in onCreate and
 * cleared in onDestroy.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.mvp.LoginModel;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CustomerServiceBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llNext;
    public static ChangePhoneActivity instance = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points at this activity, so destroying an older
        // instance does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.my_setting_change_phone));

        etLoginNo = (EditText) findViewById(R.id.et_loginNo);

        llNext = (LinearLayout) findViewById(R.id.ll_next);
        llNext.setOnClickListener(this);
    }
    private EditText etLoginNo;
    private boolean newUser;
    private CustomerServiceBean customerServiceBean;

    /**是否是新用户*/
    public void isNewUser(){
        HashMap<String, String> map = new HashMap<>(2);
        // JSONObject.quote escapes and quotes the raw text, so input 13800000000 becomes
        // {"PhoneNo": "13800000000"}. This text is not trimmed, while sendCode trims before
        // requesting the code.
        map.put("entity", "{\"PhoneNo\": " + JSONObject.quote(etLoginNo.getText().toString()) + "}");
        final String url = "https://app.example/Gateway/V106/s/AppApi/api/WebLogin/JudgeNewUser";
        FtzAsynTask userAsynTask = new FtzAsynTask(map, url);
        userAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // A failed call or a null result shows the server message and stops before any
                // code is requested.
                if (!result.isSuccess() || result.getResult() == null) {
                    ToastUtil.getInstance().showToast(result.getMsg());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.getResult());
                    // optBoolean gives false when the key is missing or not boolean, and that
                    // takes the "number already exists" branch.
                    newUser = jsonObject.optBoolean("isNewUser");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showToast(result.getMsg());
                    return;
                }
                if (newUser){
                    sendCode();
                }else {
                    ToastUtil.getInstance().showToast("当前手机号已经存在");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }

        });
        userAsynTask.execute();
    }

    /**发送验证码*/
    private void sendCode(){
        String phone = etLoginNo.getText().toString().trim();
        new LoginModel().getCode(phone, new LoginModel.WrapLoginCallBack() {
            @Override
            public void getCode(String code) {
                ToastUtil.getInstance().showToast(code);
                // The next screen opens only after the code request succeeds; the trimmed phone is
                // captured from the enclosing method.
                submit(phone);
            }

            @Override
            public void getCodeError(String error) {
                ToastUtil.getInstance().showToast(error);
            }
        });
    }
    private void submit(String phone){
        Intent intent = new Intent(this, ChangePhoneSendCodeActivity.class);
        intent.putExtra("NEW_PHONE", phone);
        startActivity(intent);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back key down goes straight to the default back handling, and returning false keeps
            // the event from super.
            super.onBackPressed();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }



    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.ll_next://修改手机号的下一步按钮
                if (ToolUtils.isNullOrEmpty(etLoginNo.getText().toString())){
                    ToastUtil.getInstance().showToast("请输入新手机号");
                    return;
                }
                // The check counts characters, not digits, so eleven characters including spaces
                // or letters still pass to isNewUser.
                if (etLoginNo.getText().toString().length()==11){
                    isNewUser();
                }else {
                    ToastUtil.getInstance().showToast("请输入正确的手机号");
                }
                break;
        }
    }
}
