/*
 * Binds ranked hot-list rows with a rank badge or rank number, a title styled by its read flag
 * and, in one style, a state marker. When styleType is 1, the first five rows get image badges and
 * NEWS_TODAY_HOT_STATE picks the marker. Any other styleType, including the 0 left by the
 * one-argument constructor, uses three image badges, no marker and set margins and padding. In
 * both styles, the rank number text is the adapter position plus one.
 */
package com.synotor.ftz.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

import java.util.List;

/**
 * 今日热榜列表adapter
 */
public class TodayHotAdapterV103 extends BaseQuickAdapter<CommonInformationBean, BaseViewHolder> {
    /**
     * The value 1 selects the full hot-list style and any other value the compact style. It stays
     * 0 unless the two-argument constructor sets it.
     */
    private int styleType;
    private List<ChannelBean> menuBean;
    public TodayHotAdapterV103(List<ChannelBean> menuBean) {
        super(R.layout.today_hot_item);
        this.menuBean = menuBean;

    }

    public TodayHotAdapterV103(List<ChannelBean> menuBean,int styleType) {
        // This delegates to the one-argument constructor, so the layout and menuBean are set
        // before styleType.
        this(menuBean);
        this.styleType = styleType;
    }
    @Override
    protected void convert(BaseViewHolder holder, CommonInformationBean item) {
        // The rank comes from the adapter position, so position 0 is rank 1.
        int position = holder.getAdapterPosition();
        ImageView ivSort = holder.getView(R.id.iv_sort);
        TextView tvSort = holder.getView(R.id.tv_sort);
        TextView title = holder.getView(R.id.title);
        ImageView ivState = holder.getView(R.id.iv_state);

        ToolUtils.setNewsLooked(title,item.isIS_READ());

        if (1 == styleType){
            //今日热榜
            ivSort.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            //新闻标记
            if (ToolUtils.isNullOrEmpty(item.getNEWS_TODAY_HOT_STATE())){
                ivState.setVisibility(View.GONE);
            }else {
                ivState.setVisibility(View.VISIBLE);
                if ("1".equals(item.getNEWS_TODAY_HOT_STATE())){
                    ivState.setImageResource(R.drawable.today_hot_xin);
                }else if ("2".equals(item.getNEWS_TODAY_HOT_STATE())){
                    ivState.setImageResource(R.drawable.today_hot_re);
                }else if ("3".equals(item.getNEWS_TODAY_HOT_STATE())){
                    ivState.setImageResource(R.drawable.today_hot_top);
                }else {
                    ivState.setVisibility(View.GONE);
                }
            }
            // Positions 0 to 4 show image badges. From position 5 (rank 6) on, the image is hidden
            // and the number is shown.
            if (position ==0){
                ivSort.setImageResource(R.drawable.today_hot_top1);
            }else if (position == 1){
                ivSort.setImageResource(R.drawable.today_hot_top2);
            }else if (position == 2){
                ivSort.setImageResource(R.drawable.today_hot_top3);
            }else if (position == 3){
                ivSort.setImageResource(R.drawable.today_hot_top4);
            }else  if (position == 4){
                ivSort.setImageResource(R.drawable.today_hot_top5);
            }else {
                ivSort.setVisibility(View.GONE);
                tvSort.setVisibility(View.VISIBLE);
            }

        }else {
            // Visibility is reset on every bind because holders are recycled, and a row that last
            // showed a number must get its image back.
            ivSort.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            ivState.setVisibility(View.GONE);
            LinearLayout linearLayout = holder.getView(R.id.ll_item);
            // The cast needs ll_item's params to be RecyclerView.LayoutParams, which holds when
            // ll_item is the row's root view. The margins are 8dp on each side and 2dp at the
            // bottom.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();//添加item间距
            lp.setMargins(ToolUtils.intToDp(getContext(),8), 0, ToolUtils.intToDp(getContext(),8), ToolUtils.intToDp(getContext(),2));
            title.setPadding(0, ToolUtils.intToDp(getContext(),2), 0, ToolUtils.intToDp(getContext(),2));
            // Only positions 0 to 2 get images in this style. Rank 4 onward shows the number.
            if (position ==0){
                ivSort.setImageResource(R.drawable.jinrrebang_top1);
            }else if (position == 1){
                ivSort.setImageResource(R.drawable.jinrrebang_top2);
            }else if (position == 2){
                ivSort.setImageResource(R.drawable.jinrrebang_top3);
            }else {
                ivSort.setVisibility(View.GONE);
                tvSort.setVisibility(View.VISIBLE);
            }
        }
        // The number is set even while hidden. For example, position 7 shows "8".
        tvSort.setText(""+(position+1));
        title.setText(item.getMESSAGE_TITLE());
    }
}
