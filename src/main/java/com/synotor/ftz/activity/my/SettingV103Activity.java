/*
 * Runs the settings screen: it shows or hides rows depending on whether a User_Id is stored, sends
 * each row's click to another screen or action, and keeps a server-side smart-recommendation
 * switch in step with a ToggleButton. On create it asks UpdatePresenter about new versions, whose
 * answers come back through this class's UpdateListener methods, and it loads the recommendation
 * state. When logged in it also fetches VIP order data and writes it into SPUtils preferences.
 * Every network call goes through FtzAsynTask and shares one progress dialog, which is shown
 * before a request and dismissed in its callbacks. The isOpen field is the single source the
 * toggle is reset to after dialogs, errors and responses.
 */
package com.synotor.ftz.activity.my;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ConstantUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.login.LoginXieYiActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CustomerServiceBean;
import com.synotor.ftz.bean.SettingBean;
import com.synotor.ftz.bean.VipMsgBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.ACache;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.CleanUserInfo;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.updatelibrary.listener.UpdateListener;
import com.synotor.updatelibrary.presenter.UpdatePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingV103Activity extends BaseActivity implements View.OnClickListener, UpdateListener {
    /**
     * Assigned in onCreate to the screen most recently created.
     */
    private static SettingV103Activity instance;
    /**
     * Created lazily by showProcess and reused for every request; callbacks dismiss it only if it
     * is showing.
     */
    private ProgressDialog pd;
    /**
     * Local copy of the recommendation switch. It starts true, is loaded from UserSettingSearch,
     * is flipped only by a successful TJSwith response, and goes back to true on any failed or
     * unsuccessful request.
     */
    private boolean isOpen = true;
    /**
     * toggleButton control
     */
    private ToggleButton ivSwitch;
    private RelativeLayout rlMyData;
    private RelativeLayout rlMyLike;
    private LinearLayout llQuit;
    private LinearLayout llAfterLoginShow;
    private RelativeLayout rlPhoneNumber;
    private TextView tvPhoneNumber;
    private RelativeLayout rlMySettingCancelAccount;
    private RelativeLayout rlPushService;//消息推送
    private TextView tvClosePushServiceExplainV103;//您已关闭消息推送
    private TextView tvCleanCacheNumberV103;//0M

    private CustomerServiceBean customerServiceBean;
    private boolean isOpenPushService = true;

    /**
     * These three flags are derived from stored preferences in initView, and onCreate sets all of
     * them to false when no User_Id is stored.
     */
    private boolean isClickCancelForVip = true;
    private boolean isClickCancelForWorkBench = true;
    private boolean isClickCancelForTeQuHao = true;
    private UpdatePresenter updatePresenter;
    /**
     * Set by the canUpdate callback; while true, onNoUpdateAvailable shows no toast.
     */
    private boolean canUpdate;
    /**
     * First entry of the VIP order list. An empty list in a later response keeps the earlier entry
     * rather than clearing it.
     */
    private VipMsgBean mVipMsgBean;

    @Override
    @SingleClick
    public void onClick(View view) {
        // Every view registered in initView sends its click here, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.rl_version_checking_v103:
                checkUpdateV103();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_clean_cache_v103:
                // The label doubles as state: once a confirmed clear has set it to "0MB", later
                // clicks only show a toast instead of reopening the dialog.
                if ("0MB".equals(tvCleanCacheNumberV103.getText().toString().trim())) {
                    ToastUtils.showShort("已经清除过缓存了");
                } else {
                    showSureDialog(3);//确定清除缓存
                }

                break;
            case R.id.iv_switch:
                // A ToggleButton flips its own checked state before this listener runs. Turning
                // the switch off first asks for confirmation (dialog type 2), while turning it on
                // sends "1" at once. In both cases the toggle is later set back to isOpen, either
                // by the dialog's dismiss listener or by the request callback.
                if (isOpen) {
                    showSureDialog(2);//是否关闭智能推荐
                } else {
                    tjSwith("https://app.example/WmttGateway/V106/s/WmttAppApi/api/User/TJSwith", "1");//是否智能推荐1开启0关闭
                }
                break;
            case R.id.rl_phone_number:
                Intent intent = new Intent();
                intent.setClass(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_data:
                Intent intent1 = new Intent();
                intent1.setClass(this, FixPersionMsgV103Activity.class);
                startActivity(intent1);
                break;
            case R.id.rl_my_like:
                Intent intent2 = new Intent();
                intent2.setClass(this, MyLikeV103Activity.class);
                intent2.putExtra("flag", "1");
                startActivity(intent2);
                break;
            case R.id.im_my_push_servic:
            // The push-service icon and its row open the same screen.
            case R.id.rl_push_service:
                Intent aintent1 = new Intent();
                aintent1.setClass(this, PushServiceSetingSwitchV105Activity.class);
                startActivity(aintent1);
                break;
            case R.id.rl_agreement_v103:
                Intent intent3 = new Intent();
                intent3.setClass(this, AgreementActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_my_setting_cancel_account:
                goToCancellation();
                break;
            case R.id.rl_my_about_us:
                Intent intent4 = new Intent();
                intent4.setClass(this, AboutUsActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_yhxy:
                Intent intent41 = new Intent();
                intent41.setClass(this, LoginXieYiActivity.class);
                intent41.putExtra("url", "https://app.example/mytqh/#/userAgreement");
                startActivity(intent41);
                break;
            case R.id.rl_ysxy:
                Intent intent42 = new Intent();
                intent42.setClass(this, LoginXieYiActivity.class);
                intent42.putExtra("url", "https://app.example/xy/#/pages/privacyAgreement");
                startActivity(intent42);
                break;
            case R.id.rl_hyxy:
                Intent intent43 = new Intent();
                intent43.setClass(this, LoginXieYiActivity.class);
                intent43.putExtra("url", "https://app.example/mytqh/#/vipAgreement");
                startActivity(intent43);
                break;
            case R.id.ll_quit:
                // Logout sends the server request with no parameters and no callback, then clears
                // local state: cached menus, every tracked activity, user info, read ids and two
                // feature flags.
                FtzAsynTask ftzAsynTask = new FtzAsynTask(new HashMap<String, String>(1), "https://app.example/WmttGateway/V106/s/WmttAppApi/api/WebLogin/LogOut");
                ftzAsynTask.execute();
                ACache.get(ContextUtil.get(), "menus").clear();
                // finishAll runs before MainActivity is started, so the new MainActivity is not
                // among the activities it finishes.
                ActivityControlUtils.finishAll();
                CleanUserInfo.cleanUserInfo();
                ConstantUtil.readIds.clear();
                CommonDataKey.isUseLookWaiMaoClick = "0";
                CommonDataKey.isUseEasyMove = "0";
                // This reuses the intent variable declared in the rl_phone_number case, because
                // all switch cases share one scope; it has to be reassigned because that
                // declaration's initializer only runs in its own case.
                intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void checkUpdateV103() {
        // Results arrive through this activity's UpdateListener methods below.
        updatePresenter.checkUpdate(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the presenter is created, because the canUpdate callback
        // looks up the version label by id.
        setContentView(R.layout.activity_setting_v103);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        instance = SettingV103Activity.this;
        updatePresenter = new UpdatePresenter(this, this);
        updatePresenter.canUpdate();
        initView();
        // initView has already derived the three flags from preferences. When logged out they are
        // overridden to false; when logged in they are kept, and the VIP data is fetched.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
            isClickCancelForVip = false;
            isClickCancelForWorkBench = false;
            isClickCancelForTeQuHao = false;
        } else {
            getUserVipData();//获取会员信息
        }
        // This runs whether or not the user is logged in. It shares the progress dialog with
        // getUserVipData, so whichever callback dismisses the dialog first hides it for both
        // requests.
        getUserSetting();//获取状态
    }

    private void initView() {
        View statusBarHeight = findViewById(R.id.v_h);
        // The status bar was made translucent above, so this spacer view is sized to its height to
        // keep the content below it.
        statusBarHeight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = ((TextView) findViewById(R.id.title));
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.my_setting));
        llAfterLoginShow = (LinearLayout) findViewById(R.id.ll_after_login_show);
        rlPhoneNumber = (RelativeLayout) findViewById(R.id.rl_phone_number);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        rlPhoneNumber.setOnClickListener(this);
        rlMyData = (RelativeLayout) findViewById(R.id.rl_my_data);
        rlMyData.setOnClickListener(this);
        rlMyLike = (RelativeLayout) findViewById(R.id.rl_my_like);
        rlMyLike.setOnClickListener(this);
        ivSwitch = (ToggleButton) findViewById(R.id.iv_switch);
        ivSwitch.setOnClickListener(this);
        rlPushService = (RelativeLayout) findViewById(R.id.rl_push_service);
        tvClosePushServiceExplainV103 = (TextView) findViewById(R.id.tv_close_push_service_explain_v103);
        findViewById(R.id.im_my_push_servic).setOnClickListener(this);
        findViewById(R.id.rl_push_service).setOnClickListener(this);
        tvCleanCacheNumberV103 = (TextView) findViewById(R.id.tv_clean_cache_number_v103);

        rlMySettingCancelAccount = (RelativeLayout) findViewById(R.id.rl_my_setting_cancel_account);
        rlMySettingCancelAccount.setOnClickListener(this);
        findViewById(R.id.rl_clean_cache_v103).setOnClickListener(this);
        findViewById(R.id.rl_my_about_us).setOnClickListener(this);
        findViewById(R.id.rl_version_checking_v103).setOnClickListener(this);
        findViewById(R.id.rl_yhxy).setOnClickListener(this);
        findViewById(R.id.rl_ysxy).setOnClickListener(this);
        findViewById(R.id.rl_hyxy).setOnClickListener(this);
        rlMyLike.setVisibility(View.VISIBLE);
        llQuit = (LinearLayout) findViewById(R.id.ll_quit);
        llQuit.setOnClickListener(this);
        // Login is judged only by whether User_Id is empty. The clean-cache row is hidden in both
        // branches.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {//未登录
            rlPhoneNumber.setVisibility(View.GONE);
            rlMyData.setVisibility(View.GONE);
            rlMySettingCancelAccount.setVisibility(View.GONE);
            rlPushService.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_clean_cache_v103).setVisibility(View.GONE);
            llQuit.setVisibility(View.GONE);
        } else {//已登录
            rlPhoneNumber.setVisibility(View.VISIBLE);
            rlMyData.setVisibility(View.VISIBLE);
            rlMySettingCancelAccount.setVisibility(View.VISIBLE);
            rlPushService.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_clean_cache_v103).setVisibility(View.GONE);
            llQuit.setVisibility(View.VISIBLE);
            String user_name = SPUtils.getInstance().getString("user_name");
            // Shows the stored user_name after passing it through StringUtil.changPhoneNumber.
            tvPhoneNumber.setText(StringUtil.changPhoneNumber(user_name));
        }
        String vipMode = SPUtils.getInstance().getString("VIP_MODE");
        LogUtils.e("获取的本地信息===IS_EXPERIENCE_VIP=======" + vipMode);
        String isVip = SPUtils.getInstance().getString("isVip");
        // When VIP_MODE is "3", the flag is true whatever isVip says. Otherwise it is true only
        // for a missing, empty or "0" isVip; for example, VIP_MODE "1" with isVip "2" gives false.
        if ("3".equals(vipMode)) {
            isClickCancelForVip = true;
        } else {
            if (ToolUtils.isNullOrEmpty(isVip) || "0".equals(isVip)) {
                isClickCancelForVip = true;
            } else {
                isClickCancelForVip = false;
            }
        }

        // Only the exact string "1" clears the flag; any other value, or a missing one, sets it.
        // The isTeQuHao check below follows the same rule.
        if ("1".equals(SPUtils.getInstance().getString("isWorkBench"))) {
            isClickCancelForWorkBench = false;
        } else {
            isClickCancelForWorkBench = true;
        }
        if ("1".equals(SPUtils.getInstance().getString("isTeQuHao"))) {
            isClickCancelForTeQuHao = false;
        } else {
            isClickCancelForTeQuHao = true;
        }

    }

    /**
     * The dialog cannot be closed by the back key or an outside touch, so it stays up until a
     * request callback dismisses it. Later calls show the same instance again.
     */
    public void showProcess() {
        if (pd != null) {
            pd.show();
        } else {
            pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            pd.setMessage("正在查询，请稍候......");
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
    }

    /**
     * 注销账号
     */
    private void goToCancellation() {
        Intent intent = new Intent();
        intent.setClass(this, CancellationInstructionsActivity.class);
        startActivity(intent);
    }

    /**
     * The number selects the dialog's purpose: 2 confirms turning off recommendation, and any
     * other value (3 is used) confirms clearing the cache. Both show the same confirm label.
     */
    private void showSureDialog(final int number) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.use_my_card_dialog)
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning false leaves key handling to the dialog, so the back key still
                        // closes it and the dismiss listener then runs.
                        return false;
                    }
                })
                // However the dialog closes (a button, back, a touch outside), the toggle shows
                // isOpen again, which only a confirmed request changes.
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ivSwitch.setChecked(isOpen);
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_msg = viewHolder.getView(R.id.tv_msg);
                        Button btn_OK = viewHolder.getView(R.id.btn_OK);
                        if (2 == number) {
                            tv_msg.setText(getResources().getString(R.string.my_setting_close_recommend));
                            btn_OK.setText("确定");
                        } else {
                            tv_msg.setText(getResources().getString(R.string.sure_to_clean_cach_v103));
                            btn_OK.setText("确定");
                        }
                    }
                })
                .addOnClickListener(R.id.btn_cacle, R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btn_cacle:
                                // Cancelling a type-2 dialog sets isOpen to true, because that
                                // dialog is only opened while the switch is on.
                                if (2 == number) {
                                    tDialog.dismiss();
                                    isOpen = true;
                                    ivSwitch.setChecked(isOpen);
                                } else {
                                    tDialog.dismiss();
                                }
                                break;
                            case R.id.btn_OK:
                                if (2 == number) {
                                    tDialog.dismiss();
                                    // Only the request is sent here; the switch changes when
                                    // tjSwith's callback reports the result.
                                    tjSwith("https://app.example/WmttGateway/V106/s/WmttAppApi/api/User/TJSwith", "0");
                                } else {
                                    tDialog.dismiss();
                                    // Confirming the cache dialog only sets the label to "0MB",
                                    // which the click handler then treats as already cleared.
                                    tvCleanCacheNumberV103.setText("0MB");
                                }
                                break;
                        }
                    }
                }).create().show();
    }

    /**
     * The URL is taken from tjSwitch, and string is the requested value. UserId, PhoneId and
     * TJSwith are serialized to JSON and sent as the single "entity" parameter.
     */
    private void tjSwith(String tjSwitch, String string) {
        showProcess();
        HashMap<String, String> map = new HashMap<String, String>(2);//entity
        HashMap<String, String> map1 = new HashMap<String, String>(2);
        map1.put("UserId", SPUtils.getInstance().getString("User_Id"));
        map1.put("PhoneId", UniqueIDUtils.getUniqueID(this));
        map1.put("TJSwith", string);
        map.put("entity", JsonParseUtil.getInstance().toJson(map1));
        LogUtils.e("传参==" + JsonParseUtil.getInstance().toJson(map));
        LogUtils.e(" 查询传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask asynTask = new FtzAsynTask(map, tjSwitch);
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult httpResult) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                if (httpResult.isSuccess()) {
                    // The request is only sent to change the state, so success flips it. For
                    // example, confirming "0" while isOpen is true leaves it false, and sending
                    // "1" while it is false makes it true.
                    isOpen = !isOpen;
                    ivSwitch.setChecked(isOpen);
                } else {  //操作失败处理
                    // A reply that is not successful leaves the switch on whichever value was
                    // requested.
                    isOpen = true;
                    ivSwitch.setChecked(isOpen);
                }
                // This runs after every reply that reaches success, whether or not the operation
                // itself succeeded.
                setting();
            }

            @Override
            public void failure(String message) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtil.getInstance().showToast(message);
                isOpen = true;
                ivSwitch.setChecked(isOpen);
            }
        });
        asynTask.execute();
    }

    /**
     * The request carries UserId and PhoneId in the same "entity" JSON form, and the reply decides
     * the switch's starting state.
     */
    private void getUserSetting() {
        showProcess();
        HashMap<String, String> map = new HashMap<String, String>(2);//entity
        HashMap<String, String> map1 = new HashMap<String, String>(2);
        map1.put("UserId", SPUtils.getInstance().getString("User_Id"));
        map1.put("PhoneId", UniqueIDUtils.getUniqueID(this));
        map.put("entity", JsonParseUtil.getInstance().toJson(map1));
        LogUtils.e("传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask asynTask = new FtzAsynTask(map, "https://app.example/WmttGateway/V106/s/WmttAppApi/api/User/UserSettingSearch");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult httpResult) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                if (httpResult.isSuccess() && null != httpResult.getResult()) {
                    SettingBean settingBean = jsonToList(httpResult.getResult());
                    // Only TjSwich "0" means off. Any other value, including the null in a default
                    // SettingBean, shows the switch on.
                    if ("0".equals(settingBean.getTjSwich())) {
                        isOpen = false;
                        ivSwitch.setChecked(isOpen);
                    } else {
                        isOpen = true;
                        ivSwitch.setChecked(isOpen);
                    }
                } else {  //操作失败处理
                    isOpen = true;
                    ivSwitch.setChecked(isOpen);
                }
            }

            @Override
            public void failure(String message) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtil.getInstance().showToast(message);
                isOpen = true;
                ivSwitch.setChecked(isOpen);
            }
        });
        asynTask.execute();
    }

    /**
     * Despite its name, this parses a single SettingBean. A parse exception or a null result
     * yields an empty SettingBean, so the caller never receives null.
     */
    private SettingBean jsonToList(String msg) {
        SettingBean list = null;
        Gson gson = new Gson();
        try {
            list = gson.fromJson(msg, new TypeToken<SettingBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == list) {
            list = new SettingBean();
        }
        return list;
    }

    private void setting() {
        // This calls onNewIntent directly, with an empty Intent, on every MainActivity in the
        // tracked list; the call runs synchronously on this thread rather than through the system.
        for (Activity a : ActivityControlUtils.activitys) {
            if (a instanceof MainActivity) {
                ((MainActivity) a).onNewIntent(new Intent());
            }
        }
    }

    /**
     * The request is sent with an empty parameter map. The progress dialog is dismissed inside
     * seUsertData, which both the failure path and successful non-null results reach.
     */
    private void getUserVipData() {
        showProcess();
        HashMap<String, String> map = new HashMap<String, String>(2);//entity
        LogUtils.e(" 会员信息UID==" + SPUtils.getInstance().getString("User_Id"));
        LogUtils.e(" 会员信息查询传参==" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask asynTask = new FtzAsynTask(map, "https://app.example/WmttGateway/V106/s/WmttAppApi/api/VipEmployee/VipEmployeeOrderSearch");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult httpResult) {
                if (httpResult.isSuccess() && null != httpResult.getResult()) {
                    List<VipMsgBean> list = jsonToVipMsgBeanList(httpResult.getResult());
                    // An empty list keeps the earlier mVipMsgBean, so seUsertData receives null
                    // only if no entry has ever arrived.
                    if (list.size() > 0) {
                        mVipMsgBean = list.get(0);
                    }
                    seUsertData(mVipMsgBean);
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.getInstance().showToast(message);
                seUsertData(mVipMsgBean);
            }
        });
        asynTask.execute();
    }

    /**
     * A null bean writes nothing, so earlier stored values remain. Otherwise VIP_MODE, VipEndDate
     * (an empty string when the date is missing), isVip and ORDER_STATUS_NAME are written.
     */
    private void seUsertData(VipMsgBean vipmsgbean) {
        if (null != pd && pd.isShowing()) {
            pd.dismiss();
        }
        if (vipmsgbean != null) {
            LogUtils.e("是否体验会员====" + vipmsgbean.getIS_EXPERIENCE_VIP());
            SPUtils.getInstance().put("VIP_MODE", vipmsgbean.getIS_EXPERIENCE_VIP());
            if (!ToolUtils.isNullOrEmpty(vipmsgbean.getVIP_E_DATE())) {
                if (!ToolUtils.isNullOrEmpty(vipmsgbean.getVIP_E_DATE())) {
                    SPUtils.getInstance().put("VipEndDate", vipmsgbean.getVIP_E_DATE());
                } else {
                    SPUtils.getInstance().put("VipEndDate", "");
                }

            } else {
                SPUtils.getInstance().put("VipEndDate", "");
            }
            String isVip = vipmsgbean.getVIP_CLASS();
            // A null, empty or "0" VIP_CLASS is stored as "0", and every other value is stored
            // unchanged; for example, "2" is stored as "2".
            if (ToolUtils.isNullOrEmpty(isVip) || "0".equals(isVip)) {
                SPUtils.getInstance().put("isVip", "0");
            } else if ("1".equals(isVip)) {
                SPUtils.getInstance().put("isVip", isVip);
            } else if ("2".equals(isVip)) {
                SPUtils.getInstance().put("isVip", isVip);
            } else if ("3".equals(isVip)) {
                SPUtils.getInstance().put("isVip", isVip);
            } else {
                SPUtils.getInstance().put("isVip", isVip);
            }

            SPUtils.getInstance().put("ORDER_STATUS_NAME", vipmsgbean.getORDER_STATUS_NAME());
        }
    }

    /**
     * A parse exception or a null result yields an empty list, so the caller's size check never
     * sees null.
     */
    private List<VipMsgBean> jsonToVipMsgBeanList(String msg) {
        List<VipMsgBean> list = null;
        Gson gson = new Gson();
        try {
            list = gson.fromJson(msg, new TypeToken<List<VipMsgBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // This only drops the reference to the dialog.
        if (pd != null) {
            pd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNoUpdateAvailable() {
        // When an update is known to exist, the label already reads "有更新", so the "latest version"
        // toast is skipped.
        if (canUpdate) {
            return;
        }
        Toast.makeText(this, "已经是最新版本", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateError(String error) {
        // Every error shows the same network message; the error text itself is not displayed.
        Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void canUpdate(boolean flag) {
        // The flag is stored for onNoUpdateAvailable and also sets the version label.
        canUpdate = flag;
        ((TextView) findViewById(R.id.tv_version_checking_v103)).setText(flag ? "有更新" : "已是最新");
    }

    /**
     * Download completion and progress are not handled here; the screen reacts only to whether an
     * update is available and to errors.
     */
    @Override
    public void downloadSuccessful(File apkFile) {

    }

    @Override
    public void onProgressUpdate(Integer... integers) {

    }
}
