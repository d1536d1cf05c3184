/*
 * Base fragment that inflates the subclass's layout, runs its setup hooks in a fixed order and
 * offers one reusable progress dialog that cannot be cancelled. The activity captured in onAttach
 * is what showLoading builds and guards the dialog with, so showLoading needs the fragment to be
 * attached. onDestroyView dismisses any dialog still showing.
 */
package com.synotor.baselibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 页面片段基类：onCreateView 加载 getLayoutId() 到 rootView，随后 initView()、initData()。
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity activity;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initView and initData run before rootView is returned, so subclasses must find views
        // through rootView; getView() is still null here.
        initView();
        initData();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void showLoading(String msg) {
        // Created once and reused; later calls only change the message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        // While the activity is finishing the message is still set but the dialog is not shown.
        if (!activity.isFinishing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super so the dialog does not outlive the fragment's view.
        dismissLoading();
        super.onDestroyView();
    }
}
