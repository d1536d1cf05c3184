/*
 * Renders each pinned item of a topic header as its title followed by an inline top icon, then
 * applies the read or unread style.
 */
package com.synotor.ftz.adapter.home;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

public class TopicTopDataAdapter extends BaseQuickAdapter<CommonInformationBean, BaseViewHolder> {

    public TopicTopDataAdapter() {
        super(R.layout.topic_top_data_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonInformationBean data) {
        TextView textView = baseViewHolder.getView(R.id.title);
        // Bounds begin at left 16 and run to width + 16, so the icon sits 16 px after the text;
        // for example, a 40 px wide icon spans 16 to 56.
        textView.setText(Html.fromHtml(data.getMESSAGE_TITLE() + "<img src='top'/>", new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.top);
                drawable.setBounds(16, 0, drawable.getMinimumWidth() + 16, drawable.getMinimumHeight());
                return drawable;
            }
        }, null));
        // Runs on every bind, so once TopicAdapter sets IS_READ and notifies this row, the title
        // shows the new read state.
        ToolUtils.setNewsLooked(textView, data.isIS_READ());

    }
}
