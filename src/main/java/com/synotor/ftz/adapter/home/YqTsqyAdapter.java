/*
 * Builds a ranked list of AreaSort items with two row layouts chosen by each item's type. Type 0
 * rows show a rank taken from the adapter position, a name, a trade count, and a change value
 * whose colour and icon follow its code. Type 1 rows show only the trade-count heading with the
 * item's unit. Rows of any other type are left as inflated.
 */
package com.synotor.ftz.adapter.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.AreaSort;

public class YqTsqyAdapter  extends BaseMultiItemQuickAdapter<AreaSort, BaseViewHolder> {
    public YqTsqyAdapter() {
        // These type numbers must match what each AreaSort reports as its item type, because the
        // same numbers pick the case in convert.
        addItemType(0, R.layout.adapter_yq_area0);
        addItemType(1, R.layout.adapter_yq_area1);
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaSort listBean) {

        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 0:
                // The rank is the raw adapter position, so if a type 1 row sits at position 0, the
                // first ranked row has position 1 and shows 1.
                int layoutPosition = holder.getAdapterPosition();

                TextView tv_sort = holder.getView(R.id.tv_sort);
                TextView tv_yqName = holder.getView(R.id.tv_yqName);
                TextView tv_tradeCount = holder.getView(R.id.tv_tradeCount);
                TextView tv_increase = holder.getView(R.id.tv_increase);

                tv_sort.setText(""+layoutPosition);

                // Positions up to 3 keep the highlight colour and later ones turn grey. For
                // example, position 3 is orange-red and position 4 is grey.
                if(layoutPosition > 3){
                    tv_sort.setTextColor(Color.parseColor("#8D9299"));
                }else{
                    tv_sort.setTextColor(Color.parseColor("#EF6743"));
                }

                tv_yqName.setText(listBean.getYqName());

                tv_tradeCount.setText(listBean.getTradeCount());
                tv_increase.setText(listBean.getIncrease());

                // IncreaseCode "1" gives the yq_add icon with red text, and "2" gives the
                // yq_reduce icon with green text. Any other value, null included, clears the icon
                // so a recycled row drops its old one.
                if("1".equals(listBean.getIncreaseCode())){
                    //红色箭头
                    Drawable mDrawable = getContext().getResources().getDrawable(R.drawable.yq_add);
                    // setCompoundDrawables draws a drawable at its current bounds, so they are set
                    // to its minimum size first.
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),mDrawable.getMinimumHeight());
                    tv_increase.setTextColor(Color.parseColor("#F72E2E"));
                    tv_increase.setCompoundDrawables(mDrawable, null, null, null);

                }else if("2".equals(listBean.getIncreaseCode())){
                    //绿色箭头
                    Drawable mDrawable = getContext().getResources().getDrawable(R.drawable.yq_reduce);
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),mDrawable.getMinimumHeight());
                    tv_increase.setTextColor(Color.parseColor("#38C972"));
                    tv_increase.setCompoundDrawables(mDrawable, null, null, null);

                }else {
                    //不变
                    tv_increase.setTextColor(Color.parseColor("#969BA1"));
                    tv_increase.setCompoundDrawables(null, null, null, null);
                }

                break;
            case 1:
                TextView tv_tradeCount1 = holder.getView(R.id.tv_tradeCount);
                tv_tradeCount1.setText("外贸总值("+listBean.getUnit()+")");
                break;
            default:
                break;
        }
    }
}
