/*
 * Shows a single wheel over a list of strings and reports the chosen index and text on submit.
 */
package com.synotor.baselibrary.view.wheelPicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单列选项选择框
 */
public class OptionPicker extends WheelPicker {

    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener onOptionPickListener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    /**
     * 预先选中与 item 相同的一项；没有相同项时不变
     */
    public void setSelectedItem(String item) {
        // indexOf matches by equals and takes the first occurrence; items must be non-null here
        // and in makeWheels.
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected NumberPicker[] makeWheels() {
        wheel = new NumberPicker(context);
        // An empty list shows one blank entry, and the stored index carries over from one show to
        // the next.
        setValues(wheel, items.toArray(new String[0]), selectedIndex);
        return new NumberPicker[]{wheel};
    }

    @Override
    protected void onSubmit(View submitView) {
        if (items.isEmpty()) {
            return;
        }
        // The index is read from the wheel at submit and kept, so the next show starts there; an
        // empty list has already returned without a callback.
        selectedIndex = wheel.getValue();
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
