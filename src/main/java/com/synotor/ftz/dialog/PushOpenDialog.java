/*
 * Shows a centered prompt that urges the user to open a push-notice setting, limited to once every
 * 30 days for each notice type. showZXDialog first asks the server for the user's settings, using
 * the stored user id and a device id. Only when the returned switch is not "1" does it build a
 * JSON string and pass it to showDialog. showDialog parses that string and goes on only if
 * EciPushObservable reports notification permission. It then checks and rewrites the last-shown
 * time stored in SPUtils under the pushType key, and shows the TDialog. While the dialog is up, a
 * MainActivity host has its hasDialog flag set to true, and either button sets it back to false.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.my.PushServiceSetingSwitchV105Activity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.SettingBean;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.jiguangdemo.EciPushObservable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOpenDialog {

    /**
     * SPUtils keys for the last time each kind of prompt was shown. showDialog uses the pushType
     * value directly as the key, so each of these keeps its own 30-day timer.
     */
    public final static String PUSH_NOTICE_KWM_KEY = "push_notice_kwm";
    public final static String PUSH_NOTICE_WD_KEY = "push_notice_wd";
    public final static String PUSH_NOTICE_YQ_KEY = "push_notice_yq";
    public final static String PUSH_NOTICE_ZX_KEY = "push_notice_zx";

    /**
     * Minimum gap in milliseconds between two prompts of the same type. 1000*60*60*24 is
     * 86,400,000 as an int, and multiplying by 30L widens the result to long, giving
     * 2,592,000,000, a value past int's range. The field is public and not final, so changing it
     * affects every instance.
     */
    public static long HOW_LONG_CHECK = 1000 * 60 * 60 * 24 * 30L;//超过30日
    /**
     * Host that supplies the fragment manager for the dialog and starts the settings screen; it is
     * also cast to MainActivity to update hasDialog.
     */
    AppCompatActivity activity;
    /**
     * Optional. It is called only from the open button, before navigation, and is skipped when
     * null.
     */
    DialogCallback dialogCallback;

    public PushOpenDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public PushOpenDialog setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static PushOpenDialog instance(AppCompatActivity activity) {
        return new PushOpenDialog(activity);
    }

    /**
     * Fetches the user's settings asynchronously and prompts only when the call succeeds with a
     * non-null result whose push switch is anything other than "1". The failure handler is empty,
     * so a failed request shows nothing.
     */
    public void showZXDialog(){
        HashMap map = new HashMap<>(2);
        HashMap<String, String> params = new HashMap<>(2);
        params.put("UserId", SPUtils.getInstance().getString("User_Id"));
        params.put("PhoneId", UniqueIDUtils.getUniqueID(activity));
        // The request body has a single field, entity, which carries the two parameters serialized
        // as a JSON string rather than as nested fields.
        map.put("entity", JsonParseUtil.getInstance().toJson(params));
        new FtzAsynTask(map, "https://www.app-portal.example/Gateway/V106/s/AppApi/api/User/UserSettingSearch")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if(result.isSuccess() && null != result.getResult()){
                            SettingBean bean = jsonToList(result.getResult());
                            if(null != bean && !"1".equals(bean.getTsSwich())){
                                // Goes through the same JSON entry point as other callers, with
                                // pushType set to the ZX key so this prompt's 30-day timer is kept
                                // apart from the others.
                                PushOpenDialog.this.showDialog(
                                        "{\"pushType\":\""+PushOpenDialog.PUSH_NOTICE_ZX_KEY+"\",\"tip\":\"您尚未开启通知，有可能会导致您错过重要的资讯，需要请前往开启\"}");
                            }
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {

                    }
                }).execute();
    }

    /**
     * Parses the result into a SettingBean. Any parse exception is printed and swallowed, and a
     * null parse result is replaced by a new empty SettingBean, so this method does not return
     * null.
     */
    private SettingBean jsonToList(String json) {
        SettingBean settingBean = null;
        try {
            settingBean = new Gson().fromJson(json, new TypeToken<SettingBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return settingBean == null ? new SettingBean() : settingBean;
    }

    /**
     * tip_type must be a JSON object string with pushType and tip. Input that does not parse is
     * logged, and the method returns without showing anything.
     */
    public void showDialog(String tip_type) {
        JSONObject json = null;
        try {
            json = new JSONObject(tip_type);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String pushType = json.optString("pushType");
        String tip = json.optString("tip");

        // The prompt goes on only when notification permission is already granted; without it, the
        // method returns before reading or writing the stored time.
        boolean permission = EciPushObservable.checkNotifyPermissions(activity);
        if (!permission) {
            return;
        }

        String lastCheckTime = SPUtils.getInstance().getString(pushType);
        // With no stored time the prompt shows at once. Otherwise it shows only once
        // HOW_LONG_CHECK has passed: a time stored 29 days ago returns below, while one stored 31
        // days ago falls through.
        if (!ToolUtils.isNullOrEmpty(lastCheckTime)) {
            long timeCell = System.currentTimeMillis() - ToolUtils.stringToDate(lastCheckTime).getTime();
            //时间间隔是否满足检测间隔
            if (timeCell < HOW_LONG_CHECK) {
                return;
            }
        }
        // The time is saved before the dialog is built, so a second call within the window returns
        // at the check above even if the user has not yet answered.
        SPUtils.getInstance().put(pushType, ToolUtils.getTime());//记录本次提示时间

        new TDialog.Builder(activity.getSupportFragmentManager())
                .setScreenWidthAspect(activity, 0.8f)
                .setLayoutRes(R.layout.dialog_push_open)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consuming the back key, together with setCancelableOutside(false),
                        // leaves the two buttons as the user's only way out, and each of them
                        // resets hasDialog.
                        if( keyCode == KeyEvent.KEYCODE_BACK){
                            return true;
                        }
                        return false;
                    }
                })
                .addOnClickListener(R.id.tv_cancel, R.id.tv_open)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_tip = viewHolder.getView(R.id.tv_tip);
                        // tip comes from the enclosing method and is set on the text view when the
                        // layout is bound.
                        tv_tip.setText(tip);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {

                    @SingleClick
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                if(activity instanceof MainActivity){
                                    ((MainActivity) activity).hasDialog = false;
                                }
                                break;
                            case R.id.tv_open:
                                // The callback runs before the settings screen is started and the
                                // dialog is dismissed.
                                if(dialogCallback != null){
                                    dialogCallback.confirm();
                                }
                                Intent intent = new Intent();
                                intent.setClass(activity, PushServiceSetingSwitchV105Activity.class);
                                activity.startActivity(intent);
                                tDialog.dismiss();
                                if(activity instanceof MainActivity){
                                    ((MainActivity) activity).hasDialog = false;
                                }
                                break;
                        }
                    }
                })
                .create()
                .show();
        // Runs right after show() is called and marks the MainActivity as having a dialog up; the
        // click handlers set the flag back to false.
        if(activity instanceof MainActivity){
            ((MainActivity) activity).hasDialog = true;
        }
    }


}
