/*
 * Binds search-term strings into the search_history layout and styles them either as history chips
 * or as plain text, according to the mode passed to the constructor.
 */
package com.synotor.ftz.adapter.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final int History = 10;
    public static final int OTHER = 20;

    /**
     * History (10) or OTHER (20); any value other than History gets the plain styling.
     */
    private int flag;


    public SearchHistoryAdapter(int flag) {
        super(R.layout.search_history);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView tv_search_text = helper.getView(R.id.tv_search_text);
        tv_search_text.setText(s);

        tv_search_text.setTextColor(Color.parseColor(flag == History ? "#0B1A2D" : "#333333"));
        tv_search_text.setBackground(flag == History ? tv_search_text.getResources().getDrawable(R.drawable.search_history) : null);

        ImageView iv_dropDown = helper.getView(R.id.iv_dropDown);
        // Example: in History mode only the item at adapter position 5, the sixth one, shows the
        // drop-down arrow.
        iv_dropDown.setVisibility(flag == History && helper.getAdapterPosition() == 5 ? View.VISIBLE : View.GONE);
    }
}
