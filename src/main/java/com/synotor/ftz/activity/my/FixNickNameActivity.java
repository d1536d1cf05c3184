/*
 * Lets the user view and change a nickname, then posts the trimmed value to the nickname update
 * endpoint through FtzAsynTask. initView reads an optional PersionMsgBean from the intent and
 * picks one of three states: no bean, a bean that allows a change, or a bean that does not. The
 * state sets whether the field is editable, whether the complete button shows, the starting text
 * and the background. A TextWatcher keeps the "n/12" counter in step with the field. onClick
 * validates the input before calling upNickName, which closes the screen only on a successful
 * result.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.synotor.ftz.bean.PersionMsgBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @class name：com.synotor.ftz.activity.my
 * @class describe 修改昵称
 */
public class FixNickNameActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llEtFixNickname; // 中间输入条目的背景
    private EditText etFixNickname; // 修改用户昵称
    private TextView tvFixNicknameExplain; // 昵称修改说明
    private TextView tvInputNumber;// 输入字符数
    private PersionMsgBean persionMsgBean;// 传入的个人信息

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_complete:
                // The empty check, the 12-character cap and the value sent all use the trimmed
                // text.
                if (ToolUtils.isNullOrEmpty(etFixNickname.getText().toString().trim())) {
                    ToastUtils.showShort("请输入个人昵称");
                    return;
                } else if (etFixNickname.getText().toString().trim().length() > 12) {
                    ToastUtils.showShort("个人昵称不能超过12个字符");
                    return;
                } else {
                    upNickName(etFixNickname.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_my_nickname);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        // The extra may be absent, which leaves the bean null; that case is handled as its own
        // branch below rather than as an error.
        persionMsgBean = (PersionMsgBean) getIntent().getSerializableExtra("PersionMsgBean");
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.fix_nickname));
        ((RelativeLayout) findViewById(R.id.ll_head_title)).setBackgroundColor(getResources().getColor(R.color.white));
        TextView tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        llEtFixNickname = findViewById(R.id.ll_et_fix_nickname);
        etFixNickname = findViewById(R.id.et_fix_nickname);
        tvInputNumber = findViewById(R.id.tv_input_number);
        tvFixNicknameExplain = findViewById(R.id.tv_fix_nickname_explain);
        // Without a bean the field is editable, but tv_complete keeps whatever visibility the
        // layout gives it.
        if (persionMsgBean == null) {
            llEtFixNickname.setBackground(getResources().getDrawable(R.drawable.shape_my_more_function));
            etFixNickname.setEnabled(true);
            // A stored nickName is used first. If it is empty, the stored user_name passed through
            // StringUtil.changPhoneNumber is shown instead.
            if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("nickName"))) {
                String userNmber = SPUtils.getInstance().getString("user_name");
                etFixNickname.setText(StringUtil.changPhoneNumber(userNmber));
            } else {
                etFixNickname.setText(SPUtils.getInstance().getString("nickName"));
            }
            // The counter is set by hand here because the TextWatcher is attached only after these
            // initial setText calls, so those calls do not update it.
            tvInputNumber.setText(etFixNickname.getText().toString().length() + "/12");
        } else {
            // When the bean allows a change, its NICK_NAME is preferred, with the same fallback as
            // the no-bean case: stored nickName, then user_name.
            if (persionMsgBean.isCanFixNickName()) {
                llEtFixNickname.setBackground(getResources().getDrawable(R.drawable.shape_my_more_function));
                tvComplete.setVisibility(View.VISIBLE);
                etFixNickname.setEnabled(true);
                if (ToolUtils.isNullOrEmpty(persionMsgBean.getNICK_NAME())) {
                    if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("nickName"))) {
                        String userNmber = SPUtils.getInstance().getString("user_name");
                        etFixNickname.setText(StringUtil.changPhoneNumber(userNmber));
                    } else {
                        etFixNickname.setText(SPUtils.getInstance().getString("nickName"));
                    }
                    tvInputNumber.setText(etFixNickname.getText().toString().length() + "/12");
                } else {
                    etFixNickname.setText(persionMsgBean.getNICK_NAME());
                    tvInputNumber.setText(etFixNickname.getText().toString().length() + "/12");
                }

            } else {
                // A bean that forbids changes shows the over-limit explanation, hides the complete
                // button and disables the field, so the tv_complete branch of onClick cannot be
                // reached from this state. The current name is still shown with its count.
                tvFixNicknameExplain.setText(getResources().getString(R.string.fix_nickname_explain_over));
                tvComplete.setVisibility(View.GONE);
                etFixNickname.setEnabled(false);
                etFixNickname.setText(persionMsgBean.getNICK_NAME());
                tvInputNumber.setText(etFixNickname.getText().toString().length() + "/12");
                llEtFixNickname.setBackground(getResources().getDrawable(R.drawable.shape_fix_input_nickname_grey));
            }
        }
        etFixNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches give the same text, since s.length() is 0 in the else case; for
                // example "abc" gives "3/12". The raw length is used, so spaces count.
                if (s.length() > 0) {
                    tvInputNumber.setText(s.length() + "/12");
                } else {
                    tvInputNumber.setText("0/12");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged for the same edit and writes the same value again.
                tvInputNumber.setText(s.length() + "/12");
            }
        });
    }

    private void upNickName(String userNickName) {
        // The nickname is sent as JSON text under a single entity form field, as in the other
        // requests.
        Map<String, String> paramsBody = new HashMap<>(2);
        Map<String, String> paramsBy_ = new HashMap<>(1);
        paramsBy_.put("NICK_NAME", userNickName);
        paramsBody.put("entity", JsonParseUtil.getInstance().toJson(paramsBy_));
        LogUtils.e("昵称传参==" + JsonParseUtil.getInstance().toJson(paramsBody));
        new FtzAsynTask(paramsBody, "https://app-gateway.example/Gateway/V106/s/AppApi/api/VipEmployee/UpdateNickName").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {

                // Success needs both the success flag and a non-null result. A success flag with a
                // null result falls to the else branch, which shows the message and keeps the
                // screen open.
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                    ToastUtil.getInstance().showToast(httpResult.getMsg());
                    finish();
                } else {
                    ToastUtil.getInstance().showToast(httpResult.getMsg());
                }
            }

            @Override
            public void failure(String errorMessage) {
                // A transport error shows its message and leaves the edited text in place for
                // another try.
                ToastUtil.getInstance().showToast(errorMessage);
            }
        }).execute();
    }
}
