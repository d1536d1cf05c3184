/*
 * Builds a bottom-anchored dialog with a cancel, title and submit bar over a row of equally
 * weighted NumberPicker columns supplied by a subclass. Settings live in fields that are read only
 * when show runs, so they must be set before it; each show builds a new Dialog and view tree and
 * calls makeWheels again. The cancel and submit buttons dismiss the dialog and then call onCancel
 * or onSubmit, and setValues is the shared way subclasses load a column.
 */
package com.synotor.baselibrary.view.wheelPicker.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 底部弹出的滚轮选择框：顶部一行为"取消"、标题、"确定"，下面是一列或多列滚轮（NumberPicker）。
 * 子类给出各列并在"确定"时回调结果。
 */
public abstract class WheelPicker {

    protected final Context context;
    /** 为 true 时弹框占满屏宽 */
    public boolean fullWidth = true;
    protected int textSize = 16;
    protected int textOptionSize = 15;
    protected int titleSize = 15;
    protected String titleText = "";
    protected String cancelText = "取消";
    protected String submitText = "确定";
    protected int titleColor = Color.BLACK;
    protected int cancelColor = Color.BLACK;
    protected int submitColor = 0xFF0A7AFF;
    protected boolean lineVisible = true;
    protected boolean outSideCancelable = true;
    /**
     * Values are in dp and converted by dp() when show pads the wheel row.
     */
    private int[] padding = {0, 0, 0, 0};
    /**
     * Holds the dialog from the latest show so dismiss can close it.
     */
    private Dialog dialog;

    protected WheelPicker(Context context) {
        this.context = context;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /**
     * 滚轮文字大小（sp）
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 顶部"取消""确定"文字大小（sp）
     */
    public void setTextOptionSize(int textOptionSize) {
        this.textOptionSize = textOptionSize;
    }

    /**
     * 滚轮区域的内边距（dp）
     */
    public void setMyPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
    }

    /**
     * 各列滚轮，从左到右
     */
    protected abstract NumberPicker[] makeWheels();

    /**
     * 点"确定"后回调所选项
     */
    protected abstract void onSubmit(View submitView);

    /**
     * Called only from the cancel button; closing the dialog by touching outside does not reach
     * it.
     */
    protected void onCancel() {
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(12), dp(8), dp(12), dp(8));
        TextView cancel = text(cancelText, textOptionSize, cancelColor);
        TextView title = text(titleText, titleSize, titleColor);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text(submitText, textOptionSize, submitColor);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space between the two buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setPadding(dp(padding[0]), dp(padding[1]), dp(padding[2]), dp(padding[3]));
        for (NumberPicker wheel : makeWheels()) {
            // Keeps the NumberPicker's inner text field from taking focus, so scrolling is the
            // only way to change a value.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize takes pixels, so the sp value is converted first.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
            if (!lineVisible) {
                wheel.setSelectionDividerHeight(0);
            }
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(submit);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // fullWidth is read here, so changing it after show has no effect until the next show.
            window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 把一列滚轮的可选项换成 values，并选中 index（越界时取最近的一项）
     */
    protected static void setValues(NumberPicker wheel, String[] values, int index) {
        // A NumberPicker needs at least one entry, so an empty list becomes one blank item.
        String[] shown = values.length == 0 ? new String[]{""} : values;
        // Displayed values are cleared before the range changes so the old array is never paired
        // with a min and max it does not fit.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        // The index is clamped: -1 becomes 0, and 12 on a ten-item list becomes 9.
        wheel.setValue(Math.max(0, Math.min(index, shown.length - 1)));
    }

    private TextView text(String s, int sizeSp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        // TextView.setTextSize(float) treats the number as sp.
        tv.setTextSize(sizeSp);
        tv.setTextColor(color);
        tv.setPadding(dp(8), dp(4), dp(8), dp(4));
        return tv;
    }

    protected int dp(int value) {
        // Rounds to the nearest pixel: dp(5) at density 1.5 is 7.5 plus 0.5, truncated to 8.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
