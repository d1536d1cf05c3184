/*
 * Binds answer search results: a question title, an optional answer line, a tag row filled by the
 * bean itself, and a delete icon that is always hidden.
 */
package com.synotor.ftz.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.AnswerBean;
import com.synotor.ftz.utils.ToolUtils;

public class SearchResultAnswerAdapterV103 extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {
    private Context context;

    public SearchResultAnswerAdapterV103(Context context) {
        super(R.layout.adapter_search_answer_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerBean item) {
        TextView title = holder.getView(R.id.askTitle);
        title.setText(item.getAskTitle());
        holder.setText(R.id.subTitle, item.getAnswerContent());
        // Both branches set the title's bottom margin because holders are recycled. With no
        // answer, the subtitle is removed and the title gets a gap of 10 through intToDp.
        // Otherwise the margin is reset to zero.
        if (ToolUtils.isNullOrEmpty(item.getAnswerContent())) {
            holder.getView(R.id.subTitle).setVisibility(View.GONE);
            // The cast requires the title's parent to be a LinearLayout, or it throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
            params.setMargins(0, 0, 0, ToolUtils.intToDp(context, 10));
            title.setLayoutParams(params);
        } else {
            holder.getView(R.id.subTitle).setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            title.setLayoutParams(params);
        }
        item.setTagsView(context, (LinearLayout) holder.getView(R.id.ll_messageTag));
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
    }
}
