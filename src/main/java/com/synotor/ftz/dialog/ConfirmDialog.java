/*
 * Shows a two-button confirmation dialog with caller-supplied message text and reports the choice
 * through an optional DialogCallback. Either button dismisses first and then calls cancel() or
 * confirm(). An outside tap or the back key closes the dialog without calling either method. The
 * instance is returned for chaining, but the TDialog it shows is not kept.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.ftz.R;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class ConfirmDialog {
    private AppCompatActivity activity;
    private DialogCallback dialogCallback;

    /**
     * Leaves activity null, and showConfirmDialog needs a non-null activity for its fragment
     * manager.
     */
    public ConfirmDialog() {}

    public ConfirmDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public ConfirmDialog setDialogCallback(DialogCallback dialogCallback){
        this.dialogCallback = dialogCallback;
        return this;
    }

    public static ConfirmDialog instance(AppCompatActivity activity){
        return new ConfirmDialog(activity);
    }

    /**
     * msg is final because the anonymous bind listener captures it, and it is placed into tv_msg
     * when the view is bound.
     */
    public ConfirmDialog showConfirmDialog(final String msg){
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dele_my_collect_dialog)
                .setScreenWidthAspect(activity,0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // Returning false leaves keys to the dialog's default handling, so back
                        // closes it without any callback.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvName = viewHolder.getView(R.id.tv_msg);
                        tvName.setText(msg);

                    }
                })
                .addOnClickListener(R.id.btn_cacle,R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()){
                            // The dismiss call is placed ahead of the callback, so the dialog has
                            // already been asked to close when cancel() or confirm() runs.
                            case R.id.btn_cacle:
                                tDialog.dismiss();
                                if (dialogCallback != null){
                                    dialogCallback.cancel();
                                }
                                break;
                            case R.id.btn_OK:
                                tDialog.dismiss();
                                if (dialogCallback !=null){
                                    dialogCallback.confirm();
                                }
                                break;
                        }
                    }
                })
                .create()
                .show();
        // Returns this only for chaining; calling it again shows another dialog.
        return this;
    }
}
