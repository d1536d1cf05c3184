/*
 * Shows a popup anchored to the bottom of the screen that offers to save the image at a given URL
 * or to cancel. showDialog dims the activity window to alpha 0.6, inflates the layout into a
 * MyPopupWindow and wires up the buttons; the dismiss listener sets alpha back to 1. Save checks
 * storage permissions first. If none are missing, it hands the URL to ToolUtils.url2bitmap on a
 * new thread and closes the popup; otherwise it asks the fragment to request the missing ones with
 * request code 130 and leaves the popup open. mPopupWindow holds the popup until closePopwin
 * clears it, so the next showDialog builds a fresh one.
 */
package com.synotor.ftz.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.synotor.ftz.R;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.MyPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//保存图片弹窗
public class SavePicDialog {
    private DialogCallback dialogCallback;
    private AppCompatActivity activity;
    /**
     * Non-null while a popup from this instance exists. showDialog builds a new one only when this
     * is null or not showing, so calling it again while the popup is visible does nothing.
     */
    private MyPopupWindow mPopupWindow;
    private View view;
    /**
     * Makes the permission request, so the result comes back in that fragment's callback with code
     * 130.
     */
    private Fragment fragment;

    public SavePicDialog() {
    }

    public SavePicDialog(AppCompatActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public SavePicDialog setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    public static SavePicDialog instance(AppCompatActivity activity, Fragment fragment) {
        return new SavePicDialog(activity, fragment);
    }

    /**
     * Returns this for chaining. It needs the two-argument constructor: activity is used at once,
     * and fragment is used when a permission is missing.
     */
    public SavePicDialog showDialog(String url) {
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            // 照片点击弹出 保存 或 取消 保存图片
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // The window is dimmed before showing, and the onDismiss listener below undoes it, so
            // any dismissal of the popup restores full brightness.
            lp.alpha = 0.6f;//设置背景透明度
            activity.getWindow().setAttributes(lp);
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.save_pic_dialog, null);
            mPopupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setDarkStyle(-1);
            mPopupWindow.setDarkColor(Color.TRANSPARENT);
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                }
            });

            view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> list = getSavePermissions();
                    // An empty list means both permissions are already held. When a request is
                    // made instead, the popup stays open and nothing here retries the save.
                    if (list.isEmpty()) {
                        // url2bitmap runs off the main thread, and the popup closes right away
                        // without waiting for it.
                        new Thread(() -> ToolUtils.url2bitmap(activity, url)).start();
                        closePopwin();
                    }else{
                        fragment.requestPermissions(list.toArray(new String[list.size()]), 130);
                    }
                }
            });

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopwin();//退出
                }
            });
        }
        return this;
    }

    //关闭弹窗
    private void closePopwin() {
        // Nulling the field lets the next showDialog rebuild the popup; when nothing is showing,
        // this method does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    // 获取保存图片到本地的权限
    private List<String> getSavePermissions() {
        // Below API 23 (Android 6.0), permissions are granted at install, so the list is empty and
        // nothing is requested.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//安卓6.0以下系统无需动态获取权限
            return Collections.emptyList();
        }

        // Collects only the permissions not yet granted; for example, READ granted and WRITE
        // denied gives a list with the single WRITE entry.
        List<String> permissionList = new ArrayList<>();
        // 权限判断
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissionList;
    }

    // 检测权限是否通过
    private void checkSavePermission(String url) {
        List<String> list = getSavePermissions();
        if (list.isEmpty()) {
            instance(activity, fragment).showDialog(url);
            closePopwin();
        }else{
            fragment.requestPermissions(list.toArray(new String[list.size()]), 130);
        }
    }

}
