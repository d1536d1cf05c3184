/*
 * Lays out channel menu entries, each with an icon and a name. Every entry's width comes from the
 * screen width and the total number of items. The entry whose class code is moreYq shows a bundled
 * image, and every other entry loads its banner image.
 */
package com.synotor.ftz.adapter.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

public class YQHeadMenuAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    private CommonInformationBean bean;

    public YQHeadMenuAdapter(CommonInformationBean bean) {
        super(R.layout.yq_head_menu_adapter);
        this.bean = bean;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelBean item) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        // With fewer than six items each entry is a fifth of the screen width, so on a 1080 px
        // screen it is 216 px and five entries fill the width. With six or more it is widthPixels
        // / 5.5 rounded, so 1080 / 5.5 = 196.36 becomes 196 and five and a half entries fit.
        if (getData().size() < 6) {
            LinearLayout.LayoutParams linearParamsy = (LinearLayout.LayoutParams) ll_item.getLayoutParams();//取控件当前的布局参数
            linearParamsy.width = ScreenUtils.getScreenWidth() / 5;// 控件的宽强制设成屏幕宽度的五分之一
            ll_item.setLayoutParams(linearParamsy);
        } else {
            //重新生成一个布局参数，宽度为屏幕宽度的1/5.5，高度填满父控件
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(Math.round(getContext().getResources().getDisplayMetrics().widthPixels / 5.5f), LinearLayout.LayoutParams.MATCH_PARENT);
            // Left and right margins come from ToolUtils.px2dp(getContext(), 2.0f); the top and
            // bottom margins stay 0.
            linearParams.setMargins(ToolUtils.px2dp(getContext(), 2.0f), 0, ToolUtils.px2dp(getContext(), 2.0f), 0);
            ll_item.setLayoutParams(linearParams);
        }


        // For moreYq, getLayoutId carries a drawable resource id that is set directly. All other
        // entries load getBanner_img through Glide.
        if ("moreYq".equals(item.getClass_code())) {
            ImageView iv_yq_head_menu = holder.getView(R.id.iv_yq_head_menu);
            iv_yq_head_menu.setImageResource(item.getLayoutId());
        } else {
            ToolUtils.useGlideSetImageViewByScaleType(item.getBanner_img(), (ImageView) holder.getView(R.id.iv_yq_head_menu));
        }
        TextView tv_yq_menu_text = holder.getView(R.id.tv_yq_menu_text);
        tv_yq_menu_text.setText(item.getClass_cname());
    }
}
