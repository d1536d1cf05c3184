/*
 * Runs a three-panel phone-number change flow on one screen: ll_first, ll_next and ll_last are
 * switched by visibility as buttons are clicked, and only the first panel shows at the start. The
 * current number comes in as the "phone" intent extra and is shown masked in two labels. The
 * code-request and resend buttons start a countdown helper on the pressed label, and the request
 * button first checks the entered number. Views arrive through @BindView fields and all clicks go
 * to one @OnClick handler; the final button just closes the screen.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.synotor.baselibrary.base.BaseMvpActivity;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ViewHelperUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.other.CountDownButtonHelper;
import com.synotor.ftz.utils.ToolUtils;

/**
 * 修改手机号码界面
 */
public class ModifyPhoneActivity extends BaseMvpActivity {

    /**
     * Package-private so that ModifyPhoneActivity_ViewBinding, in the same package, can assign
     * these fields and clear them in unbind.
     */
    @BindView(R.id.et_loginNo)
    EditText et_loginNo;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.ll_last)
    LinearLayout ll_last;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_phone2)
    TextView tv_phone2;
    @BindView(R.id.tv_again)
    TextView tv_again;

    /**
     * Current number from the "phone" extra, used only to build the masked labels.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View v_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = v_h.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("修改手机号");
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        // Hides the later panels so the flow starts on ll_first; the click handler moves forward
        // from there.
        ll_next.setVisibility(View.GONE);
        ll_last.setVisibility(View.GONE);

        phone = getIntent().getStringExtra("phone");
        // Hides characters 3 to 8: "12345678901" gives the run "456789" and becomes "123******01".
        // replace swaps every occurrence of that run, and the extra must be non-null and at least
        // 9 characters long, or this throws.
        tv_phone.setText(phone.replace(phone.subSequence(3, 9).toString(), "******"));
        tv_phone2.setText(phone.replace(phone.subSequence(3, 9).toString(), "******"));
    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves all six ids; the binding class forwards each click here.
     */
    @OnClick({
            R.id.tv_yzm,
            R.id.tv_change,
            R.id.tv_queren,
            R.id.iv_back,
            R.id.tv_modify,
            R.id.tv_again
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_change:
                //下一步
                ll_first.setVisibility(View.GONE);
                // Each step sets all three panels explicitly, so exactly one panel is visible
                // whatever the previous state.
                ll_next.setVisibility(View.VISIBLE);
                ll_last.setVisibility(View.GONE);
                break;
            case R.id.tv_queren:
                //确认
                ll_first.setVisibility(View.GONE);
                ll_next.setVisibility(View.GONE);
                ll_last.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_modify:
                //完成
                finish();
                break;
            case R.id.tv_again:
                //重新发送
                CountDownButtonHelper helper2 = new CountDownButtonHelper(this, tv_again, "可重发", 60, 1);
                // A new helper is built on every click; when it finishes, the label is recoloured
                // and reset to "重新发送".
                helper2.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        tv_again.setTextColor(getResources().getColor(R.color.push_settings));
                        tv_again.setText("重新发送");
                    }
                });
                helper2.start();
                break;
            case R.id.tv_yzm:
                //验证码
                if (ViewHelperUtil.isNull(et_loginNo, "请输入手机号码")) {
                    // Stops when ViewHelperUtil.isNull reports the number field empty, passing it
                    // the prompt text.
                    return;
                }
                String phoneNum = et_loginNo.getText().toString();
                // The format check runs only after the emptiness check has passed.
                boolean phoneNo = ToolUtils.isPhoneNo(phoneNum);
                // 校验手机号
                if (!phoneNo) {
                    Toast.makeText(getApplicationContext(), "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starts only after both checks pass; it uses the same pattern as the resend
                // branch but on tv_yzm, restoring the label to "再次获取" at the end.
                CountDownButtonHelper helper = new CountDownButtonHelper(this, tv_yzm, "可重发", 60, 1);
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        tv_yzm.setTextColor(getResources().getColor(R.color.push_settings));
                        tv_yzm.setText("再次获取");
                    }
                });
                helper.start();
                break;
        }
    }
}
