/*
 * Base activity whose onCreate binds views, creates the presenter and runs the setup hooks in one
 * fixed order, and whose onDestroy releases the dialog and the presenter. The presenter is
 * attached with the activity itself as its view, so a subclass must implement V for getView() to
 * return the expected type. It keeps its own lazily created loading dialog, built the same way as
 * BaseFragment's.
 */
package com.synotor.baselibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * MVP 页面基类：onCreate 里依次 setContentView(getLayoutId())、绑定 @BindView、创建并绑定
 * presenter、initView()、initData()、setListener()。
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected P presenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView so the annotated fields can find their views.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // When createPresenter returns null, presenter stays null and subclass code must check
            // it before use.
            presenter.attachView((V) this);
        }
        // The hooks run after the presenter is attached, so setup code may call the presenter.
        initView();
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * 无 presenter 的页面不必重写
     */
    protected P createPresenter() {
        return null;
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            // One dialog per activity, created on first use and reused with a new message.
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (presenter != null) {
            // Clears the presenter's weak reference, so callbacks that arrive later see isAttach()
            // as false.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
