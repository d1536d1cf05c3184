/*
 * Binds rows through CommonInformationAdapter, passing it the given channel list, and then hides
 * each row's delete icon.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;

import java.util.List;

public class YqAdapter extends CommonInformationAdapter {
    public YqAdapter(Context context, List<ChannelBean> channelList) {
        super(context, channelList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonInformationBean item) {
        super.convert(baseViewHolder, item);
        // findView returns null when the row layout has no iv_delete, and the check lets such rows
        // bind without failing; INVISIBLE keeps the icon's space in the layout.
        ImageView iv_delete = baseViewHolder.findView(R.id.iv_delete);
        if (iv_delete != null) {
            iv_delete.setVisibility(View.INVISIBLE);
        }
    }
}
