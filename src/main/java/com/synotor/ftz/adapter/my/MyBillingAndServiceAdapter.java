/*
 * Fills my_collect_item rows from CommonInformationBean items. Each bind sets the item's
 * favorites-tag flag, lets the item build its own tags into the row's ll_messageTag container, and
 * then sets the title text.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;

import java.util.List;

/**
 * 我的 收费及支撑答疑adapter
 *
 *
 */
public class MyBillingAndServiceAdapter extends BaseQuickAdapter<CommonInformationBean, BaseViewHolder> {


    private Context mContext;
    private List<CommonInformationBean> mData;


    /**
     * The same list is handed to the base adapter and kept in mData.
     */
    public MyBillingAndServiceAdapter(List<CommonInformationBean> data, Context mContext) {
        super(R.layout.my_collect_item, data);

        this.mData = data;
        this.mContext = mContext;

    }


    @Override
    protected void convert(BaseViewHolder helper, CommonInformationBean item) {

        // The flag is set on every bind, before the tag view is built, so it applies whatever
        // state the item arrived in.
        item.setFavoritesMessageTag(true);
        item.setMessageTagView(mContext , (LinearLayout)helper.getView(R.id.ll_messageTag));
        helper.setText(R.id.title, item.getMESSAGE_TITLE());

    }
}
