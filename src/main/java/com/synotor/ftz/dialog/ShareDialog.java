/*
 * Shows a centered share popup with a close button and a QR-code image loaded through
 * ToolUtils.useGlideSetImageView from a fixed address. showDialog dims the host window, builds a
 * MyPopupWindow narrower than the screen, and restores window alpha when the popup is dismissed. A
 * long press on the QR code saves that same image through ToolUtils.url2bitmap on a new thread
 * when storage permissions are held. Otherwise it asks the fragment to request the missing ones
 * with code 130. The popup stays in mPopupWindow until closePopwin dismisses and clears it.
 */
package com.synotor.ftz.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.MyPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//分享弹窗
public class ShareDialog {
    private DialogCallback dialogCallback;
    /**
     * Must be an Activity, because it is cast to Activity to reach the window and to pass to
     * url2bitmap.
     */
    private Context context;
    private MyPopupWindow mPopupWindow;
    private View view;
    /**
     * Makes the storage permission request, so results come back to this fragment with code 130.
     */
    private Fragment fragment;

    public ShareDialog() {}

    public ShareDialog(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public ShareDialog setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    public ShareDialog showDialog() {

        // A call while the popup is showing just returns this without building another.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
            lp.alpha = 0.6f;//设置背景透明度
            ((Activity)context).getWindow().setAttributes(lp);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.share_dialog, null);

            TextView tv_close = view.findViewById(R.id.tv_close);
            ImageView iv_qrCode = view.findViewById(R.id.iv_qrCode);
            // The same image address is used for display and for the long-press save, so changing
            // one means changing the other too.
            ToolUtils.useGlideSetImageView("https://www.app-portal.example/_nuxt/img/637c07c.png", iv_qrCode);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePopwin();//关闭
                }
            });

            //保存二维码
            iv_qrCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Runs the permission check on every long press; when a request is made, the
                    // image is not saved in that press.
                    List<String> list = getSavePermissions();
                    if (list.isEmpty()) {
                        new Thread(() -> ToolUtils.url2bitmap((Activity)context, "https://www.app-portal.example/_nuxt/img/637c07c.png")).start();
                    }else{
                        fragment.requestPermissions(list.toArray(new String[list.size()]), 130);
                    }
                    // Returning true consumes the long press, so no click is delivered to the
                    // image afterwards.
                    return true;
                }
            });

            // Width is the screen width minus the pixel value ToolUtils.dip2px returns for 56;
            // height wraps the content.
            mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth() - ToolUtils.dip2px(context, 56), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setDarkStyle(-1);
            mPopupWindow.setDarkColor(Color.TRANSPARENT);
            mPopupWindow.resetDarkPosition();
            // Touches outside the popup do not close it; tv_close does, through closePopwin.
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.darkFillScreen();
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity)context).getWindow().setAttributes(lp);
                }
            });
        }
        return this;
    }


    private List<String> getSavePermissions() {
        // Below API 23 (Android 6.0), permissions are granted at install, so nothing needs
        // requesting.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//安卓6.0以下系统无需动态获取权限
            return Collections.emptyList();
        }

        // Holds only the permissions still missing; an empty result is what lets the save run.
        List<String> permissionList = new ArrayList<>();
        // 权限判断
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissionList;
    }

    //关闭弹窗
    public void closePopwin() {
        // Public so the host can close the popup. Dismissing triggers the listener that restores
        // window alpha, and nulling the field lets showDialog rebuild the popup.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
