/*
 * Runs the code-check step of account cancellation. Opening the screen starts the resend countdown
 * and shows the masked stored user_name. Tapping tv_yzm restarts the countdown and requests a new
 * code. Submitting runs sentData with step "0"; its success chains step "1", and only that second
 * success opens the confirmation dialog. The dialog starts a one-second Handler tick that counts
 * time down from 4. Either the user's tap or the tick reaching zero calls strtHome, which clears
 * cached user state and starts MainActivity. isClick is shared by the tap and the tick so the tick
 * skips navigation after a tap.
 */
package com.synotor.ftz.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ConstantUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.login.mvp.LoginModel;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.other.CountDownButtonHelper;
import com.synotor.ftz.utils.ACache;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.CleanUserInfo;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.view.input.VerifyEditText;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;

public class CancellationAccountNumberActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvMsg;
    /**
     * Seconds left on the success dialog. Each tick decrements the value before showing it, so the
     * text reads 3s, 2s, 1s and 0s, and navigation happens on the fourth tick, about four seconds
     * after the dialog binds. The value is never reset.
     */
    private int time = 4;
    /**
     * Set to the most recently created instance in onCreate and never cleared in this class.
     */
    public static CancellationAccountNumberActivity instance;
    private VerifyEditText verifyedittext;
    private String msg_code;
    private TextView tvSendCodeSuccess, tv_yzm;
    private CountDownButtonHelper helper;
    private LinearLayout llSumbit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_account_number);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        instance=this;
        initView();
    }

    private void initView() {
        msg_code = getIntent().getStringExtra("MSG_CODE");
        View view = findViewById(R.id.v_h);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title= findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.my_setting_cancel_account));
        verifyedittext = findViewById(R.id.verifyedittext);
        tvSendCodeSuccess = findViewById(R.id.tv_send_code_success);
        tv_yzm = findViewById(R.id.tv_yzm);
        tv_yzm.setOnClickListener(this);
        llSumbit = findViewById(R.id.ll_sumbit);
        llSumbit.setOnClickListener(this);
        // The stored user_name is both the number shown here, after StringUtil.changPhoneNumber,
        // and the number that sendCode requests a code for.
        String user_name = SPUtils.getInstance().getString("user_name");
        tvSendCodeSuccess.setText(getResources().getString(R.string.my_setting_send_code_to_phone) + StringUtil.changPhoneNumber(user_name));
        helper = new CountDownButtonHelper(this, tv_yzm, "重新发送", 60, 1);
        // When the countdown ends, the label goes back to the resend text in the push_settings
        // colour.
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                tv_yzm.setTextColor(getResources().getColor(R.color.push_settings));
                tv_yzm.setText("重新发送");
            }
        });
        // Started once when the screen opens; each later tv_yzm tap restarts it before requesting
        // a new code.
        helper.start();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                super.onBackPressed();
                break;
            }
            case R.id.tv_yzm:
                helper.start();
                sendCode();
                break;
            case R.id.ll_sumbit:

                // An empty code stops here with a toast; otherwise step "0" of the log-off chain
                // begins.
                if (TextUtils.isEmpty(verifyedittext.getContent())) {
                    ToastUtil.getInstance().showToast("请输入验证码");
                } else {

                    // entityStr is not sent to the server; it only decides whether success chains
                    // to the second endpoint or opens the dialog.
                    sentData("https://www.service-host.example/WmttGateway/V106/s/WmttAppApi/api/UserHandle/LogOff", "0");

                }

                break;
        }
    }

    private void sendCode() {
        String phone = SPUtils.getInstance().getString("user_name");
        LoginModel loginModel = new LoginModel();
        // Success and error both show the returned string as a toast.
        loginModel.getCode(phone, new LoginModel.WrapLoginCallBack() {
            @Override
            public void getCode(String data) {
               ToastUtil.getInstance().showToast(data);
            }

            @Override
            public void getCodeError(String str) {
                ToastUtil.getInstance().showToast(str);
            }
        });
    }

    /**
     * Touching outside cannot dismiss the dialog. Its key listener returns false, so key events
     * are not consumed and go on to default handling.
     */
    private void showSureDialog() {
        TDialog dialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.cancellation_phone_sucess_dialog)
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false; //默认返回 false
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        tvMsg = viewHolder.getView(R.id.tv_show_time_go_home);
                        // Binding the view starts the countdown; the first tick arrives a second
                        // later and replaces this opening text.
                        handler.sendEmptyMessageDelayed(0, 1000);
                        tvMsg.setText(getResources().getString(R.string.my_setting_cancellaccount_sucess_explain1));
                    }
                })
                .addOnClickListener(R.id.ll_show_time_go_home)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.ll_show_time_go_home:
                                tDialog.dismiss();
                                // Setting isClick to true before navigating makes the handler skip
                                // its own strtHome when time reaches 0.
                                isClick=!isClick;
                                strtHome();
                                break;
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * 注销数据
     */
    private void sentData(String httpUrl, String entityStr) {
        // The code sent is read again from verifyedittext on each call, including the chained
        // second call, rather than taken from the MSG_CODE extra kept in the field.
        String msg_code = verifyedittext.getContent();
        // The request has one key, entity, whose value is the JSON string of a map holding only
        // PHONE_CODE.
        HashMap param = new HashMap<>(2);
        HashMap entity = new HashMap<>(2);
        //验证码
        entity.put("PHONE_CODE", msg_code);
        param.put("entity", JsonParseUtil.getInstance().toJson(entity));

        FtzAsynTask ft = new FtzAsynTask(param, httpUrl);
        ft.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (result.isSuccess()) {
                    // The second endpoint is called only after the first succeeds. The dialog
                    // appears only after both succeed. An unsuccessful result shows a toast.
                    if ("0".equals(entityStr)) {

                        sentData("https://www.service-host.example/WmttGateway/V106/m/WmttMdbApi/api/UserHandle/LogOff", "1");
                    } else {
                        showSureDialog();
                    }
                } else {
                    // A failed result shows the server message, or a fixed fallback text when that
                    // message is empty.
                    ToastUtil.getInstance().showToast(TextUtils.isEmpty(result.getMsg()) ? "注销失败，请重试" : result.getMsg());
                }
            }

            @Override
            public void failure(String content) {
                // A request failure from FtzAsynTask shows its content as a toast; the chain stops
                // and no dialog appears.
                ToastUtil.getInstance().showToast(content);
            }
        });
        ft.execute();
    }

    private boolean isClick = false;

    /**
     * 跳首页
     */
    private void strtHome() {
       // All cleanup finishes before MainActivity starts, so the home screen is created after the
       // menus cache, user info, read ids and both flags have been reset.
       CancellationAccountNumberActivity.this.runOnUiThread(new Runnable() { // start actual activity
                   @Override
                   public void run() {
                       Intent intent=new Intent();
                       /*清除首页缓存菜单*/
                       ACache.get(ContextUtil.get(), "menus").clear();
                       /*关闭所有Activity*/
                       ActivityControlUtils.finishAll();
                       /*清空用户缓存信息信息*/
                       CleanUserInfo.cleanUserInfo();
                       /*清空浏览记录*/
                       ConstantUtil.readIds.clear();
                       /*是否可点击外贸,易事办*/
                       CommonDataKey.isUseLookWaiMaoClick="0";
                       CommonDataKey.isUseEasyMove="0";
                       intent.setClass(CancellationAccountNumberActivity.this, MainActivity.class);
                       startActivity(intent);
                       finish();
                   }
               });
    }

    /**
     * Created in a field initializer with no looper argument, so it uses the looper of the thread
     * that builds the activity. Message 0 is the only message it handles.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            tvMsg.setText(time + "s"+getResources().getString(R.string.my_setting_cancellaccount_sucess_explain));
            // At zero the tick stops rescheduling. Navigation runs only if no tap has already
            // navigated, and isClick is flipped afterwards in both cases.
            if (time == 0) {
                if (!isClick) {
                    strtHome();
                }
                isClick=!isClick;
                handler.removeMessages(0);
                return;
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On back key down the screen goes back and the event is reported as not consumed; key up
        // and all other keys follow normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            super.onBackPressed();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

}
