// Stand-in for SuperTextView (com.allen.library.SuperTextView), a row view with left, centre and
// right texts that no registry serves. The texts come from the layout attributes sLeftTextString,
// sCenterTextString and sRightTextString; only the setter the app calls is offered.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView leftView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        leftView = addText(context, attrString(context, attrs, "sLeftTextString"), Gravity.START);
        addText(context, attrString(context, attrs, "sCenterTextString"), Gravity.CENTER);
        addText(context, attrString(context, attrs, "sRightTextString"), Gravity.END);
    }

    private TextView addText(Context context, CharSequence text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    /** Reads an attribute by name, whatever its namespace; a string reference is resolved. */
    private static CharSequence attrString(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return "";
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) return context.getText(res);
                String value = attrs.getAttributeValue(i);
                return value == null ? "" : value;
            }
        }
        return "";
    }

    public SuperTextView setLeftTextIsBold(boolean isBold) {
        leftView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }
}
