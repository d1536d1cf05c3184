/*
 * Shows a small, undimmed success dialog and closes it by itself after 3000 ms. The TDialog
 * returned by show() is kept in a field so that a Runnable posted to a Handler can dismiss that
 * same instance later. The back key and outside taps do not close it early.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.ftz.R;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.ToolUtils;
import com.timmy.tdialog.TDialog;

public class FollowSuccessDialog {
    private AppCompatActivity activity;
    private DialogCallback dialogCallback;
    /**
     * Shared between showConfirmDialog and the delayed Runnable, and overwritten on each call, so
     * the Runnable dismisses whichever dialog the latest call assigned.
     */
    private TDialog tDialog;

    public FollowSuccessDialog() {
    }

    public FollowSuccessDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FollowSuccessDialog setDialogCallback(DialogCallback dialogCallback){
        this.dialogCallback = dialogCallback;
        return this;
    }

    public static FollowSuccessDialog instance(AppCompatActivity activity){
        return new FollowSuccessDialog(activity);
    }

    public FollowSuccessDialog showConfirmDialog(){
        tDialog = new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.follow_success_dialog)
                .setHeight(ToolUtils.intToDp(activity,100))
                .setWidth(ToolUtils.intToDp(activity,100))
                .setGravity(Gravity.CENTER)
                .setDimAmount(0f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                })
                .create()
                .show();
        // Close automatically after three seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAdded() skips dialogs that are already gone. dismissAllowingStateLoss avoids
                // the IllegalStateException a plain dismiss throws if the activity saved its state
                // during the 3000 ms wait.
                if (tDialog.isAdded()) {
                    tDialog.dismissAllowingStateLoss();
                }
            }
        },3000);
        return this;
    }
}
