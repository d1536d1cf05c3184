/*
 * Extends JsonCallback with a spinner ProgressDialog built from the given Activity in the
 * constructor. The dialog is shown when the request starts and dismissed when it finishes, so
 * subclasses only handle the result.
 */
package com.synotor.ftz.utils.okgo;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T>{

    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }
    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(1);
        // Touching outside cannot close it, so it stays up until onFinish.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The isShowing checks keep show and dismiss from running twice if a callback repeats.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
