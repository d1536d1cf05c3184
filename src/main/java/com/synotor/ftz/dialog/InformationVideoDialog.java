/*
 * Shows a centered dialog for one CommonInformationBean item that lets the user close it, send one
 * of two fixed report types, or switch to a text panel and submit a written complaint. showDialog
 * builds the TDialog, and while its view is bound the instance is registered with RefreshManager
 * under the key held in Dialog, so an outside refreshItemData call can close it. The onDismiss
 * listener and each closing click unregister that key again. Each submitting click goes through
 * jb, which hands the report to FtzAsynTask and shows a toast, then calls the optional
 * DialogCallback and dismisses.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.callback.RefreshListener;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;

public class InformationVideoDialog implements RefreshListener {
    /**
     * Registration key used by the register call and by every unregister call; the two only have
     * to match each other.
     */
    public static final String Dialog = "DelMsgDialog";
    /**
     * Assigned in showDialog and null until then, which is what refreshItemData checks before
     * dismissing.
     */
    private TDialog dialog;
    public static final int H5 = 10;
    private AppCompatActivity activity;
    private CommonInformationBean bean;
    private int styleType;
    /**
     * Optional; each submitting click null-checks it before calling confirm().
     */
    private DialogCallback dialogCallback;

    public InformationVideoDialog(AppCompatActivity activity, CommonInformationBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public InformationVideoDialog(AppCompatActivity activity, CommonInformationBean bean, int type) {
        this(activity, bean);
        this.styleType = type;
    }

    /**
     * Returns this so it can be chained before showDialog().
     */
    public InformationVideoDialog setDialogCallback(DialogCallback callback) {
        this.dialogCallback = callback;
        return this;
    }

    public static ConfirmDialog instance(AppCompatActivity activity) {
        return new ConfirmDialog(activity);
    }

    public void showDialog() {
        // 0.8f makes the dialog 80% of screen width; a tap outside cancels it, while the key
        // listener below consumes Back.
        dialog = new TDialog.Builder(activity.getSupportFragmentManager())
                .setScreenWidthAspect(activity, 0.8f)
                .setLayoutRes(R.layout.dialog_information_video)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true for Back consumes the key so it does not dismiss the
                        // dialog; other keys return false and get default handling.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                })
                .addOnClickListener(R.id.iv_close2, R.id.ll_tsts, R.id.ll_jbnr, R.id.ll_noSee, R.id.ll_wytc, R.id.tv_tc)
                .setOnBindViewListener(new OnBindViewListener() {

                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // Registering here means refreshItemData can reach this instance only
                        // after the dialog's view has been bound.
                        RefreshManager.getInstance().registerListtener(Dialog, InformationVideoDialog.this);
                        // Padding and margin values are raw pixels, not dp, so their on-screen
                        // size varies with screen density.
                        viewHolder.getView(R.id.ll_noSee).setPadding(0, 20, 0, 0);
                        LinearLayout tc = viewHolder.getView(R.id.ll_tc);
                        LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) tc.getLayoutParams();
                        llLp.topMargin = 110;
                        tc.setLayoutParams(llLp);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Covers dismissals that bypass the click handlers, such as a tap outside
                        // the dialog.
                        RefreshManager.getInstance().unRegisterListener(Dialog);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close2:
                                tDialog.dismiss();
                                RefreshManager.getInstance().unRegisterListener(Dialog);
                                break;
                            case R.id.ll_noSee:
                                // Report type 1 with empty content; the ll_jbnr case below differs
                                // only in sending 2 as TIP_OFF_TYPE.
                                jb(1, "已成功举报", "");
                                // The callback fires after the report has been started and before
                                // the dialog closes.
                                if (dialogCallback != null) {
                                    dialogCallback.confirm();
                                }
                                tDialog.dismiss();
                                RefreshManager.getInstance().unRegisterListener(Dialog);
                                break;
                            case R.id.ll_jbnr:
                                jb(2, "已成功举报", "");
                                if (dialogCallback != null) {
                                    dialogCallback.confirm();
                                }
                                tDialog.dismiss();
                                RefreshManager.getInstance().unRegisterListener(Dialog);
                                break;

                            case R.id.ll_wytc:
                                // Swaps the report panel for the complaint panel inside the same
                                // dialog; nothing is sent until tv_tc is tapped.
                                viewHolder.getView(R.id.ll_jb).setVisibility(View.GONE);
                                viewHolder.getView(R.id.ll_tc).setVisibility(View.VISIBLE);
                                break;
                            case R.id.tv_tc:
                                EditText et_content = viewHolder.bindView.findViewById(R.id.et_content);
                                // Trimmed, so input made only of spaces counts as empty.
                                final String content = et_content.getText().toString().trim();
                                if (ToolUtils.isNullOrEmpty(content)) {
                                    ToastUtil.getInstance().showToast("您的建议对我们十分重要");
                                    // Returning here leaves the dialog open so the user can type
                                    // and retry.
                                    return;
                                } else {
                                    // Type 3 is the only call that sends user text as
                                    // TIP_OFF_CONTENT.
                                    jb(3, "我们已收到您的吐槽，会尽快处理", content);
                                    if (dialogCallback != null) {
                                        dialogCallback.confirm();
                                    }
                                    tDialog.dismiss();
                                    RefreshManager.getInstance().unRegisterListener(Dialog);
                                }
                                break;
                            default:
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void refreshItemData(Object object) {
        // Any RefreshManager notification for this key closes the dialog; the object argument is
        // not read.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            RefreshManager.getInstance().unRegisterListener(Dialog);
        }
    }

    /**
     * Builds the five report fields, wraps their JSON string under the single key entity, and
     * hands that map to FtzAsynTask. Example: jb(2, msg, "") sends TIP_OFF_TYPE "2" with an empty
     * TIP_OFF_CONTENT.
     */
    private void jb(int type, String msg, String content) {
        Map<String, String> params = new HashMap<>(5);
        Map<String, Object> params2 = new HashMap<>(2);
        params.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        params.put("PHONE_ID", UniqueIDUtils.getUniqueID(activity));
        // Ties the report to the item passed to the constructor, so bean must be non-null by the
        // time a report is sent.
        params.put("FTZC_INFORMATION_ID", bean.getMESSAGE_ID());
        params.put("TIP_OFF_TYPE", type + "");
        params.put("TIP_OFF_CONTENT", content);
        params2.put("entity", JsonParseUtil.getInstance().toJson(params));
        FtzAsynTask asynTask = new FtzAsynTask(params2, "https://gateway.example/Gateway/V106/s/AppApi/api/TipOff/TipOffAdd");
        asynTask.execute();
        // msg is shown here right after execute(), not from any response handling in this method.
        ToastUtil.getInstance().showToast(msg);

    }
}
