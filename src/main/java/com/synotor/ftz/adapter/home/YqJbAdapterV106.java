/*
 * Binds each JbChildBean to a yq_jb_item_v106 row, writing only the bean's JB_NEWS_TITLE into the
 * tv_title view.
 */
package com.synotor.ftz.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.JbChildBean;

public class YqJbAdapterV106 extends BaseQuickAdapter<JbChildBean, BaseViewHolder> {


    public YqJbAdapterV106() {
        super(R.layout.yq_jb_item_v106);
    }

    @Override
    protected void convert(BaseViewHolder helper, JbChildBean item) {

        //标题
        helper.setText(R.id.tv_title, item.getJB_NEWS_TITLE());

    }
}
