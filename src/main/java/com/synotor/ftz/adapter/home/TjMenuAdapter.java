/*
 * Binds one menu entry into a cell one fifth of the screen wide, which fits the five-column grids
 * in TjAdapter and TjMenuMoreAdapter. The entry with CODE "menuMore" uses its local drawable
 * resource. Other entries load the first comma-separated IMG_URL, or an empty string when IMG_URL
 * is absent. Every cell shows NAME.
 */
package com.synotor.ftz.adapter.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.TjHeaderBean;
import com.synotor.ftz.utils.ToolUtils;

public class TjMenuAdapter extends BaseQuickAdapter<TjHeaderBean, BaseViewHolder> {
    public TjMenuAdapter() {
        super(R.layout.tj_menu_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, TjHeaderBean item) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        getData().size();
        // The screen width is divided by 5 and rounded. For example, 1080px gives 216, and 1082px
        // gives 216.4, which rounds to 216.
        float imageWidth = Math.round(getContext().getResources().getDisplayMetrics().widthPixels / 5.00f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(ToolUtils.px2dp(getContext(),2), 0, ToolUtils.px2dp(getContext(),2), 0);
        ll_item.setLayoutParams(params);
        // "menuMore" entries carry an image resource id rather than a URL, so they skip Glide.
        if ("menuMore".equals(item.getCODE())){
            ((ImageView)holder.getView(R.id.iv_yq_head_menu)).setImageResource(item.getImageRes());
        }else {
            String imgUrl = ToolUtils.isNullOrEmpty(item.getIMG_URL()) ? "" : item.getIMG_URL().split(",")[0];
            ToolUtils.useGlideSetImageViewByScaleType(imgUrl,holder.getView(R.id.iv_yq_head_menu));
        }
        ((TextView)holder.getView(R.id.tv_yq_menu_text)).setText(item.getNAME());
    }
}
