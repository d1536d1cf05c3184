/*
 * Binds each ChannelBean to an adapter_news2 tab whose title and indicator follow the bean's
 * selected flag. A selected tab gets bold text, the selected color, a larger size and the selected
 * indicator drawable; the others get the normal variants.
 */
package com.synotor.ftz.adapter.home;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;

/***
 * 描述：首页碎片（动态）分类适配器
 */

public class NewsAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public NewsAdapter() {

        super(R.layout.adapter_news2);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean bean) {

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(bean.getClass_cname());

        //首页动态头标签选中与正常样式
        tv_title.setTypeface(Typeface.defaultFromStyle(bean.isSELECTED() ? Typeface.BOLD : Typeface.NORMAL));
        tv_title.setTextColor(tv_title.getResources().getColor(bean.isSELECTED() ? R.color.news_tablayout_selected_color : R.color.news_tablayout_normal_color));
        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the size is 14 sp
        // when selected and 12 sp otherwise.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.isSELECTED() ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, tv_title.getResources().getDisplayMetrics()) : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, tv_title.getResources().getDisplayMetrics()));

        //第二个(标识选中状态)
        TextView tv_indicator = helper.getView(R.id.tv_indicator);
        // The indicator view is a TextView used only for its background.
        tv_indicator.setBackground(tv_indicator.getResources().getDrawable(bean.isSELECTED() ? R.drawable.news_adapter_indicator_selected : R.drawable.news_adapter_indicator_normal));


    }


}
