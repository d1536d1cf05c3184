/*
 * Shows a full-width dialog docked at the bottom with camera, album and cancel buttons, and
 * reports the tapped button as a number. The constructor already calls show(), so the listener is
 * attached afterwards through the chainable setter.
 */
package com.synotor.ftz.view.picselect;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.synotor.ftz.R;

/**
 * Bottom sheet of 拍照 / 相册 / 取消. It shows itself when built; the listener gets 1 for the
 * camera, 2 for the album and 0 for cancel.
 */
public class PictureSelectDialog extends Dialog implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * The layout must contain btn_camera, btn_album and btn_cancel. If one is missing,
     * findViewById gives null and setting its click listener throws.
     */
    public PictureSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_select_photo);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    public PictureSelectDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every tap, even when no listener is set.
        dismiss();
        if (onItemClickListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_camera) {
            onItemClickListener.onItemClick(1);
        } else if (id == R.id.btn_album) {
            onItemClickListener.onItemClick(2);
        } else {
            onItemClickListener.onItemClick(0);
        }
    }
}
