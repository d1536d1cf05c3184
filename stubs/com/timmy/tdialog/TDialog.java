// Stand-in for TDialog (com.timmy.tdialog.TDialog), a DialogFragment built from a layout resource,
// which no registry serves. The builder's settings size and place the window; the layout is
// inflated, handed to the bind listener, and the listed ids report clicks.
package com.timmy.tdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class TDialog extends DialogFragment {
    /**
     * Settings live only in these plain fields and are not saved with the instance state, so a
     * copy the FragmentManager recreates has layoutRes 0 and no listeners, unlike TDialog, which
     * keeps them in a parcelable controller across recreation.
     */
    private FragmentManager fragmentManager;
    private int layoutRes;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.2f;
    private boolean cancelableOutside = true;
    private int animationRes;
    private DialogInterface.OnKeyListener onKeyListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;
    private int[] clickIds = new int[0];
    private static final String TAG = "TDialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(layoutRes, container, false);
        final BindViewHolder holder = new BindViewHolder(view, this);
        for (int id : clickIds) {
            View v = holder.getView(id);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onViewClick(holder, clicked, TDialog.this);
                        }
                    }
                });
            }
        }
        if (onBindViewListener != null) onBindViewListener.bindView(holder);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        getDialog().setOnKeyListener(onKeyListener);
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        if (animationRes != 0) params.windowAnimations = animationRes;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }

    /** Adds the dialog to the builder's FragmentManager; it shows when the transaction runs. */
    public TDialog show() {
        fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        return this;
    }

    public static class Builder {
        private final TDialog dialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        private static DisplayMetrics metrics(Context context) {
            return context.getResources().getDisplayMetrics();
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            dialog.width = (int) (metrics(context).widthPixels * aspect);
            return this;
        }

        public Builder setScreenHeightAspect(Context context, float aspect) {
            dialog.height = (int) (metrics(context).heightPixels * aspect);
            return this;
        }

        public Builder setWidth(int widthPx) {
            dialog.width = widthPx;
            return this;
        }

        public Builder setHeight(int heightPx) {
            dialog.height = heightPx;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setDialogAnimationRes(int animationRes) {
            dialog.animationRes = animationRes;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.onKeyListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.onDismissListener = listener;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            dialog.onBindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            dialog.clickIds = ids == null ? new int[0] : ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public TDialog create() {
            return dialog;
        }
    }
}
