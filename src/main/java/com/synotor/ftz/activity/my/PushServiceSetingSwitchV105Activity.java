/*
 * Shows the push-notification settings screen and syncs each toggle with the server. onCreate lays
 * out the rows, hiding everything except the master push row when no User_Id is stored, then loads
 * the user's saved settings behind a blocking progress dialog and checks each toggle whose field
 * is "1". Each toggle click posts its new state through tjSwith as a fire-and-forget FtzAsynTask
 * whose "entity" parameter is a JSON object holding UserId, PhoneId and one switch key. The Yq
 * toggle and its two children, Cldqtx and Dzzttx, are kept consistent: Yq is checked when either
 * child is checked, and clicking Yq sets both children.
 */
package com.synotor.ftz.activity.my;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.SettingBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.jiguangdemo.EciPushObservable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.timmy.tdialog.TDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送设置
 */
public class PushServiceSetingSwitchV105Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle to the screen that is currently alive. onDestroy clears it only if it still
     * points to this object, so an older instance being destroyed cannot wipe out a newer one.
     */
    private static PushServiceSetingSwitchV105Activity instance;
    private ToggleButton ivPushServiceSwitch;//推送服务总开关
    private ToggleButton ivSwitch;
    private ToggleButton ivSwitchKwm;
    private ToggleButton ivSwitchYq;//园区总开关
    private ToggleButton ivSwitchCldqtx;
    private ToggleButton ivSwitchDzzttx;
    private boolean isOpenWd = true;
    private boolean isOpenKwm = true;
    private boolean isOpenYq = true;
    private boolean isOpenCldqtx = true;
    private boolean isOpenDzzttx = true;
    private boolean isOpenPushServiceTs = true;
    private RelativeLayout rlPushService;//推送开关
    private RelativeLayout rlWdSwitch;
    private RelativeLayout rlKwmSwitch;
    private RelativeLayout rlYqSwitch;//园区推送开关
    private RelativeLayout rlCldqtxSwitch;
    private RelativeLayout rlDzzttxSwitch;
    private TextView tvClosePushServiceExplainV103;//推送服务描述
    private View line_kwm, line_wd, line_yq;
    private TDialog tDialog;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_service_seting_switch_v105);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        instance = this;
        // initView must run before getUserSetting because the success callback writes to the
        // toggle fields that initView assigns.
        initView();
        getUserSetting();
    }

    private void initView() {
        View view_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = view_h.getLayoutParams();
        // Sizes the spacer view to the status bar height so the content sits below the translucent
        // bar set in onCreate.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.my_setting));

        line_kwm = findViewById(R.id.line_kwm);
        line_wd = findViewById(R.id.line_wd);
        line_yq = findViewById(R.id.line_yq);

        rlPushService = findViewById(R.id.rl_push_service);
        ivPushServiceSwitch = findViewById(R.id.iv_push_service);
        ivPushServiceSwitch.setOnClickListener(this);
        ivSwitch = findViewById(R.id.iv_switch);
        ivSwitch.setOnClickListener(this);
        rlWdSwitch = findViewById(R.id.rl_wd_switch);

        ivSwitchKwm = findViewById(R.id.iv_switch_kwm);
        ivSwitchKwm.setOnClickListener(this);
        rlKwmSwitch = findViewById(R.id.rl_kwm_switch);

        ivSwitchYq = findViewById(R.id.iv_switch_yq);
        ivSwitchYq.setOnClickListener(this);
        rlYqSwitch = findViewById(R.id.rl_yq_switch);

        ivSwitchCldqtx = findViewById(R.id.iv_switch_cldqtx);
        ivSwitchCldqtx.setOnClickListener(this);
        rlCldqtxSwitch = findViewById(R.id.rl_cldqtx_switch);

        ivSwitchDzzttx = findViewById(R.id.iv_switch_dzzttx);
        ivSwitchDzzttx.setOnClickListener(this);
        rlDzzttxSwitch = findViewById(R.id.rl_dzzttx_switch);

        tvClosePushServiceExplainV103 = findViewById(R.id.tv_close_push_service_explain_v103);

        // TextUtils.isEmpty treats both null and "" as missing. With no stored User_Id, only the
        // master push row stays visible, and the per-category rows and their divider lines are
        // hidden. Both branches show rlPushService.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
            rlWdSwitch.setVisibility(View.GONE);
            rlKwmSwitch.setVisibility(View.GONE);
            rlYqSwitch.setVisibility(View.GONE);
            rlCldqtxSwitch.setVisibility(View.GONE);
            rlDzzttxSwitch.setVisibility(View.GONE);

            line_kwm.setVisibility(View.GONE);
            line_wd.setVisibility(View.GONE);
            line_yq.setVisibility(View.GONE);

            rlPushService.setVisibility(View.VISIBLE);
        } else {
            rlWdSwitch.setVisibility(View.VISIBLE);
            rlKwmSwitch.setVisibility(View.VISIBLE);
            rlYqSwitch.setVisibility(View.VISIBLE);
            rlCldqtxSwitch.setVisibility(View.VISIBLE);
            rlDzzttxSwitch.setVisibility(View.VISIBLE);

            line_kwm.setVisibility(View.VISIBLE);
            line_wd.setVisibility(View.VISIBLE);
            line_yq.setVisibility(View.VISIBLE);

            rlPushService.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reuses a single ProgressDialog that is created on the first call. It cannot be cancelled by
     * back or by an outside tap, so it stays up until a getUserSetting callback or onDestroy
     * dismisses it.
     */
    public void showProcess() {
        if (pd != null) {
            pd.show();
        } else {
            pd = new ProgressDialog(this, 3);
            pd.setMessage("正在查询，请稍候......");
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // A ToggleButton flips its checked state before click listeners run, so each isChecked
        // call here reads the new state. That state is sent as "1" for on and "0" for off.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_push_service://推送服务开关
            case R.id.iv_push_service:
                tjSwith("https://gateway.example/Gateway/V106/s/AppApi/api/User/TSSwith", ivPushServiceSwitch.isChecked() ? "1" : "0", "TSSwith");
                break;
            case R.id.iv_switch:
                tjSwith("https://gateway.example/Gateway/V106/s/AppApi/api/User/WDSwith", ivSwitch.isChecked() ? "1" : "0", "WDSwith");
                break;
            case R.id.iv_switch_kwm:
                tjSwith("https://gateway.example/Gateway/V106/s/AppApi/api/User/KWMSwith", ivSwitchKwm.isChecked() ? "1" : "0", "KWMSwith");
                break;
            // Example: when Yq is turned on, two requests are sent, CLDQSwith with "1" and
            // DZZTSwith with "1", and both child toggles are checked. The Yq state itself is not
            // posted.
            case R.id.iv_switch_yq://园区总开关：同时设置两个子开关
                tjSwith("https://gateway.example/Gateway/V106/s/AppApi/api/User/CLDQSwith", ivSwitchYq.isChecked() ? "1" : "0", "CLDQSwith");
                tjSwith("https://gateway.example/Gateway/V106/s/AppApi/api/User/DZZTSwith", ivSwitchYq.isChecked() ? "1" : "0", "DZZTSwith");
                // setChecked does not fire OnClickListener, so updating the children here sends no
                // further requests.
                ivSwitchCldqtx.setChecked(ivSwitchYq.isChecked());
                ivSwitchDzzttx.setChecked(ivSwitchYq.isChecked());
                break;
            case R.id.iv_switch_cldqtx:
                tjSwith("https://gateway.example/Gateway/V106/s/AppApi/api/User/CLDQSwith", ivSwitchCldqtx.isChecked() ? "1" : "0", "CLDQSwith");
                // Yq is the OR of the two children. If Cldqtx is off and Dzzttx is on, Yq stays
                // checked; if both are off, Yq is unchecked. Only the clicked child's own key is
                // posted.
                if (ivSwitchCldqtx.isChecked() || ivSwitchDzzttx.isChecked()) {
                    ivSwitchYq.setChecked(true);
                } else {
                    ivSwitchYq.setChecked(false);
                }
                break;
            case R.id.iv_switch_dzzttx:
                tjSwith("https://gateway.example/Gateway/V106/s/AppApi/api/User/DZZTSwith", ivSwitchDzzttx.isChecked() ? "1" : "0", "DZZTSwith");
                if (ivSwitchCldqtx.isChecked() || ivSwitchDzzttx.isChecked()) {
                    ivSwitchYq.setChecked(true);
                } else {
                    ivSwitchYq.setChecked(false);
                }
                break;
        }
    }

    /**
     * The toggle ends up checked when isOpen is false, so its checked state is the inverse of
     * isOpen.
     */
    private void setStatus(ToggleButton image, boolean isOpen) {
        image.setChecked(!isOpen);
    }

    /**
     * Example: turning Kwm on posts entity = {"UserId":…, "PhoneId":…, "KWMSwith":"1"} to the
     * given url. No callback is attached, so the toggle keeps its new state whatever the server
     * answers.
     */
    private void tjSwith(String url, String isOpen, String isopenValue) {

        Map<String, String> map = new HashMap<>(2);

        Map<String, String> maps = new HashMap<>(2);
        maps.put("UserId", SPUtils.getInstance().getString("User_Id"));
        maps.put("PhoneId", UniqueIDUtils.getUniqueID(this));
        maps.put(isopenValue, isOpen);

        map.put("entity", JsonParseUtil.getInstance().toJson(maps));
        new FtzAsynTask(map, url).execute();

    }

    /**
     * 获取个人配置
     */
    private void getUserSetting() {
        // The dialog is shown before the request is sent; the success and failure callbacks both
        // dismiss it.
        showProcess();
        Map<String, String> map = new HashMap<>(2);
        Map<String, String> maps = new HashMap<>(2);
        maps.put("UserId", SPUtils.getInstance().getString("User_Id"));
        maps.put("PhoneId", UniqueIDUtils.getUniqueID(this));
        map.put("entity", JsonParseUtil.getInstance().toJson(maps));
        LogUtils.e("传参==" + JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://gateway.example/Gateway/V106/s/AppApi/api/User/UserSettingSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Toggles change only when the result reports success and carries a payload.
                // Otherwise the dialog closes with no toast, and the toggles keep their layout
                // defaults.
                if (result.isSuccess() && result.getResult() != null) {
                    SettingBean listBeans = jsonToList(result.getResult());
                    if (listBeans != null) {
                        // Only the exact string "1" checks a toggle. Any other value, including
                        // null, leaves it unchecked, because "1".equals(null) is false.
                        ivPushServiceSwitch.setChecked("1".equals(listBeans.getTsSwich()));
                        ivSwitch.setChecked("1".equals(listBeans.getWdSwich()));
                        ivSwitchKwm.setChecked("1".equals(listBeans.getKwmSwich()));
                        ivSwitchCldqtx.setChecked("1".equals(listBeans.getCldqSwich()));
                        ivSwitchDzzttx.setChecked("1".equals(listBeans.getDzztSwich()));

                        // Yq is derived with the same OR rule that the click handlers use.
                        if (ivSwitchCldqtx.isChecked() || ivSwitchDzzttx.isChecked()) {
                            ivSwitchYq.setChecked(true);
                        } else {
                            ivSwitchYq.setChecked(false);
                        }
                        // Runs after every successful load, whatever TsSwich holds.
                        setting();
                    }
                }
            }

            @Override
            public void failure(String result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtil.getInstance().showToast(result);
            }
        }).execute();
    }

    /**
     * Gson parses the payload into a SettingBean. Malformed JSON is caught and its stack trace
     * printed, and a null result is replaced by a new SettingBean, so callers always get a
     * non-null object.
     */
    private SettingBean jsonToList(String jsonData) {
        SettingBean baseResult = null;
        try {
            baseResult = new Gson().fromJson(
                    jsonData, new TypeToken<SettingBean>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (baseResult == null) {
            baseResult = new SettingBean();
        }
        return baseResult;
    }

    private void setting() {
        // resumePush is called only when EciPushObservable reports that push is stopped; otherwise
        // nothing happens.
        boolean isPushStopped = EciPushObservable.isPushStopped();
        if (isPushStopped) {
            EciPushObservable.resumePush();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from outliving its window when the screen closes
        // during the settings request.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        if (tDialog != null) {
            tDialog = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
