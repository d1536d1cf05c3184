/*
 * Lists area names and gives each one a selected or normal background according to its selected
 * flag.
 */
package com.synotor.ftz.adapter.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.TsArea;

public class YqAreaAdapter extends BaseQuickAdapter<TsArea, BaseViewHolder> {
    public YqAreaAdapter() {
        super(R.layout.adapter_yq_tsqy);
    }

    @Override
    protected void convert(BaseViewHolder helper, TsArea item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getAreaName());
        // A background is set in both branches, so a recycled row loses the previous item's
        // selected look.
        if(item.isSelected()){
            tv_name.setBackgroundResource(R.drawable.yq_tsqy_select);
        }else {
            tv_name.setBackgroundResource(R.drawable.yq_tsqy_normal);
        }
    }
}
