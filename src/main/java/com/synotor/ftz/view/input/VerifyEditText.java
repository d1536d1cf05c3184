package com.synotor.ftz.view.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry for an SMS verification code, drawn as a row of separate cells with one digit in each.
 * getContent() gives the digits typed so far.
 */
public class VerifyEditText extends AppCompatEditText {
    private static final int CELL_COUNT = 4;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CELL_COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // The digits are drawn in the cells by onDraw, not as the plain text line.
        setTextColor(Color.TRANSPARENT);
        setHintTextColor(Color.TRANSPARENT);
    }

    /**
     * @return the code typed so far, "" when empty
     */
    public String getContent() {
        Editable text = getText();
        return text == null ? "" : text.toString().trim();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The cursor always stays after the last digit.
        Editable text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String content = getContent();
        float gap = getWidth() / (float) (CELL_COUNT * 4);
        float cell = (getWidth() - gap * (CELL_COUNT + 1)) / CELL_COUNT;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float baseline = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < CELL_COUNT; i++) {
            float left = gap + i * (cell + gap);
            // The cell to type into next is marked in the accent colour.
            linePaint.setColor(i == content.length() ? Color.parseColor("#3F7CF6") : Color.parseColor("#CCCCCC"));
            canvas.drawRect(left, top, left + cell, bottom, linePaint);
            if (i < content.length()) {
                canvas.drawText(String.valueOf(content.charAt(i)), left + cell / 2, baseline, textPaint);
            }
        }
    }
}
