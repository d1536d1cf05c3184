/*
 * Shows an action dialog for one answer item. Closing only dismisses it. The two report options
 * each call jb with a type code, then the optional callback, then dismiss. The back key is
 * consumed, but an outside tap cancels the dialog without any callback.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.ftz.R;
import com.synotor.ftz.bean.AnswerBean;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.ToastUtil;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class AnswerDeleteDialog {
    private AppCompatActivity activity;
    private DialogCallback dialogCallback;
    private AnswerBean bean;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    private int styleType;

    public AnswerDeleteDialog(AppCompatActivity activity, AnswerBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public AnswerDeleteDialog(AppCompatActivity activity, AnswerBean bean, int styleType) {
        // Delegates to the two-argument constructor so activity and bean are set the same way,
        // then adds the style type.
        this(activity,bean);
        this.styleType = styleType;
    }

    public AnswerDeleteDialog setDialogCallback(DialogCallback dialogCallback){
        this.dialogCallback = dialogCallback;
        return this;
    }
    public static ConfirmDialog instance(AppCompatActivity activity){
        return new ConfirmDialog(activity);
    }
    public void showDialog() {
        // Outside taps cancel the dialog even though the back key is blocked below, so a user can
        // still leave it without choosing.
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setScreenWidthAspect(activity,0.8f)
                .setLayoutRes(R.layout.dialog_answer_delete)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // Returning true swallows back presses; other keys keep default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK){
                            return true;
                        }
                        return false;
                    }
                })
                .addOnClickListener(R.id.iv_close,R.id.ll_tsts,R.id.ll_jbnr,R.id.ll_noSee)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()){
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            // Type 2 is passed to jb; the ll_noSee case below passes 1. In both
                            // cases the callback runs before the dialog is dismissed.
                            case R.id.ll_jbnr:
                                    jb(2);
                                if (dialogCallback != null){
                                    dialogCallback.confirm();
                                }
                                tDialog.dismiss();
                                break;
                            case R.id.ll_noSee:
                                jb(1);
                                if (dialogCallback != null){
                                    dialogCallback.confirm();
                                }
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
    /**
     * Shows the same fixed "submitted" toast whatever the type, so both options give identical
     * feedback.
     */
    private void jb(int type) {
        ToastUtil.getInstance().showToast("已成功提交");

    }
}
