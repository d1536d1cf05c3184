/*
 * Binds zone search rows: a photo, a name, a follow button and four labelled figures. The follow
 * value is turned into a string and passed to setGzView, which applies the same styling rule as
 * MyYqAdapter.
 */
package com.synotor.ftz.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.YqChildBean;
import com.synotor.ftz.utils.ToolUtils;

public class SearchResultYqAdapter extends BaseQuickAdapter<YqChildBean, BaseViewHolder> {
    private Context context;

    public SearchResultYqAdapter(Context context) {
        super(R.layout.adapter_search_yq_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, YqChildBean item) {
        ImageView image = holder.getView(R.id.iv_image);
        TextView name = holder.getView(R.id.tv_name);
        TextView tvGz = holder.getView(R.id.tv_gz);
        TextView pfDate = holder.getView(R.id.tv_pfDate);
        TextView area = holder.getView(R.id.tv_area);
        TextView pm = holder.getView(R.id.tv_pm);
        TextView exp = holder.getView(R.id.tv_exp);
        ToolUtils.useGlideSetImageViewByScaleType(item.getPhotoUrl(), image);
        // Concatenating with "" turns the value into text, so a follow value of 1 becomes "1" and
        // is styled as followed. Anything else gets the unfollowed style.
        setGzView(tvGz, item.getIsFollow() + "");
        name.setText(item.getZoneName());
        pfDate.setText("批复日期：" + item.getEstablishDate());
        area.setText("规划面积：" + item.getPlanArea());
        pm.setText("全国特区排名：" + item.getRank());
        // Amount and unit are joined with no separator, so 120 and a unit string give "120"
        // followed directly by the unit.
        exp.setText("累计进出口值：" + item.getRmb() + item.getUnit());
        // Keeping the text on one line and adding a scrolling movement method lets a long value be
        // dragged sideways instead of wrapping.
        exp.setHorizontallyScrolling(true);
        exp.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setGzView(TextView btn, String isGz) {
        btn.setBackground(null);
        if ("1".equals(isGz)) {
            btn.setTextColor(Color.parseColor("#B1B8C1"));
            btn.setText("已关注");
            btn.setBackgroundResource(R.drawable.msg_tag_wgz);
        } else {
            btn.setTextColor(Color.parseColor("#FFFFFF"));
            btn.setText("关注");
            btn.setBackgroundResource(R.drawable.msg_tag_gz);
        }
    }
}
