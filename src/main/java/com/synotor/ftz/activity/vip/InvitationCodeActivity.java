/*
 * Lets the user type a six-character invitation code, checks it with the server and, when the code
 * resolves, shows which membership tier, how many years and which main account it opens before the
 * user confirms. Each text change either resets the screen through setData(null) or, at exactly
 * six characters, starts getData. getData ignores a reply if the field has changed meanwhile, and
 * otherwise fills the screen through setData. setData and setExplain share the chooseVIPname
 * field, which must be set before the notes text is built. Confirming sends the code and the
 * stored user_name to a second endpoint and, on success, closes this screen and any open
 * GoToPayActivity through their static instance fields.
 */
package com.synotor.ftz.activity.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.synotor.ftz.activity.login.X5LoginXieYiActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.InvitationCodeBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请码开通识别码
 */

public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and read by the confirm callback in sureUseInvitationCodeOpenVip to close
     * this screen from inside the network callback.
     */
    public static InvitationCodeActivity instance = null;
    private EditText etInputCode;
    private RelativeLayout rlVipChoose;
    private RelativeLayout rlVipBusinessChoose;
    private RelativeLayout rlSvipChoose;
    private TextView tvPayVipYearShow;
    private TextView tvZhuOpenVipZhanghao;
    private LinearLayout llVipArgement;
    private TextView tvNotes;
    private TextView tvGoToPay;
    private RelativeLayout rlGotoPay;

    /**
     * Latest result of the code check, or null when the server returned an empty list; written
     * only inside getData's success callback.
     */
    private InvitationCodeBean invitationCodeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code_to_pay);
        //设置状态栏背景和图标颜色
        StatusBarUtil.setStatusBarTranslucent(this,false,"Black");
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this object, so destroying an older instance does not
        // wipe the reference held by a newer one.
        if (instance == this){
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        //设置状态栏高度
        View vHead = findViewById(R.id.v_h);
        ViewGroup.LayoutParams vLp = vHead.getLayoutParams();
        vLp.height = StatusBarUtil.getStatusBarHeight(this);

        //设置标题
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.open_vip_invitation_code));
        //设置背景色
        RelativeLayout rlHead = findViewById(R.id.ll_head_title);
        rlHead.setBackgroundColor(getResources().getColor(R.color.white));
        //隐藏完成
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        //返回键
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        etInputCode = findViewById(R.id.et_input_code);
        rlVipChoose = findViewById(R.id.rl_vip_choose);
        rlVipBusinessChoose = findViewById(R.id.rl_vip_business_choose);
        rlSvipChoose = findViewById(R.id.rl_svip_choose);
        tvPayVipYearShow = findViewById(R.id.tv_pay_vip_year_show);
        tvZhuOpenVipZhanghao = findViewById(R.id.tv_zhu_open_vip_zhanghao);
        llVipArgement = findViewById(R.id.ll_vip_argement);
        tvNotes = findViewById(R.id.tv_notes);
        tvGoToPay = findViewById(R.id.tv_go_to_pay);
        rlGotoPay = findViewById(R.id.rl_goto_pay);
        rlGotoPay.setOnClickListener(this);
        llVipArgement.setOnClickListener(this);

        etInputCode.addTextChangedListener(new TextWatcher() {
            // 输入前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 输入中
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters triggers a check. Any other length resets the screen and
                // disables paying, e.g. deleting one character from a checked code gives five
                // characters and calls setData(null). Pasting seven characters never triggers a
                // request.
                if (s.length()==6){
                    getData(etInputCode.getText().toString());
                }else {
                    setData(null);
                }
            }

            // 输入后
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same default display as the null branch of setData, so the screen looks the same before
        // any input and after a code is cleared.
        String openZhuMobile = "10000000000";//默认手机号码
        tvZhuOpenVipZhanghao.setText(StringUtil.changPhoneNumber(openZhuMobile));
        String myMobile = SPUtils.getInstance().getString("user_name");//我的手机号
        // setExplain mode 0 embeds chooseVIPname in the notes text, so the name is set first.
        chooseVIPname = "VIP会员";
        setExplain(tvNotes,StringUtil.changPhoneNumber(myMobile),0);
        setExplain(tvGoToPay, chooseVIPname,1);
        // Only the background changes here and the view stays enabled, so a tap before any code is
        // typed still reaches onClick, which rejects an empty field.
        rlGotoPay.setBackground(getResources().getDrawable(R.drawable.no_click_pay_button_bg));

    }

    private void getData(String inviteCode) {
        Map<String,String> params = new HashMap<>(2);
        params.put("INVITATION_CODE",inviteCode);
        LogUtils.e(" 邀请码验证传参=="+JsonParseUtil.getInstance().toJson(params));
        //网络请求
        new FtzAsynTask(params, "https://www.app-host.example/WmttGateway/V106/s/WmttAppApi/api/VipOrder/InvitationCodeCheck").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // Drops a reply whose code no longer matches the field. Example: checking 123456
                // and then editing to 123457 sends a second request; when the first reply arrives
                // the field holds 123457, so the reply is ignored and cannot overwrite the newer
                // result.
                if (!inviteCode.equals(etInputCode.getText().toString())){
                    return;
                }
                // A reply that is not successful or carries no result leaves the screen unchanged.
                if (httpResult.isSuccess() && httpResult.getResult()!=null){
                    List<InvitationCodeBean> invitationCodeBeanList = jsonToList(httpResult.getResult());
                    // An unknown code gives an empty list and clears the bean of an earlier code.
                    invitationCodeBean = invitationCodeBeanList.size()>0 ? invitationCodeBeanList.get(0) : null;
                    setData(invitationCodeBean);
                }
            }

            @Override
            public void failure(String errMsg) {
                // On failure the pay button is disabled, but the tier highlights and texts shown
                // before stay as they were.
                ToastUtil.getInstance().showToast(errMsg);
                rlGotoPay.setEnabled(false);
            }
        }).execute();
    }

    /**
     * Display name of the chosen tier, inserted into both the notes and the pay text by
     * setExplain; initView replaces this initial value before its first use.
     */
    private String chooseVIPname = "SVIP";
    @SuppressLint("NewApi")
    private void setData(InvitationCodeBean invitationCodeBean){
        // null restores the same defaults initView shows and disables paying.
        if (invitationCodeBean==null){
            //不可以立即支付
            rlGotoPay.setEnabled(false);
            //设置svip小界面初始状态
            rlVipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
            rlGotoPay.setBackground(getResources().getDrawable(R.drawable.no_click_pay_button_bg));
            rlVipBusinessChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
            rlSvipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
            tvPayVipYearShow.setText("1");
            String openZhuMobile = "10000000000";//默认手机号码
            tvZhuOpenVipZhanghao.setText(StringUtil.changPhoneNumber(openZhuMobile));
            String myMobile = SPUtils.getInstance().getString("user_name");//我的手机号
            chooseVIPname = "VIP会员";
            setExplain(tvNotes,StringUtil.changPhoneNumber(myMobile),0);
            setExplain(tvGoToPay, chooseVIPname,1);
        }else {
            rlGotoPay.setEnabled(true);
            String vipClass = invitationCodeBean.getVIP_CLASS();//角色
            // VIP_CLASS 1, 2 and 3 highlight the VIP, business VIP and SVIP rows in red. Any other
            // value keeps the previous highlights and chooseVIPname, while paying is still
            // enabled.
            if ("1".equals(vipClass)){
                chooseVIPname = "VIP会员";
                //选中VIP
                rlVipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
                rlVipBusinessChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
                rlSvipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
            }
            else if ("2".equals(vipClass)){
                chooseVIPname = "企业VIP会员";
                //选中企业VIP
                rlVipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
                rlVipBusinessChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
                rlSvipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
            }
            else if ("3".equals(vipClass)){
                chooseVIPname = "SVIP会员";
                //选中SVIP
                rlVipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
                rlVipBusinessChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_white));
                rlSvipChoose.setBackground(getResources().getDrawable(R.drawable.shape_pay_radio_5_red));
            }
            tvPayVipYearShow.setText(invitationCodeBean.getOPEN_YEARS());//几年
            // The main account now comes from the server, replacing the default number.
            String openZhuMobile = invitationCodeBean.getUSER_MOBILE();//处理接口返回的主号码
            tvZhuOpenVipZhanghao.setText(StringUtil.changPhoneNumber(openZhuMobile));
            String myMobile = SPUtils.getInstance().getString("user_name");//我的手机号
            // Rebuilt after chooseVIPname was updated above, because mode 0 embeds the tier name.
            setExplain(tvNotes,StringUtil.changPhoneNumber(myMobile),0);//副号码

            setExplain(tvGoToPay, chooseVIPname,1);
            rlGotoPay.setBackground(getResources().getDrawable(R.drawable.pay_button_bg));
        }

    }

    /**
     * Parses the result as a JSON array of beans. A parse error or a null parse result gives an
     * empty list instead of null, so getData can call size() without a null check.
     */
    private List<InvitationCodeBean> jsonToList(String string){
        List<InvitationCodeBean> mEntityList = null;
        try {
            Gson gson = new Gson();
            mEntityList = gson.fromJson(string,new TypeToken<List<InvitationCodeBean>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (mEntityList == null){
            mEntityList = new ArrayList<>(1);
        }
        return mEntityList;
    }

    /**
     * 根据不同的文字设置不同的颜色文字
     */
    @SuppressLint("NewApi")
    private void setExplain(TextView textView, String oldStr, int isExplain) {
        // Mode 0 builds explain1 + masked phone + explain2 + chooseVIPname + explain3. Mode 1
        // builds sure_explain1 + masked stored phone + sure_explain2 + oldStr. Any other mode
        // leaves the view untouched.
        if (isExplain == 0){
            oldStr = getResources().getString(R.string.invitation_code_explain1)+oldStr+getResources().getString(R.string.invitation_code_explain2)+chooseVIPname+getResources().getString(R.string.invitation_code_explain3);
            SpannableString spannableString = new SpannableString(oldStr);
            // Colors are applied at fixed character offsets (grey 0–8, red 8–19, grey to the end).
            // They line up with the phone number only while the prefix string and the masked
            // number keep their lengths. The text must be at least 19 characters long, or setSpan
            // throws.
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_grey), 19, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }else if (1==isExplain){
            String phoneNumber = SPUtils.getInstance().getString("user_name");//我的手机号
            phoneNumber = StringUtil.changPhoneNumber(phoneNumber);
            oldStr = getResources().getString(R.string.sure_invitation_code_explain1)+phoneNumber+getResources().getString(R.string.sure_invitation_code_explain2)+oldStr;
            SpannableString spannableString = new SpannableString(oldStr);
            // Mode 1 uses fixed offsets too: brown 0–6, red 6–17, then brown to the end. The same
            // length rules apply to the sure_ prefix and the masked number.
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_brown), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_red_14), 6, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_vip_brown), 17, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.ll_vip_argement:
                Intent intent = new Intent();
                intent.setClass(this, X5LoginXieYiActivity.class);
                intent.putExtra("url", "https://www.app-host.example/mytqh/#/vipAgreement");
                startActivity(intent);
                break;
            case R.id.rl_goto_pay:
                // Only an empty field is rejected here; the code's validity is shown by setData,
                // which disables the button for unresolved codes.
                if (ToolUtils.isNullOrEmpty(etInputCode.getText().toString())){
                    ToastUtils.showShort("请输入邀请码");
                    return;
                }
                //确认使用邀请码开通会员
                sureUseInvitationCodeOpenVip();
                break;
            default:
        }
    }

    private void sureUseInvitationCodeOpenVip() {
        Map<String,String> params = new HashMap<>(2);
        // The code is trimmed before sending, and the stored user_name goes unmasked as the user's
        // own number.
        params.put("INVITATION_CODE",etInputCode.getText().toString().trim());
        params.put("USER_MOBILE",SPUtils.getInstance().getString("user_name"));
        LogUtils.e(" 邀请码开通会员传参=="+JsonParseUtil.getInstance().toJson(params));
        //网络请求
        new FtzAsynTask(params, "https://www.app-host.example/WmttGateway/V106/s/WmttAppApi/api/VipOrderSon/VipOrderSonAdd").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (httpResult.isSuccess() && httpResult.getResult()!=null){
                    ToastUtils.showShort(httpResult.getMsg());
                    // Both this screen and GoToPayActivity, if still alive, are finished through
                    // their static references.
                    if (InvitationCodeActivity.instance!=null){
                        instance.finish();
                    }
                    if (GoToPayActivity.instance!=null){
                        GoToPayActivity.instance.finish();
                    }
                }
            }

            @Override
            public void failure(String errMsg) {
                ToastUtil.getInstance().showToast(errMsg);
            }
        }).execute();
    }

}
