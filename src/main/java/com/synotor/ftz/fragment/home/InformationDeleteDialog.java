/*
 * Shows a centered TDialog at 80% of screen width with two panels that take turns on screen: a
 * general panel and a complaint panel, which starts hidden. Tapping stv_tsnr switches to the
 * complaint panel, and tapping the header switches back. The bind callback stores both panels and
 * stv_szxq in fields, and the click callback later reads those fields, so binding has to run
 * before any click is handled. The back key is swallowed, so only a tap outside the dialog closes
 * it. An option list is drawn from the list field through XuanXiangAdapter.
 */
package com.synotor.ftz.fragment.home;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.XuanXiangAdapter;
import com.synotor.ftz.bean.BaseBean;
import com.synotor.ftz.utils.ToastUtil;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class InformationDeleteDialog {

    /**
     * Backs the option RecyclerView, and the click position passed to the toast indexes into this
     * same list.
     */
    private List<BaseBean> list = new ArrayList<>();
    private XuanXiangAdapter adapter;
    private RecyclerView rv_xuanxiang;
    private LinearLayout ll_tongyong, ll_tousu;
    private SuperTextView stv_szxq;

    public InformationDeleteDialog() {
    }

    /**
     * menuCode only decides whether stv_szxq is shown, and each call builds and shows a new dialog
     * instance.
     */
    public void showDialog(FragmentManager manager, int position, String menuCode) {
        new TDialog.Builder(manager)
                .setScreenWidthAspect(ContextUtil.get(), 0.8f)
                .setLayoutRes(R.layout.dialog_popwindow)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)     //调节灰色背景透明度[0-1]
                .setCancelableOutside(true)     //弹窗在界面外是否可以点击取消
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes every back-key event, both down and up, so back
                        // never dismisses the dialog; all other keys return false and get default
                        // handling.
                        return keyCode == KeyEvent.KEYCODE_BACK;//拦截返回键
                    }
                })
                .addOnClickListener(R.id.stv_tsnr, R.id.ll_head_title)//添加多个控件的点击事件
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        SuperTextView stv_szxq, stv_bgxq, stv_bkzx, stv_tsnr, stv_wytc;
                        stv_szxq = viewHolder.getView(R.id.stv_szxq);
                        stv_bgxq = viewHolder.getView(R.id.stv_bgxq);
                        stv_bkzx = viewHolder.getView(R.id.stv_bkzx);
                        stv_tsnr = viewHolder.getView(R.id.stv_tsnr);
                        stv_wytc = viewHolder.getView(R.id.stv_wytc);
                        stv_szxq.setLeftTextIsBold(true);
                        stv_bgxq.setLeftTextIsBold(true);
                        stv_bkzx.setLeftTextIsBold(true);
                        stv_tsnr.setLeftTextIsBold(true);
                        stv_wytc.setLeftTextIsBold(true);
                        // The error area is never used in this dialog, so it is hidden as soon as
                        // the view binds.
                        viewHolder.getView(R.id.ll_error).setVisibility(View.GONE);
                        ll_tongyong = viewHolder.getView(R.id.ll_tongyong);
                        ll_tousu = viewHolder.getView(R.id.ll_tousu);
                        // Starts hidden so the general panel is what the user sees first.
                        ll_tousu.setVisibility(View.GONE);
                        // The local stv_szxq shadows the field, so the outer-class qualifier is
                        // needed to store this view in the field.
                        InformationDeleteDialog.this.stv_szxq = viewHolder.getView(R.id.stv_szxq);
                        // Two specific menu codes hide stv_szxq; any other value shows it, and so
                        // does null, because equals on a literal returns false for null.
                        if ("ZCFG01".equals(menuCode) || "a0700000000000000000000".equals(menuCode)) {
                            InformationDeleteDialog.this.stv_szxq.setVisibility(View.GONE);
                        } else {
                            InformationDeleteDialog.this.stv_szxq.setVisibility(View.VISIBLE);
                        }

                        // A new adapter is built on each bind and wraps the same list field.
                        adapter = new XuanXiangAdapter(list, ContextUtil.get());
                        rv_xuanxiang = viewHolder.getView(R.id.rv_xuanxiang);
                        rv_xuanxiang.setLayoutManager(new LinearLayoutManager(ContextUtil.get()));
                        rv_xuanxiang.setAdapter(adapter);
                        adapter.setOnItemClickListener(new XuanXiangAdapter.OnItemClickListener() {
                            @Override
                            public void onItemCheckClick(View v, int position) {
                                // The position comes from the adapter, so it is valid only while
                                // list keeps the contents the adapter was built with.
                                ToastUtil.getInstance().showToast("选择了" + list.get(position).getName());
                            }
                        });
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // The two cases swap the same pair of panels, so exactly one of them is
                        // visible after any tap.
                        switch (view.getId()) {
                            case R.id.ll_head_title:
                                ll_tousu.setVisibility(View.GONE);
                                ll_tongyong.setVisibility(View.VISIBLE);
                                break;
                            case R.id.stv_tsnr:
                                ll_tongyong.setVisibility(View.GONE);
                                ll_tousu.setVisibility(View.VISIBLE);
                                break;
                        }

                    }
                })
                .create()
                .show();
    }

}
