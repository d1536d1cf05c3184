/*
 * Shows a feedback dialog for one information item, from which the user can report it, hide it,
 * open interest settings or write a complaint, and can also ask for fewer similar pushes. Each
 * report action sends a tip-off to the server with a numeric type. The layout has two variants:
 * styleType H5 hides the push, interest and detail rows and restyles the report row, while any
 * other value shows the reduce-push row only when the item carries a non-empty tag with code 92.
 * While bound, the dialog registers itself with RefreshManager under Dialog so that a refresh
 * event dismisses it, and it unregisters when it closes. A hosting MainActivity's hasDialog flag
 * is set after showing and cleared on close.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.my.MyLikeV103Activity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationTag;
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

/**
 * Implements RefreshListener so that refreshItemData can close the open dialog from outside the
 * click handlers.
 */
public class InformationDeleteDialog implements RefreshListener {
    /**
     * Key for RefreshManager registration; refreshItemData unregisters with the same literal
     * value.
     */
    public static final String Dialog = "DelMsgDialog";
    /**
     * styleType value that selects the reduced layout and changes which tip-off type the no-see
     * row sends.
     */
    public static final int H5=10;

    private AppCompatActivity activity;
    private DialogCallback dialogCallback;
    private CommonInformationBean bean;
    /**
     * Stays 0 when the two-argument constructor is used, which selects the default layout.
     */
    private int styleType;
    /**
     * Assigned in showDialog and kept so refreshItemData can dismiss the dialog; null until then.
     */
    private TDialog dialog;

    public InformationDeleteDialog(AppCompatActivity activity, CommonInformationBean bean) {
        this.activity=activity;
        this.bean = bean;
    }
    public InformationDeleteDialog(AppCompatActivity activity, CommonInformationBean bean, int styleType) {
        this(activity,bean);
        this.styleType = styleType;
    }

    public InformationDeleteDialog setDialogCallback(DialogCallback dialogCallback){
        this.dialogCallback=dialogCallback;
        return this;
    }

    public static ConfirmDialog instance(AppCompatActivity activity){
        return new ConfirmDialog(activity);
    }

    /**
     * Must run before refreshItemData can do anything, since it assigns dialog and, on bind,
     * registers the listener.
     */
    public void showDialog() {
        dialog = new TDialog.Builder(activity.getSupportFragmentManager())
                .setScreenWidthAspect(activity, 0.8f)
                .setLayoutRes(R.layout.dialog_information_delete)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back presses are swallowed, but outside taps still close the dialog
                        // because cancelable-outside is true, and the dismiss listener then does
                        // the cleanup.
                        if (keyCode == KeyEvent.KEYCODE_BACK ) {
                            return true;
                        }
                        return false;
                    }
                })
                .addOnClickListener(R.id.tv_setting_interest, R.id.iv_close, R.id.iv_close2, R.id.ll_tsts, R.id.ll_jbnr, R.id.ll_noSee, R.id.ll_wytc, R.id.tv_tc)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                        // Registers on bind, so a refresh event from RefreshManager reaches
                        // refreshItemData while this dialog's views exist.
                        RefreshManager.getInstance().registerListtener(Dialog, InformationDeleteDialog.this);

                        if (H5 == styleType) {
                            viewHolder.getView(R.id.ll_tsts).setVisibility(View.GONE);
                            viewHolder.getView(R.id.tv_setting_interest).setVisibility(View.GONE);
                            viewHolder.getView(R.id.ll_xq).setVisibility(View.GONE);
                            viewHolder.getView(R.id.iv_close2).setVisibility(View.VISIBLE);
                            // This padding and the topMargin below are raw pixel values, not
                            // scaled by screen density.
                            viewHolder.getView(R.id.ll_noSee).setPadding(0, 20, 0, 0);


                            ((TextView) viewHolder.getView(R.id.tv_jb)).setText("文不对题");
                            LinearLayout linearLayoutt = viewHolder.getView(R.id.ll_tc);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayoutt.getLayoutParams();
                            params.topMargin = 110;
                            linearLayoutt.setLayoutParams(params);
                        } else {
                            // With no tags at all, the reduce-push row is hidden in the else
                            // branch below.
                            if (bean.getMESSAGE_TAG() != null && bean.getMESSAGE_TAG().size() > 0) {

                                String text = "";
                                // Every tag with code 92 is checked, and a later match overwrites
                                // text; a match whose text is empty leaves the current text
                                // unchanged.
                                for (CommonInformationTag tag : bean.getMESSAGE_TAG()) {
                                    if (92 == tag.getTAG_CODE()) {
                                        if (!ToolUtils.isNullOrEmpty(tag.getTAG_TEXT())) {

                                            // Keeps at most the first two comma-separated parts,
                                            // joined by a full-width comma: A,B,C gives A，B, and A
                                            // alone gives A.
                                            String[] str = tag.getTAG_TEXT().split(",");
                                            if (str.length == 1) {
                                                text = str[0];
                                            } else if (str.length > 1) {
                                                text = str[0] + "，" + str[1];
                                            }
                                        }
                                    }
                                }
                                // When no usable tag text was found the reduce-push row stays
                                // hidden; otherwise its message embeds the joined text.
                                if (ToolUtils.isNullOrEmpty(text)) {
                                    ((LinearLayout) viewHolder.getView(R.id.ll_tsts)).setVisibility(View.GONE);
                                } else {
                                    ((LinearLayout) viewHolder.getView(R.id.ll_tsts)).setVisibility(View.VISIBLE);
                                    ((TextView) (viewHolder.getView(R.id.tv_ms))).setText("减少推送" + text + "的内容");
                                }

                            } else {
                                viewHolder.getView(R.id.ll_tsts).setVisibility(View.GONE);

                            }
                        }

                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on every dismissal, including outside taps and refreshItemData, so
                        // registration and hasDialog are cleared even when no button was pressed.
                        RefreshManager.getInstance().unRegisterListener(Dialog);
                        if (activity instanceof MainActivity){
                            ((MainActivity) activity).hasDialog=false;
                        }
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                            case R.id.iv_close2:

                                tDialog.dismiss();
                                RefreshManager.getInstance().unRegisterListener(Dialog);
                                if (activity instanceof MainActivity){
                                    ((MainActivity) activity).hasDialog=false;
                                }
                                break;

                            // Sends tip-off type 2 with empty content; the callback is notified
                            // right after the request starts, not after the server answers.
                            case R.id.ll_jbnr:
                                jb(2, "已成功举报", "");
                                if(dialogCallback!=null){
                                    dialogCallback.confirm();
                                }
                                tDialog.dismiss();
                                RefreshManager.getInstance().unRegisterListener(Dialog);
                                if (activity instanceof MainActivity){
                                    ((MainActivity) activity).hasDialog=false;
                                }
                                break;
                            case R.id.ll_noSee:
                                // The same row sends type 1 in the H5 layout and type 4 otherwise.
                                if (styleType == H5) {
                                    jb(1, "已成功举报", "");
                                } else
                                    jb(4, "已设置成功", "");

                                if(dialogCallback!=null){
                                    dialogCallback.confirm();
                                }
                                tDialog.dismiss();
                                RefreshManager.getInstance().unRegisterListener(Dialog);
                                if (activity instanceof MainActivity){
                                    ((MainActivity) activity).hasDialog=false;
                                }
                                break;
                            case R.id.ll_wytc:
                                // Swaps to the complaint panel inside the same dialog without
                                // sending anything, so the dialog stays open for typing.
                                viewHolder.getView(R.id.ll_jb).setVisibility(View.GONE);
                                viewHolder.getView(R.id.tv_setting_interest).setVisibility(View.GONE);
                                viewHolder.getView(R.id.ll_tc).setVisibility(View.VISIBLE);
                                break;
                            case R.id.tv_setting_interest:
                                // Opens interest settings with flag "1" while the dialog stays
                                // open behind that screen.
                                Intent intent = new Intent(activity, MyLikeV103Activity.class);
                                intent.putExtra("flag", "1");
                                activity.startActivity(intent);

                                break;
                            case R.id.tv_tc:
                                EditText et = viewHolder.bindView.findViewById(R.id.et_content);
                                // Trimmed, so input of only spaces counts as empty, shows a prompt
                                // and keeps the dialog open.
                                String content = et.getText().toString().trim();
                                if (ToolUtils.isNullOrEmpty(content)) {
                                    ToastUtil.getInstance().showToast("您的建议对我们十分重要");
                                    return;
                                }
                                // Type 3 is the only tip-off that carries the typed text as its
                                // content.
                                jb(3, "我们已收到您的吐槽，会尽快处理", content);
                                if(dialogCallback!=null){
                                    dialogCallback.confirm();
                                }
                                tDialog.dismiss();
                                RefreshManager.getInstance().unRegisterListener(Dialog);
                                if (activity instanceof MainActivity){
                                    ((MainActivity) activity).hasDialog=false;
                                }
                                break;

                        }
                    }
                })
                .create()
                .show();
        // Set after show is called; the dismiss listener clears it again whichever way the dialog
        // closes.
        if(activity instanceof MainActivity){
            ((MainActivity)activity).hasDialog=true;
        }
    }

    /**
     * Sends one tip-off and sets no response listener, so the outcome never reaches the user. ss
     * is sent as text in TIP_OFF_TYPE, so 3 becomes "3".
     */
    private void jb(int ss, String msg, String content) {
        HashMap<String, String> dataMap = new HashMap<>(2);

        // Five fields identify the user, the device, the item, the tip-off type and the text, and
        // are then serialized to JSON under the single key entity.
        HashMap<String, String> map = new HashMap<>(5);
        map.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        map.put("PHONE_ID", UniqueIDUtils.getUniqueID(activity));
        map.put("FTZC_INFORMATION_ID", bean.getMESSAGE_ID());
        map.put("TIP_OFF_TYPE", "" + ss);
        map.put("TIP_OFF_CONTENT", content);

        dataMap.put("entity", JsonParseUtil.getInstance().toJson(map));

        FtzAsynTask task = new FtzAsynTask(dataMap, "https://www.news-gateway.example/WmttGateway/V106/s/WmttAppApi/api/TipOff/TipOffAdd");
        task.execute();
    }

    @Override
    public void refreshItemData(Object o) {
        // Ignores refresh events that arrive before showDialog has assigned dialog.
        if (dialog != null) {
            // State-loss-tolerant dismissal lets a refresh close the dialog even after the host
            // activity has saved its state.
            dialog.dismissAllowingStateLoss();
            RefreshManager.getInstance().unRegisterListener("DelMsgDialog");
        }
    }
}
