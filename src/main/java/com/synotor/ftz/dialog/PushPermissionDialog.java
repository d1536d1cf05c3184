/*
 * Shows a centered prompt asking the user to grant notification permission, at most once every 30
 * days. showDialog returns early when permission is already granted, or when the last prompt time
 * stored in SPUtils is less than HOW_LONG_CHECK old. Otherwise it records the current time and
 * shows a TDialog. The open button runs the optional callback and then asks EciPushObservable to
 * request permission; the close icon only dismisses the dialog. A MainActivity host has hasDialog
 * set to true after showing and set back to false when either button closes the dialog.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.jiguangdemo.EciPushObservable;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class PushPermissionDialog {
    /**
     * 2,592,000,000 ms, or 30 days. The 30L literal makes the product a long, since the value is
     * past int's range.
     */
    public static long HOW_LONG_CHECK = 1000 * 60 * 60 * 24 * 30L;//超过30日
    /**
     * A single fixed SPUtils key, so every call on every instance shares one timer.
     */
    private static final String ExtraKey_Push_Permission_Check_Time = "Check_Push_Permission_Time";
    private AppCompatActivity activity;
    private DialogCallback dialogCallback;

    public PushPermissionDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public PushPermissionDialog setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    public static PushPermissionDialog instance(AppCompatActivity activity) {
        return new PushPermissionDialog(activity);
    }

    public void showDialog() {
        boolean permission = EciPushObservable.checkNotifyPermissions(activity);
        // The opposite of PushOpenDialog's check: this prompt appears only when permission is
        // missing.
        if (permission) {
            return;
        }

        String lastCheckTime = SPUtils.getInstance().getString(ExtraKey_Push_Permission_Check_Time);
        // An empty stored time means the user was never prompted, so the dialog shows immediately.
        if (!ToolUtils.isNullOrEmpty(lastCheckTime)) {
            long timeCell = System.currentTimeMillis() - ToolUtils.stringToDate(lastCheckTime).getTime();
            //时间间隔是否满足检测间隔
            if (timeCell < HOW_LONG_CHECK) {
                return;
            }
        }
        // Written before showing, so repeated calls in the same 30-day window return early
        // whatever the user answers.
        SPUtils.getInstance().put(ExtraKey_Push_Permission_Check_Time, ToolUtils.getTime());//记录本次提示时间

        new TDialog.Builder(activity.getSupportFragmentManager())
                .setScreenWidthAspect(activity, 0.8f)
                .setLayoutRes(R.layout.dialog_push_permission)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The back key is swallowed and outside taps are turned off, leaving the
                        // close icon and the open button as the ways out.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                })
                .addOnClickListener(R.id.iv_close, R.id.tv_open)
                .setOnBindViewListener(new OnBindViewListener() {
                    // The layout needs no runtime data, so binding does nothing.
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).hasDialog = false;
                                }
                                break;
                            case R.id.tv_open:
                                // The callback runs before the permission request and before the
                                // dialog is dismissed.
                                if (dialogCallback != null) {
                                    dialogCallback.confirm();
                                }
                                EciPushObservable.requestNotifyPermissions(activity);
                                tDialog.dismiss();
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).hasDialog = false;
                                }
                                break;
                        }
                    }
                })
                .create()
                .show();
        // Set after show() is called; both click handlers reset it to false.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hasDialog = true;
        }
    }
}
