/*
 * Fills my_collect_item rows from MyCollectBean items: the relative collect time with "收藏"
 * appended, the title, and a tag strip that the item builds. Because rows are recycled, the first
 * bind of a view saves the tag container's original layout params in a view tag keyed by its own
 * id. Items with an empty label get new wrap-content params with a 4dp left margin, and the others
 * get the saved params back.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.MyCollectBean;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.Util;

/**
 * 我的收藏adapter
 *
 *
 */
public class MyCollectAdapter extends BaseQuickAdapter<MyCollectBean, BaseViewHolder> {


    private Context mContext;


    public MyCollectAdapter(Context mContext) {
        super(R.layout.my_collect_item);
        this.mContext = mContext;

    }


    @Override
    protected void convert(BaseViewHolder helper, MyCollectBean item) {
        helper.setText(R.id.tv_collect_time, TimeUtil.getfrom_now_collecttime(item.getCREATE_DATE()) + "收藏");
        helper.setText(R.id.title, item.getINFO_TITLE());
        LinearLayout ll_messageTag = (LinearLayout) helper.getView(R.id.ll_messageTag);
        // This only runs on a view's first bind, so the saved params are the layout's own and
        // never the 4dp params set for an earlier empty-label item.
        if (ll_messageTag.getTag(R.id.ll_messageTag) == null) {
            ll_messageTag.setTag(R.id.ll_messageTag, ll_messageTag.getLayoutParams());
        }

        //标签为空时 重设标签左边距
        if (ToolUtils.isNullOrEmpty(item.getINFO_LABEL())) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(Util.intToDp(mContext, 4), 0, 0, 0);
            ll_messageTag.setLayoutParams(linearParams);
        } else {
            // The saved params are restored because a recycled view may still carry the 4dp params
            // from an earlier item with an empty label.
            ll_messageTag.setLayoutParams((ViewGroup.LayoutParams) ll_messageTag.getTag(R.id.ll_messageTag));
        }
        // Runs after the params are chosen, so the item fills a container that is already
        // positioned.
        item.setMessageTagView(mContext, ll_messageTag);

    }
}
