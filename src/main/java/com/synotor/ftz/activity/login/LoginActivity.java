/*
 * Runs a phone-number plus SMS-code login screen on the MVP base activity. Two text watchers and
 * the agreement checkbox keep three shared flags (phone typed, code typed, agreement checked),
 * which set the login button's look and decide whether a click logs in or shows a hint. Once
 * eleven characters are typed, a background request asks whether the number is new. If it is,
 * registerOp reports each later step with the register_from extra and refreshes an IP-based
 * district lookup, whose result goes to the presenter on login. The presenter's code and login
 * results come back through the LoginView callbacks, and after a successful login toMain picks the
 * next screen from the Jump_Flag extra, the interest status and a stored last-check time.
 */
package com.synotor.ftz.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.baselibrary.base.BaseMvpActivity;
import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.baselibrary.util.ViewHelperUtil;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.login.mvp.LoginPresenter;
import com.synotor.ftz.activity.login.mvp.LoginView;
import com.synotor.ftz.activity.my.MyLikeV103Activity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.PersionMsgBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.domain.UserBean;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.other.CountDownButtonHelper;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {

    private EditText et_loginNo, et_password;
    private TextView tv_login, tv_yzm, tv_hello, tv_xieyi, tvNoReceiveMsgCode, tvExplainXiyi;
    private ImageView im_login_weixin;
    private CheckBox cbXieYi;

    /**
     * Jump_Flag extra; equal to GOTO_MAIN_ACTIVITY ("0") it sends toMain down the branch that may
     * clear the whole activity stack.
     */
    private String jumpFlag;
    /**
     * Url extra; when non-empty, toMain opens it in a web view after a login that skips the
     * interest screen outside the Jump_Flag "0" branch.
     */
    private String url;
    private String fromActivity;
    private boolean useSingleTop;
    /**
     * Push payload from the EciPushMessage extra, may be null; toMain forwards it to the next
     * screen or uses it to jump.
     */
    private EciPushMessage message;
    /**
     * Filled, with weChatname, from the stored responseInfo JSON in onResume.
     */
    private String weChatOpenId;
    private String weChatname;
    /**
     * Set from the JudgeNewUser reply; while false, registerOp reports nothing and starts no
     * district lookup.
     */
    private boolean newUser;
    /**
     * Also from JudgeNewUser; true skips the interest screen in toMain whatever the stored check
     * time is.
     */
    private boolean intrestStatus;
    /**
     * Channel tag from the register_from extra, sent with each registerOp report.
     */
    private String register_from;

    //根据IP获取 DISTRICT  DISTRICT_CODE 字段
    private String DISTRICT;
    /**
     * Written by saveAddressMsgV103 together with DISTRICT: set from the reply on success, set to
     * empty strings on failure, and null until some lookup has answered; DISTRICT is the value
     * passed to presenter.login.
     */
    private String DISTRICT_CODE;



    /**
     * Compared with jumpFlag in toMain.
     */
    public final static String GOTO_MAIN_ACTIVITY = "0";
    /**
     * These input flags and isArgementXieYi are shared by both watchers, the checkbox listener and
     * onClick; login proceeds only when all three are true.
     */
    private boolean isPhoneInput=false;
    private boolean isPwdInput=false;

    private boolean isArgementXieYi=false;//判断协议勾选

    //常量  30天后才进行弹窗操作
    public static long HOW_LONG_CHECK = 30 * 24 * 60 * 60 * 1000L;

    /**
     * Passes an empty register_from tag rather than leaving the extra out.
     */
    public static void start(Context context) {
        LoginActivity.start(context, false,"");
    }
    public static void start(Context context,String register_from) {
        LoginActivity.start(context, false,register_from);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and closes the
     * activities above it instead of stacking another copy; only register_from is put in this
     * intent, so the extras read in initView come back null or false.
     */
    public static void start(Context context, boolean useSignalTop,String register_from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("register_from",register_from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // getStringExtra gives null when the extra is absent; the start helpers always put a
        // value, empty when no tag is given.
        register_from=getIntent().getStringExtra("register_from");
        //全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        //极光推送设置信息
        message = getIntent() == null ? null : (EciPushMessage) getIntent().getSerializableExtra("EciPushMessage");
        useSingleTop = getIntent().getBooleanExtra("Use_Single_Top", false);
        // Jump_Flag and Url choose the post-login route in toMain; fromActivity "1" swaps the
        // close icon for a back arrow below.
        jumpFlag = getIntent().getStringExtra("Jump_Flag");
        url = getIntent().getStringExtra("Url");
        fromActivity = getIntent().getStringExtra("FromActivity");
        // Adds this screen to the shared activity list that toMain later clears with finishAll and
        // searches for a MainActivity.
        ActivityControlUtils.addActivity(this);

        et_loginNo = findViewById(R.id.et_loginNo);
        et_password = findViewById(R.id.et_password);
        tvNoReceiveMsgCode = findViewById(R.id.tv_no_receive_msg_code);

        tv_yzm = findViewById(R.id.tv_yzm);
        tv_login = findViewById(R.id.tv_login);

        //监听手机号输入
        et_loginNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // Recomputes isPhoneInput and the button state on every edit. With the agreement
            // unchecked the button stays enabled but grey, so a click still reaches onClick and
            // shows the agreement hint instead of doing nothing.
            @Override
            public void afterTextChanged(Editable s) {
                //如果手机号码输入
                if (s.length() > 0){
                    isPhoneInput=true;
                }else{
                    isPhoneInput=false;
                }
                if (isArgementXieYi){
                    tv_login.setEnabled(isPwdInput && isPhoneInput);
                    tv_login.setBackground(getResources().getDrawable(isPwdInput && isPhoneInput ? R.drawable.shape_login_btn_input : R.drawable.shape_login_btn_no_input));
                }else{
                    tv_login.setEnabled(true);
                    tv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_no_input));
                }
                //判断是否新用户
                if (s.length()==11){
                    // Fires whenever the length lands on exactly 11, including after deleting one
                    // character from 12, so the check can run several times for one entry.
                    isNewUser();
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // Mirrors the phone watcher for the code field, using the same three-flag rule for the
            // button.
            @Override
            public void afterTextChanged(Editable s) {
                //如果验证码输入
                if (s.length() > 0){
                    isPwdInput=true;
                }else{
                    isPwdInput=false;
                }

                //先判断是否同意了协议
                if (isArgementXieYi){
                    if (isPwdInput && isPhoneInput){
                        tv_login.setEnabled(true);
                        tv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_input));
                    }else{
                        tv_login.setEnabled(false);
                        tv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_no_input));
                    }
                }else{
                    tv_login.setEnabled(true);
                    //按钮是空的
                    tv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_no_input));
                }

                //如果验证码输入
                if (s.length() == 4){
                    // A code of exactly 4 characters is reported as a step; registerOp drops it
                    // unless the number was found new.
                    registerOp("输入验证码");
                }
            }
        });


        tv_hello = findViewById(R.id.tv_hello);
        tv_hello.setText("手机验证码登录");

        im_login_weixin = findViewById(R.id.im_login_weixin);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.rl_close).setOnClickListener(this);
        // fromActivity "1" shows a back arrow, anything else a close icon; both close views go
        // back through onClick.
        if ("1".equals(this.fromActivity)) {
            ((ImageView) this.findViewById(R.id.iv_close)).setImageResource(R.drawable.login_back);
        } else {
            ((ImageView) this.findViewById(R.id.iv_close)).setImageResource(R.drawable.close);
        }

        tv_xieyi = findViewById(R.id.tv_xieyi);
        tvExplainXiyi = findViewById(R.id.tv_explain_xiyi);

        LinearLayout llXieyi = this.findViewById(R.id.ll_xieyi);
        tv_xieyi.setOnClickListener(this);
        llXieyi.setOnClickListener(this);
        cbXieYi = findViewById(R.id.cb_xieyi);
        // Applies the watchers' enable rule when the box flips, so ticking it with both fields
        // already filled enables login at once.
        cbXieYi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isArgementXieYi=isChecked;
                if (isArgementXieYi){
                    if (isPwdInput && isPhoneInput){
                        tv_login.setEnabled(true);
                        tv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_input));
                    }else{
                        tv_login.setEnabled(false);
                        tv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_no_input));
                    }
                }else{
                    tv_login.setEnabled(true);
                    //按钮是空的
                    tv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_no_input));
                }
            }
        });

        //tvExplainXiyi
        setTextShow();

        tv_login.setOnClickListener(this);
        im_login_weixin.setOnClickListener(this);
        tv_yzm.setOnClickListener(this);
        tvNoReceiveMsgCode.setOnClickListener(this);
        findViewById(R.id.tv_cp).setVisibility(View.GONE);
    }


    //同意下面的协议
    private void setTextShow() {
        String other = getResources().getString(R.string.login_xieyi_new);
        // Indices 5 to 11 cover 《用户协议》: the prefix 登录即同意 has five characters and the whole string
        // has eleven, so the colour and click spans start at the opening bracket and run to the
        // end.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录即同意《用户协议》");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#127CF9"));//颜色
        spannableStringBuilder.setSpan(colorSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan_huji = new ClickableSpan() {
            // Opens the user agreement page in LoginXieYiActivity, passing its address in the url
            // extra.
            @SingleClick  //防止快速重复点击
            @Override
            public void onClick(View view) {
                Intent in = new Intent(LoginActivity.this, LoginXieYiActivity.class);
                String url="https://www.portal.example/h5/#/userAgreement";
                in.putExtra("url",url);
                startActivity(in);
            }

            // Keeps the ForegroundColorSpan colour but turns off the default link underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 去除默认显示下划线
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan_huji, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the
        // spans would only be coloured.
        tvExplainXiyi.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds after whatever text the layout already gave tvExplainXiyi, followed by a
        // separator and the privacy link.
        tvExplainXiyi.append(spannableStringBuilder);
        tvExplainXiyi.append("、");

        SpannableStringBuilder spannableStringBuilde2 = new SpannableStringBuilder("《隐私协议》");
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#127CF9"));//颜色
        // 0 to 6 covers all six characters of 《隐私协议》.
        spannableStringBuilde2.setSpan(colorSpan2, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan_huji2 = new ClickableSpan() {
            @SingleClick
            @Override
            public void onClick(View view) {
                Intent in = new Intent(LoginActivity.this, LoginXieYiActivity.class);
                String url="https://www.portal.example/xy/#/pages/privacyAgreement";
                in.putExtra("url",url);
                startActivity(in);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // 去除默认显示下划线
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilde2.setSpan(clickableSpan_huji2, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplainXiyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvExplainXiyi.append(spannableStringBuilde2);
    }

    /**
     * Reports a step only for a number JudgeNewUser marked new. Each call starts a fresh IP
     * district lookup and then passes the step label and register_from to BIZ_TYPE_Util.bizTypeJ.
     * While newUser is false, including before the check answers, nothing happens.
     */
    private void registerOp(String builder){
        if (newUser){//是新用户的时候才上传
            saveAddressMsgV103();
            BIZ_TYPE_Util.bizTypeJ(builder,register_from);
        }
    }


    /**
     * Posts the device IP from ToolUtils.getIPAddress to the IP-info endpoint on a background task
     * and keeps the district name and code from the reply.
     */
    private void saveAddressMsgV103() {
        Map<String, String> entrys = new HashMap<>();
        entrys.put("IP",ToolUtils.getIPAddress(ContextUtil.get()));
        LogUtils.e("根据IP查找地址传参=="+JsonParseUtil.getInstance().toJson(entrys));
        String url= "https://www.portal.example/ApiGateway/V106/getIP/m/mdbapi/newApi/getIpInfo";
        FtzAsynTask entity = new FtzAsynTask(entrys,url);
        entity.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // A reply that is unsuccessful or has no body leaves the earlier district values
                // untouched; only failure() resets them to empty strings.
                if (result.isSuccess() && result.getResult() !=null){
                    String body = result.getResult();
                    LogUtils.e("onUiSuccess  body=" + result.toString());
                    Gson gson = new Gson();
                    //对象
                    PersionMsgBean msgBean=gson.fromJson(body,new TypeToken<PersionMsgBean>(){}.getType());
                    DISTRICT=msgBean.getDISTRICT();
                    DISTRICT_CODE=msgBean.getDISTRICT_CODE();
                }
            }

            @Override
            public void failure(String msg) {
                DISTRICT="";
                DISTRICT_CODE="";
            }
        });
        entity.execute();
    }

    //首先判断是否新用户
    public void isNewUser() {
        Map<String, String> entrys = new HashMap<>(2);
        // JSONObject.quote wraps the typed number in quotes and escapes it so the body stays valid
        // JSON, e.g. {"PhoneNo": "12345678901"}.
        String entryBody = "{" +
                "\"PhoneNo\": " + JSONObject.quote(et_loginNo.getText().toString()) + "}";
        entrys.put("entity", entryBody);
        String url = "https://www.portal.example/ApiGateway/V106/s/AppApi/api/WebLogin/JudgeNewUser";
        FtzAsynTask entity = new FtzAsynTask(entrys, url);
        entity.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.getResult());
                    // optBoolean gives false for a missing key, so a reply without isNewUser
                    // counts as an existing number; on a parse error both flags keep their earlier
                    // values.
                    newUser = jsonObject.optBoolean("isNewUser");
                    intrestStatus=jsonObject.optBoolean("intrestStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the flags are set, so the phone-entry step is reported only when this
                // reply marked the number new.
                registerOp("输入手机号");
            }
            @Override
            public void failure(String body) {
            }
        });
        entity.execute();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume; an empty or missing value skips the block, and only openid and
        // nickname are kept from the JSON.
        String responseInfo = SPUtils.getInstance().getString("responseInfo", "");
        if (!responseInfo.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(responseInfo);
                String openid = jsonObject.optString("openid");
                String nickname = jsonObject.optString("nickname");
                int sex = jsonObject.optInt("sex");
                String language = jsonObject.optString("language");
                String city = jsonObject.optString("city");
                String province = jsonObject.optString("province");
                String country = jsonObject.optString("country");
                String headimgurl = jsonObject.optString("headimgurl");
                String unionid = jsonObject.optString("unionid");
                weChatOpenId=openid;
                weChatname=nickname;

            } catch (JSONException e) {
                // On bad JSON the two fields keep their earlier values, which are still written
                // into the inputs below.
                e.printStackTrace();
            }
            // setText runs both watchers, so the input flags and button follow these values, and a
            // value of 11 or 4 characters fires the same checks as typing would.
            et_loginNo.setText(weChatname);
            et_password.setText(weChatOpenId);
            Log.e("微信登录", "登录===成功:responseInfo== " + responseInfo + ", weChatname:== " + weChatname + ", weChatOpenId:== " + weChatOpenId);
        }
    }


    @Override
    public void onClick(View view) {
        Intent in = new Intent();
        switch (view.getId()) {
            case R.id.tv_no_receive_msg_code://收不到验证码
                showOperaDialog();
                break;

            case R.id.iv_close://关闭
            case R.id.rl_close:
                // Both close views act like the system back action.
                super.onBackPressed();
                break;

            case R.id.tv_yzm://获取验证码
                // An empty phone field stops here; any length other than 11 shows a hint and skips
                // the countdown and the code request.
                if (ViewHelperUtil.isNull(et_loginNo, "请输入手机号码")) {
                    return;
                } else {
                    if (et_loginNo.getText().toString().length() != 11) {
                        ToastUtils.showShort( "请输入正确手机号码");
                        break;
                    }else{
                        // Reported before the countdown starts and the code is requested.
                        registerOp("获取验证码");
                    }
                }

                tvNoReceiveMsgCode.setVisibility(View.GONE);

                //验证码倒计时
                CountDownButtonHelper mCountDownButtonHelper;
                // Built on tv_yzm with the label 可重发 and the numbers 60 and 1; when it finishes,
                // the listener recolours the view and sets the text to 再次获取.
                mCountDownButtonHelper = new CountDownButtonHelper(this, tv_yzm, "可重发", 60, 1);
                mCountDownButtonHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        tv_yzm.setTextColor(getResources().getColor(R.color.push_settings));
                        tv_yzm.setText("再次获取");
                        tvNoReceiveMsgCode.setVisibility(View.GONE);
                    }
                });
                mCountDownButtonHelper.start();
                tvNoReceiveMsgCode.setVisibility(View.GONE);
                // Requests the code with the untrimmed field text; the presenter's answer comes
                // back through getCode or getCodeError.
                presenter.getCode(et_loginNo.getText().toString());
                break;
            case R.id.tv_login://登录
                // All three flags must hold. Otherwise the hint follows a fixed order: agreement
                // first, then phone, then code; e.g. with the box ticked, a phone typed and no
                // code, only 请输入短信验证码 appears.
                if (isPwdInput && isPhoneInput && isArgementXieYi){
                    //登录
                    if (ViewHelperUtil.isNull(et_loginNo, "请输入手机号码")) {
                        return;
                    }
                    if (ViewHelperUtil.isNull(et_password, "请输入短信验证码")) {
                        return;
                    }else{
                        //点击登录按钮
                        registerOp("点击登录按钮");
                    }
                    // Phone and code are trimmed. DISTRICT is whatever the last IP lookup stored,
                    // and null if none has answered; the presenter answers through login or
                    // loginError.
                    this.presenter.login(et_loginNo.getText().toString().trim(), et_password.getText().toString().trim(),DISTRICT);
                }else{
                    if (!isArgementXieYi){
                        ToastUtils.showShort("请阅读并勾选协议");
                    }else{
                        if (!isPhoneInput){
                            ToastUtils.showShort("请输入手机号码");
                        }else if (!isPwdInput){
                            ToastUtils.showShort("请输入短信验证码");
                        }
                    }
                }
                break;

            case R.id.im_login_weixin://微信登录
                wxLogin();
                break;

            default:
                break;
        }
    }


    private void wxLogin() {
        // Stops with a hint when the WeChat app is missing; otherwise sends an authorization
        // request through the app-wide API object, with snsapi_userinfo as both scope and state.
        if (!MyApplication.mWXapi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";// 授权getUserInfo接口时申请的权限字符串
        req.state = "snsapi_userinfo";// 用于校验请求有效性
        MyApplication.mWXapi.sendReq(req);
    }

    @Override
    public void login(BaseResultBean<UserBean> result) {
        //登陆成功
        if (result.getResult() == null) {
            showErrorMsg(result.getMsg());
        } else {
            toMain();
        }
    }

    public void toMain() {
        // Stored last interest-check time as a string; null or empty counts as never checked.
        String lastCheckTime=SPUtils.getInstance().getString("InterestStatus");
        // Resets FIRST_CLICK_PLAY and notifies RefreshManager before any navigation starts.
        SPUtils.getInstance().put(CommonDataKey.FIRST_CLICK_PLAY, "0");
        RefreshManager.getInstance().loginSuccess();
        // Jump_Flag "0" clears the whole stack before the interest screen, or starts MainActivity
        // and finishes this screen; any other flag keeps the stack below.
        if (GOTO_MAIN_ACTIVITY.equals(this.jumpFlag)) {
            //1.是否兴趣弹窗  超过30天才去判断弹出
            if (!intrestStatus && (ToolUtils.isNullOrEmpty(lastCheckTime) || (System.currentTimeMillis()-ToolUtils.stringToDate(lastCheckTime).getTime())>HOW_LONG_CHECK)){
                //取消所有显示   先跳转到你有弹窗逻辑
                ActivityControlUtils.finishAll();
                // Reached when intrestStatus is false and the stored time is missing or older than
                // HOW_LONG_CHECK: 30 days, 2,592,000,000 ms, a long because of the final 1000L
                // factor and above Integer.MAX_VALUE. A check 31 days ago is 2,678,400,000 ms and
                // lands here.
                Intent my_like = new Intent(LoginActivity.this, MyLikeV103Activity.class);
                my_like.putExtra("EciPushMessage", this.message);
                my_like.putExtra("Jump_Flag", jumpFlag);
                my_like.putExtra(CommonDataKey.SETTING_FLAG, "0");
                my_like.putExtra("Url", this.url);
                startActivity(my_like);
                finish();
            }else{
                //跳转到主页面
                Intent mainactivity = new Intent(LoginActivity.this, MainActivity.class);
                mainactivity.putExtra("EciPushMessage", this.message);
                startActivity(mainactivity);
                finish();
            }
        } else {
            // Outside the Jump_Flag "0" branch the push message is acted on first, then the
            // interest screen or the main-screen refresh follows.
            if (message != null) {
                ToolUtils.clickPushMessageToJump(LoginActivity.this, message);
            }
            if (!intrestStatus && (ToolUtils.isNullOrEmpty(lastCheckTime) || (System.currentTimeMillis()-ToolUtils.stringToDate(lastCheckTime).getTime())>HOW_LONG_CHECK)){
                //取消所有显示   先跳转到你有弹窗逻辑
                Intent my_like = new Intent(LoginActivity.this, MyLikeV103Activity.class);
                my_like.putExtra("EciPushMessage", this.message);
                my_like.putExtra("Jump_Flag", jumpFlag);
                my_like.putExtra(CommonDataKey.SETTING_FLAG, "0");
                my_like.putExtra("Url", this.url);
                startActivity(my_like);
            }else{
                //首先判断App是否杀掉
                if (MainActivity.startedMainActivity==1){//已经启动了有个门户
                    for (Activity active:ActivityControlUtils.activitys){
                        if (active instanceof MainActivity){
                            MainActivity mainActivity=(MainActivity)active;
                            mainActivity.getAgreementData();
                        }
                    }
                }
                if (!ToolUtils.isNullOrEmpty(url)) {
                    ToolUtils.toJumpX5WebView(this, url, "");
                }
            }
            // Finishes only the login screen, leaving the stack below it in place.
            finish();
        }

        // Runs after every success path has started its navigation; it reports only when newUser
        // is true.
        registerOp("注册成功");
    }

    @Override
    public void getCode(String result) {
        // Shows the presenter's code-request text as a toast.
        ToastUtils.showShort( result);
    }

    @Override
    public void getCodeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loginError(String error) {
        // Closes the loading dialog first, so it is not left covering the error message.
        dismissLoading();
        showErrorMsg(error);
    }

    @Override
    public void showLoading() {
        // Maps the view's no-argument loading call to the base class dialog with the 登录中... label.
        showLoading("登录中...");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    private void showOperaDialog() {
        // Builds a centred dialog 80% of the screen width, with 0.6 dim, that closes when tapped
        // outside.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.no_receive_msg_dialog)
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        // Returning false leaves every key, back included, to the dialog's default
                        // handling.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                        EditText loginNO = viewHolder.getView(R.id.et_loginNo);
                        Button btn_OK = viewHolder.getView(R.id.btn_OK);

                        // Only a non-empty number whose trimmed length is not 11 greys the OK
                        // text; the button still stays clickable.
                        if (!ToolUtils.isNullOrEmpty(loginNO.getText().toString())) {
                            if (loginNO.getText().toString().trim().length() != 11) {
                                btn_OK.setTextColor(Color.parseColor("#B1B8C1"));
                            }
                        }
                    }
                })
                .addOnClickListener(R.id.btn_cacle, R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btn_OK://确认按钮

                                // OK closes the dialog and then shows a toast.
                                tDialog.dismiss();
                                ToastUtils.showShort("进行提交联系方式操作");

                                break;

                            case R.id.btn_cacle://取消按钮

                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();

    }
}
