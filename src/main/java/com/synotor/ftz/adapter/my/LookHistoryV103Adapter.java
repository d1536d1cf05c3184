/*
 * Binds viewing-history rows by reusing CommonInformationAdapter's multi-type binding and adding
 * an edit mode. Item types come from the view-history map, and type "1" fills blank answer text
 * before binding. Every row hides its delete icon and shows a selection checkbox only while edit
 * is true.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.CommonInformationAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonInformationDataType;
import com.synotor.ftz.utils.ToolUtils;

import java.util.List;
import java.util.Map;

public class LookHistoryV103Adapter extends CommonInformationAdapter {

    private String type;
    private boolean edit;


    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        // Rows pick up the change only when they are bound again.
        this.edit = edit;
    }

    public LookHistoryV103Adapter(Context context, List<ChannelBean> menuBean,String type) {
        this.context = context;
        this.menuBean = menuBean;
        this.type = type;
        // Each map entry is registered through addItemType, key first and value second.
        Map<Integer, Integer> integers = CommonInformationDataType.getViewHistoryMap();
        for (Map.Entry<Integer, Integer> entry : integers.entrySet()) {
            addItemType(entry.getKey(), entry.getValue());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonInformationBean item) {
        // The placeholder is written into the bean itself, so the fallback stays on that item
        // after this call.
        if ("1".equals(type)) {
            String message_detail = item.getMESSAGE_DETAIL();
            if (ToolUtils.isNullOrEmpty(message_detail)) {
                item.setMESSAGE_DETAIL("暂无答案");
            }
        }

            super.convert(helper, item);

        // Any failure while finding or hiding the delete icon is caught, so binding goes on for
        // rows without one.
        try {
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            ivDelete.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        CheckBox ckSelect = helper.getView(R.id.ck_select);
        // Clearing the listener first stops setChecked from firing a listener left on a recycled
        // checkbox.
        ckSelect.setOnCheckedChangeListener(null);
        ckSelect.setVisibility(edit?View.VISIBLE:View.GONE);
        ckSelect.setChecked(item.isIS_SELECTED());
        // The tag mirrors the selection as the text "true" or "false".
        ckSelect.setTag(String.valueOf(item.isIS_SELECTED()));

    }
}
