/*
 * Presents a three-column year, month and day picker limited to a start and end date, created
 * through a Builder whose settings the constructor copies into the WheelPicker fields. One
 * Calendar, selected, is the single source of truth: each wheel change rebuilds it from the
 * current year, month and day, caps the day to the month's length, clamps it into range and
 * refills every wheel from it through refresh. Wheel values are positions counted from the first
 * allowed value, and firstMonth and firstDay convert between positions and calendar fields. Submit
 * reports selected as a Date; cancel calls the listener's onCaneled.
 */
package com.synotor.baselibrary.view.scopetimechoose;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.synotor.baselibrary.view.wheelPicker.picker.WheelPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日三列的日期选择框，可选范围由 setRangDate 限定。由 {@link Builder} 构建。
 */
public class TimePickerView extends WheelPicker {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final String[] labels;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    private TimePickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        titleText = b.titleText;
        cancelText = b.cancelText;
        submitText = b.submitText;
        textSize = b.contentSize;
        titleSize = b.titleSize;
        titleColor = b.titleColor;
        submitColor = b.submitColor;
        cancelColor = b.cancelColor;
        outSideCancelable = b.outSideCancelable;
        labels = b.labels;
        // Without a range the picker spans 1 January 1900 to 1 January 2100, both at midnight;
        // each bound falls back on its own when null.
        start = b.start != null ? b.start : year(1900);
        end = b.end != null ? b.end : year(2100);
        // Cloned so wheel edits never change the caller's Calendar, then clamped so the first
        // position shown lies inside the range.
        selected = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        clamp(selected);
    }

    @Override
    protected NumberPicker[] makeWheels() {
        yearWheel = new NumberPicker(context);
        monthWheel = new NumberPicker(context);
        dayWheel = new NumberPicker(context);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Start from the current selection and replace only the field whose wheel moved.
                int year = selected.get(Calendar.YEAR);
                int month = selected.get(Calendar.MONTH);
                int day = selected.get(Calendar.DAY_OF_MONTH);
                if (picker == yearWheel) {
                    // Wheel values are positions, so with a 1900 start position 125 is year 2025.
                    year = start.get(Calendar.YEAR) + newVal;
                } else if (picker == monthWheel) {
                    // Positions count from the current year's first allowed month: with start
                    // March 2020 and year 2020, position 0 is March, Calendar value 2.
                    month = firstMonth(year) + newVal;
                } else {
                    day = firstDay(year, month) + newVal;
                }
                // Setting day 1 first keeps the date from rolling into the next month; the day is
                // then capped, so 31 January moved to February becomes 28 or 29.
                selected.set(year, month, 1);
                selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // Clamping catches dates that now fall outside the range, such as switching into
                // the start year while an earlier month is selected.
                clamp(selected);
                refresh();
            }
        };
        yearWheel.setOnValueChangedListener(changed);
        monthWheel.setOnValueChangedListener(changed);
        dayWheel.setOnValueChangedListener(changed);
        refresh();
        return new NumberPicker[]{yearWheel, monthWheel, dayWheel};
    }

    /**
     * 按 selected 重填三列（月、日的范围随年、月和可选范围变化）
     */
    private void refresh() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        int firstYear = start.get(Calendar.YEAR);
        setValues(yearWheel, range(firstYear, end.get(Calendar.YEAR), 0, label(0)), year - firstYear);
        int firstMonth = firstMonth(year);
        // The month wheel adds 1 for display, so Calendar month 0 appears as "1" followed by the
        // month label.
        setValues(monthWheel, range(firstMonth, lastMonth(year), 1, label(1)), month - firstMonth);
        int firstDay = firstDay(year, month);
        // Days run from firstDay to lastDay, which narrow only in the start month or the end
        // month.
        setValues(dayWheel, range(firstDay, lastDay(year, month), 0, label(2)),
                selected.get(Calendar.DAY_OF_MONTH) - firstDay);
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            // selected is clamped after every change and at construction, so the Date handed on
            // lies inside the range.
            listener.onTimeSelect(selected.getTime(), submitView);
        }
    }

    @Override
    protected void onCancel() {
        if (listener != null) {
            listener.onCaneled();
        }
    }

    private int firstMonth(int year) {
        // Only in the start year does the month list begin after January.
        return year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
    }

    private int lastMonth(int year) {
        return year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
    }

    private int firstDay(int year, int month) {
        return year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay(int year, int month) {
        // In the end month the last day is end's day; otherwise it is the month's real length,
        // such as 29 for February 2024.
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH)) {
            return end.get(Calendar.DAY_OF_MONTH);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void clamp(Calendar c) {
        // before and after compare full instants including time of day, so a selection on the end
        // date but later than its midnight is moved to end's exact time.
        if (c.before(start)) {
            c.setTime(start.getTime());
        } else if (c.after(end)) {
            c.setTime(end.getTime());
        }
    }

    private String label(int i) {
        // Indexes 0, 1 and 2 are the year, month and day labels; a missing or null entry gives an
        // empty suffix.
        return labels != null && labels.length > i && labels[i] != null ? labels[i] : "";
    }

    private static String[] range(int from, int to, int shown, String label) {
        // An inverted range yields an empty array, which setValues shows as one blank entry;
        // range(2, 11, 1, "月") gives "3月" through "12月".
        String[] values = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (from + i + shown) + label;
        }
        return values;
    }

    private static Calendar year(int year) {
        Calendar c = Calendar.getInstance();
        // clear resets the time fields so the bound falls at midnight of that day.
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        void onCaneled();
    }

    /**
     * Defaults equal WheelPicker's own, so an option left unset keeps the same look.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String titleText = "";
        private String cancelText = "取消";
        private String submitText = "确定";
        private int contentSize = 16;
        private int titleSize = 15;
        private int titleColor = 0xFF000000;
        private int submitColor = 0xFF0A7AFF;
        private int cancelColor = 0xFF000000;
        private boolean outSideCancelable = true;
        private String[] labels;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * 只有年月日一种
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * 年、月、日、时、分、秒各列的单位文字
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            // Only the first three entries are read, through label(0) to label(2).
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            // Each build creates a new picker with its own selection; calling show on it displays
            // the dialog.
            return new TimePickerView(this);
        }
    }
}
