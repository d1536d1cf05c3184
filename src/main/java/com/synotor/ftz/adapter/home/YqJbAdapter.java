/*
 * Draws tab-style labels from YqJbBean names. The selected item has white text on jb_tab_bg, and
 * every other item has #5A5F64 text on jb_tab_bg_normal.
 */
package com.synotor.ftz.adapter.home;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.YqJbBean;
import com.synotor.ftz.utils.ToolUtils;

public class YqJbAdapter extends BaseQuickAdapter<YqJbBean, BaseViewHolder> {
    public YqJbAdapter() {
        super(R.layout.jb_tablayout_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, YqJbBean item) {
        TextView tv_menuTitle = holder.getView(R.id.tv_menuTitle);
        LinearLayout.LayoutParams distances = (LinearLayout.LayoutParams) tv_menuTitle.getLayoutParams();
        // The left margin is 12 converted through ToolUtils.intToDp for this context; the top,
        // right and bottom margins are 0.
        distances.setMargins(ToolUtils.intToDp(getContext(), 12), 0, 0, 0);
        tv_menuTitle.setText(item.getName());
        // Selection is read from the item on each bind, so after isSelected changes the highlight
        // moves only when the affected rows are bound again.
        if (item.isSelected()) {
            tv_menuTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tv_menuTitle.setBackgroundResource(R.drawable.jb_tab_bg);
        } else {
            tv_menuTitle.setTextColor(Color.parseColor("#5A5F64"));
            tv_menuTitle.setBackgroundResource(R.drawable.jb_tab_bg_normal);
        }
    }
}
