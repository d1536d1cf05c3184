/*
 * Binds each ChannelBean to an adapter_newest2 row, where the bean's selected flag picks both the
 * text color and the background drawable of the title.
 */
package com.synotor.ftz.adapter.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;

/*** 
 * 描述：最新页分类标签适配器
 */

public class NewestAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public NewestAdapter(){

        super(R.layout.adapter_newest2);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean bean) {

        //标识选中状态
        TextView tv_title =helper.getView(R.id.tv_title);
        tv_title.setText(bean.getClass_cname());
        // Only the bean's flag decides the style, so a change of selection shows up only once the
        // row is rebound.
        tv_title.setTextColor(tv_title.getResources().getColor(bean.isSELECTED() ?R.color.newest_fragment_tab_text_selected :R.color.newest_fragment_tab_text_normal));
        tv_title.setBackground(tv_title.getResources().getDrawable(bean.isSELECTED() ?R.drawable.newest_fragment_tab_selected :R.drawable.newest_fragment_tab_normal));

    }

}
