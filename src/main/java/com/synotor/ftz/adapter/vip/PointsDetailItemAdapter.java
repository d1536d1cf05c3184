/*
 * Fills each points-history row from a PointsDetailBean with the channel name, the creation date
 * and the score text.
 */
package com.synotor.ftz.adapter.vip;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.PointsDetailBean;
import com.synotor.ftz.utils.ToolUtils;

public class PointsDetailItemAdapter extends BaseQuickAdapter<PointsDetailBean, BaseViewHolder> {

    private Context mContext;

    public PointsDetailItemAdapter(Context context) {
        super(R.layout.adapter_point_detail_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsDetailBean item) {
        helper.setText(R.id.tv_qd_type_title, item.getCHANNEL_NAME());
        helper.setText(R.id.tv_qd_date, item.getCREATE_DATE());

        // When ToolUtils.isNullOrEmpty returns true, the score is shown unchanged. Otherwise a
        // plus sign is put in front, so a score of 10 reads +10.
        if (ToolUtils.isNullOrEmpty(item.getSCORE())) {
            helper.setText(R.id.tv_qd_point, item.getSCORE());
        } else {
            helper.setText(R.id.tv_qd_point, "+"+item.getSCORE());
        }
    }

}
