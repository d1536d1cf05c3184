/*
 * Renders one JbChildBean row of a nested list. The row's type tag is styled from the parent
 * JbBean passed at construction, so all rows in one adapter share that style. Each row also shows
 * the entry's name and title, a separator below every row except the last, and the read state of
 * the title.
 */
package com.synotor.ftz.adapter.home;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.JbBean;
import com.synotor.ftz.bean.JbChildBean;
import com.synotor.ftz.utils.ToolUtils;

public class JBChildAdapter extends BaseQuickAdapter<JbChildBean, BaseViewHolder> {
    private JbBean jbBean;
    public JBChildAdapter(JbBean jbBean) {
        super(R.layout.jb_child_item);
        this.jbBean = jbBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, JbChildBean item) {
        TextView textView = holder.getView(R.id.type);
        // This is the same three-way choice on JB_TYPE as the JBAdapter header. A null or
        // unmatched type gets the last style.
        if ("JB001".equals(jbBean.getJB_TYPE())) {
            textView.setBackgroundResource(R.drawable.jb_hg_item_child);
            textView.setTextColor(Color.parseColor("#127CF9"));
        } else if ("JB002".equals(jbBean.getJB_TYPE())) {
            textView.setBackgroundResource(R.drawable.jb_lq_item_title_round);
            textView.setTextColor(Color.parseColor("#FEAF0D"));
        } else {
            textView.setBackgroundResource(R.drawable.jb_my_item_title_round);
            textView.setTextColor(Color.parseColor("#FE5656"));
        }
        textView.setText(item.getJB_NEWS_NAME());
        holder.setText(R.id.tv_title, item.getJB_NEWS_TITLE());
        // The separator is hidden only under the last row. With 3 rows, position 2 equals 3 - 1,
        // so it is hidden there and shown at positions 0 and 1.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }

        // IS_READ is the flag that JBAdapter's click listener sets before it asks for this row to
        // be rebound.
        ToolUtils.setNewsLooked((TextView) holder.getView(R.id.tv_title), item.isIS_READ());
    }
}
