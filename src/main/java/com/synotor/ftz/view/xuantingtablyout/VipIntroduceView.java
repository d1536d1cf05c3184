/*
 * Vertical list of text lines built in code. setType clears the view and, for type "0", adds one
 * 18sp heading and two 14sp lines from string resources through addLine.
 */
package com.synotor.ftz.view.xuantingtablyout;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.ftz.R;

/**
 * One section of the VIP centre under its hovering tab. Type "0" is the VIP introduction: a
 * heading and the member benefits.
 */
public class VipIntroduceView extends LinearLayout {

    public VipIntroduceView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Converts 16dp to pixels with the screen density; at density 2.0 this gives 32 px on each
        // side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setType(Activity activity, String type) {
        // Clearing first makes a repeated setType replace the lines instead of appending them; any
        // type other than "0" leaves the view empty.
        removeAllViews();
        if ("0".equals(type)) {
            addLine(activity, "会员介绍", 18);
            addLine(activity, activity.getString(R.string.no_open_vip_v103), 14);
            addLine(activity, activity.getString(R.string.vip_exclusive_service_explain), 14);
        }
    }

    private void addLine(Context context, String text, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // 6dp above and below each line, scaled the same way as the outer padding.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
