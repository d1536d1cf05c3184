/*
 * Shows MessagePush records as swipeable RecyclerView rows, each inflated from one layout whose
 * root must be a SwipeLayout. One SwipeListener is shared by all rows and keeps a set of rows that
 * are open or opening, so opening a row first closes the others; closeAllLayout and
 * getUnClosedCount work on that same set. Taps on the front view and on the delete button both go
 * to the one OnItemClickListener with the bound position, and the caller tells them apart by the
 * view passed. Selection is kept in each item's SELECTED flag, which the adapter reads when
 * binding and in getSelectedData but never writes on a checkbox change.
 */
package com.synotor.ftz.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.R;
import com.synotor.ftz.domain.MessagePush;
import com.synotor.ftz.view.swipe.FrontLayout;
import com.synotor.ftz.view.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 消息列表展示adapter
 *
 */
public class MessageOldAdapter extends RecyclerView.Adapter<MessageOldAdapter.MsgViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<MessagePush> dataList;
    private OnItemClickListener mOnItemClickListener;
    private OnCheckBoxCheckedChanged onCheckBoxCheckedChanged;
    private boolean showCheckBox;

    /**
     * Rows that are opening or open; as a HashSet it keeps one entry even though both onStartOpen
     * and onOpen add the same layout.
     */
    HashSet<SwipeLayout> mUnClosedLayouts = new HashSet<>();
    /**
     * One listener object is given to every bound row, so this set covers the whole list.
     */
    SwipeLayout.SwipeListener mSwipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Closing and clearing the others before the add leaves only this layout in the set,
            // so at most one row stays open.
            closeAllLayout();
            mUnClosedLayouts.add(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            mUnClosedLayouts.add(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onClose(SwipeLayout layout) {
            // Removing on close keeps getUnClosedCount equal to the number of rows still open.
            mUnClosedLayouts.remove(layout);
        }
    };

    public MessageOldAdapter(List<MessagePush> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);

    }
    public void setOnCheckBoxCheckedChanged(OnCheckBoxCheckedChanged onCheckBoxCheckedChanged) {
        this.onCheckBoxCheckedChanged = onCheckBoxCheckedChanged;
    }
    /**
     * Every item's SELECTED flag is reset to false whichever way the checkbox is switched. Nothing
     * is redrawn here, so the caller must refresh the list for the new visibility to show.
     * dataList must not be null.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        for (MessagePush messagePush : dataList) {
            messagePush.setSELECTED(false);
        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgViewHolder(inflater.inflate(R.layout.messagelist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MsgViewHolder holder, final int position) {
        // Only the type string "1" gets the message_system background; every other value, null
        // included, gets message_push.
        if ("1".equals(dataList.get(position).getMESSAGE_TYPE())) {
            holder.iv_image.setBackgroundResource(R.drawable.message_system);
        } else {
            holder.iv_image.setBackgroundResource(R.drawable.message_push);
        }
        holder.tv_title.setText(dataList.get(position).getMESSAGE_TITLE());
        holder.tv_date.setText(dataList.get(position).getCREATE_DATE());

        holder.tv_content.setText(dataList.get(position).getMESSAGE_CONTENT());
        // The cast only works because the row layout's root is a SwipeLayout.
        final SwipeLayout itemView = (SwipeLayout) holder.itemView;
        // A recycled view may have been swiped open for another item, so it is closed before it
        // shows this item.
        itemView.close(false, false);
        itemView.setSwipeListener(mSwipeListener);
        itemView.getFrontView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The position is stored as the tag and also passed to the listener, so a handler can read
        // it either way.
        holder.bt_delete_msg.setTag(position);
        holder.bt_delete_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The old listener is removed first. Otherwise the setChecked below, on a recycled holder,
        // would report the previous binding's position.
        holder.ck_select.setOnCheckedChangeListener(null);
        if(showCheckBox){
            holder.ck_select.setVisibility(View.VISIBLE);
        }else{
            holder.ck_select.setVisibility(View.GONE);
        }
        holder.ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckBoxCheckedChanged != null) {
                    onCheckBoxCheckedChanged.onCheckedChanged(buttonView, isChecked, position);
                }
            }
        });
        // The new listener is already attached, so if the stored flag differs from the box's
        // current state, this call reports the change with this position during binding.
        holder.ck_select.setChecked(dataList.get(position).isSELECTED());
    }

    public int getUnClosedCount() {
        return mUnClosedLayouts.size();
    }
    /**
     * Each tracked row is closed with close(true, false), then the set is emptied. An empty set
     * returns at once.
     */
    public void closeAllLayout() {
        if (mUnClosedLayouts.size() == 0)
            return;
        for (SwipeLayout layout : mUnClosedLayouts) {
            layout.close(true, false);
        }
        mUnClosedLayouts.clear();
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of an exception.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Returns a new list holding the items whose SELECTED flag is set, in dataList order.
     */
    public List<MessagePush> getSelectedData() {
        List<MessagePush> ret = new ArrayList<>();
        for (MessagePush dataBean : dataList) {
            if (dataBean.isSELECTED()) {
                ret.add(dataBean);
            }
        }
        return ret;
    }

    /**
     * Each row's child views are looked up once, when it is inflated, and reused on every bind.
     */
    public static class MsgViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_date;
        public TextView tv_content;
        public TextView bt_delete_msg;
        public FrontLayout front;
        public CheckBox ck_select;
        public ImageView iv_image;
        public ImageView im_red_dot;


        public MsgViewHolder(View v) {
            super(v);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
            bt_delete_msg = (TextView) v.findViewById(R.id.bt_delete_msg);
            front = (FrontLayout) v.findViewById(R.id.front);
            ck_select = (CheckBox) v.findViewById(R.id.ck_select);
            iv_image = (ImageView) v.findViewById(R.id.iv_image);
            im_red_dot = (ImageView) v.findViewById(R.id.im_red_dot);
        }
    }

    /**
     * v is the front view or the delete button, which lets one callback handle both an open and a
     * delete.
     */
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * Gets the bound position along with the new checked state; keeping the item's flag in step is
     * left to the implementer.
     */
    public interface OnCheckBoxCheckedChanged {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
    }
}
