/*
 * Lists search entries by message title and passes each item's read flag to
 * ToolUtils.setNewsLooked, so the title view reflects whether that message was read.
 */
package com.synotor.ftz.adapter.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

public class EveryoneSearchAdapterV103 extends BaseQuickAdapter<CommonInformationBean, BaseViewHolder> {

    public EveryoneSearchAdapterV103() {
        super(R.layout.adapter_everyone_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonInformationBean item) {
        holder.setText(R.id.tv_text, item.getMESSAGE_TITLE());
        ToolUtils.setNewsLooked((TextView) holder.getView(R.id.tv_text), item.isIS_READ());
    }
}
