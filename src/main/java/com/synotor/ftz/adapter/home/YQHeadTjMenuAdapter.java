/*
 * Lays out recommended channel entries with an icon, a name and a selection marker. Entry width
 * depends on the screen width and the total number of items. The marker's visibility follows each
 * item's isTjSelect flag.
 */
package com.synotor.ftz.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

public class YQHeadTjMenuAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    private CommonInformationBean bean;


    public YQHeadTjMenuAdapter(CommonInformationBean bean) {
        super(R.layout.yq_head_tj_menu_adapter);
        this.bean = bean;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelBean item) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        ImageView iv_select = holder.getView(R.id.iv_select);
        // Under six items each entry is a fifth of the screen width, so on a 720 px screen it is
        // 144 px. At six or more it is 720 / 5.5 = 130.9, rounded to 131 px.
        if (getData().size() < 6) {
            // Only the width of the existing params changes here, so the other values set in the
            // layout file are kept.
            RecyclerView.LayoutParams linearParamsy = (RecyclerView.LayoutParams) ll_item.getLayoutParams();//取控件当前的布局参数
            linearParamsy.width = ScreenUtils.getScreenWidth() / 5;// 控件的宽强制设成屏幕宽度的五分之一
            ll_item.setLayoutParams(linearParamsy);
        } else {
            //重新生成一个布局参数，宽度为屏幕宽度的1/5.5，高度填满父控件
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(Math.round(getContext().getResources().getDisplayMetrics().widthPixels / 5.5f), LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.setMargins(ToolUtils.px2dp(getContext(), 2.0f), 0, ToolUtils.px2dp(getContext(), 2.0f), 0);
            ll_item.setLayoutParams(linearParams);
        }

        // Every entry loads its banner_img URL; there is no special case for any class code.
        ToolUtils.useGlideSetImageViewByScaleType(item.getBanner_img(), (ImageView) holder.getView(R.id.iv_yq_head_menu));

        ((TextView) holder.getView(R.id.tv_yq_menu_text)).setText(item.getClass_cname());
        // Both states are set on each bind, so a recycled row never keeps another item's marker.
        iv_select.setVisibility(item.isTjSelect() ? View.VISIBLE : View.GONE);
    }
}
