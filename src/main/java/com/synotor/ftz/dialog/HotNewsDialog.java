/*
 * Shows a centered confirmation dialog for putting one information item on the hot list and, on
 * confirm, posts that item's message ID to the server with hot status 2. The cancel button only
 * closes the dialog. The open button first notifies the optional callback and then starts the
 * request, and the dialog stays open until the request answers. A hosting MainActivity has its
 * hasDialog flag set true once the dialog is shown and set false on cancel, on success and on
 * failure, so the flag follows this dialog's lifetime.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.List;

/**
 * 热点上热门设置
 */
public class HotNewsDialog {

    /**
     * Host used both for the fragment manager that shows the dialog and for the MainActivity check
     * that toggles hasDialog.
     */
    AppCompatActivity activity;
    /**
     * Optional; when it is null, confirming skips the notification but still sends the request.
     */
    DialogCallback dialogCallback;

    public HotNewsDialog(AppCompatActivity activity) {
        this.activity=activity;
    }

    /**
     * Returns this so it can be chained after instance(...) and before showDialog.
     */
    public HotNewsDialog setDialogCallback(DialogCallback dialogCallback){
        this.dialogCallback=dialogCallback;
        return this;
    }

    public static HotNewsDialog instance(AppCompatActivity activity){
        return new HotNewsDialog(activity);
    }

    public void showDialog(CommonInformationBean bean, List<ChannelBean>list) {
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setScreenWidthAspect(activity, 0.8f)
                .setLayoutRes(R.layout.dialog_hot_news)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consumes every back-key event, and outside touches are disabled too, so
                        // the two buttons are the only way to close the dialog.
                        if (keyCode == KeyEvent.KEYCODE_BACK ) {
                            return true;
                        }
                        return false;
                    }
                })
                .addOnClickListener(R.id.tv_cancel, R.id.tv_open)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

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
                                    ((MainActivity)activity).hasDialog=false;
                                }
                                break;
                            case R.id.tv_open:
                                if(dialogCallback!=null){
                                    // Fires before the request starts, so the callback runs
                                    // whether or not the server later accepts the change.
                                    dialogCallback.confirm();
                                }
                                // Dismissal is left to hotTop's callbacks, so the dialog stays on
                                // screen while the request is in flight.
                                hotTop(tDialog,bean,list);
                                break;
                        }
                    }
                })
                .create()
                .show();
        // Marks the main screen as showing a dialog; each close path resets this flag.
        if(activity instanceof MainActivity){
            ((MainActivity)activity).hasDialog=true;
        }
    }

    /**
     * 上热门
     */
    public void hotTop(TDialog tDialog,CommonInformationBean bean, List<ChannelBean>channelBeanList){
        // Holds two entries, the status field and the serialized ID list. With message ID abc,
        // ListEntity becomes [{"ID":"abc"}].
        HashMap<String, String> dataMap = new HashMap<>(2);
        dataMap.put("HOT_NEWS_STATUS", "2");
        JSONObject object=new JSONObject();
        object.put("ID",bean.getMESSAGE_ID());
        JSONArray array=new JSONArray();
        array.add(object);

        dataMap.put("ListEntity", array.toJSONString());

        // Runs the request asynchronously and reports the outcome through the listener attached
        // next, which must be set before execute().
        FtzAsynTask task = new FtzAsynTask(dataMap, "https://www.news-gateway.example/WmttGateway/V106/s/WmttAppApi/api/UserHandle/InfoManageHotStatus");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult response) {
                tDialog.dismiss();
                // A successful result shows the server's message; a null response falls back to
                // the fixed failure text, and any other response shows the server's own message.
                if(response!=null&&response.isSuccess()){
                    ToastUtil.getInstance().showToast(response.getMsg());
                }else{
                    ToastUtil.getInstance().showToast(response==null?"上架失败":response.getMsg());
                }
                if(activity instanceof MainActivity){
                    ((MainActivity)activity).hasDialog=false;
                }

            }

            @Override
            public void failure(String msg) {
                // Transport failures also close the dialog and clear the flag, so the user is not
                // left on a dialog that ignores the back key.
                ToastUtil.getInstance().showToast(msg);
                tDialog.dismiss();
                if(activity instanceof MainActivity){
                    ((MainActivity)activity).hasDialog=false;
                }
            }
        });
        task.execute();
    }
}
