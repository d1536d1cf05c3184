/*
 * Collects a contact name, an 11-character phone number and feedback text, checks them on submit,
 * and posts them to the feedback endpoint through FtzAsynTask. onCreate builds the screen through
 * initView, which binds the three fields and may prefill the phone number from SPUtils. onClick
 * runs the checks in order and calls postData only when all of them pass. postData reads the three
 * fields again, so the values sent are the ones on screen at that click.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @class name：com.synotor.ftz.activity.my
 * @class describe 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText etFeedbackContacts;
    private EditText etFeedbackPhone;
    private EditText etFeedbackInput;

    /**
     * The checks stop at the first failure, show one toast and return without posting, so each tap
     * shows the user a single message.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                if (ToolUtils.isNullOrEmpty(etFeedbackContacts.getText().toString())) {
                    ToastUtils.showShort("联系人不能为空");
                    return;
                } else if (ToolUtils.isNullOrEmpty(etFeedbackPhone.getText().toString())) {
                    ToastUtils.showShort("联系电话不能为空");
                    return;
                } else if (etFeedbackPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.showShort("请输入正确的联系电话");
                    return;
                } else if (ToolUtils.isNullOrEmpty(etFeedbackInput.getText().toString())) {
                    ToastUtils.showShort("反馈意见不能为空");
                    return;
                } else if (etFeedbackInput.getText().toString().trim().length() > 2000) {
                    ToastUtils.showShort("反馈意见不能超过2000个字符");
                    return;
                } else {
                    postData();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("意见反馈");
        etFeedbackContacts = findViewById(R.id.et_feedback_contacts);
        etFeedbackPhone = findViewById(R.id.et_feedback_phone);
        etFeedbackInput = findViewById(R.id.et_feedback_input);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // When a User_Id is stored, the phone field starts with the stored user_name, and the user
        // can still edit it before submitting.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
            etFeedbackPhone.setText(SPUtils.getInstance().getString("user_name"));
        }

    }

    public void postData() {
        // The request carries one form field, entity, whose value is the JSON text of the inner
        // map rather than nested key-value pairs.
        Map<String, String> paramsBody = new HashMap<>(2);
        Map<String, String> paramsBody_ = new HashMap<>(2);
        // Values are trimmed here as they are in the length checks, so the text that passed
        // validation is the text that is sent.
        paramsBody_.put("CONTACT", etFeedbackContacts.getText().toString().trim());
        paramsBody_.put("CONTACT_TEL", etFeedbackPhone.getText().toString().trim());
        paramsBody_.put("INFO_TEXT", etFeedbackInput.getText().toString().trim());
        paramsBody.put("entity", JsonParseUtil.getInstance().toJson(paramsBody_));

        LogUtils.e("意见反馈传参==" + JsonParseUtil.getInstance().toJson(paramsBody));
        new FtzAsynTask(paramsBody, "https://app-gateway.example/Gateway/V106/s/AppApi/api/FeedBack/FeedBackAdd").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // The server message is shown whether or not the request succeeded. Only a success
                // result closes the screen, so on a business error the inputs stay for another
                // try.
                ToastUtil.getInstance().showToast(httpResult.getMsg());
                if (httpResult.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void failure(String errorMessage) {
                // On a transport failure the screen stays open with its inputs intact.
                ToastUtil.getInstance().showToast(errorMessage);
            }
        }).execute();
    }
}
