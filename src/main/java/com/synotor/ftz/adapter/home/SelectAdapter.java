/*
 * Shows MenuBean names, shortened by StringUtil.getSubMenuName, as CheckedTextView items and
 * reports each tap with its position to an OnItemClickListener. The selected state is set from the
 * position alone at bind time. Only the first row is marked selected, and clicks do not move that
 * mark on their own.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.R;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.utils.StringUtil;

import java.util.List;

/**
 * 菜单adapter
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ChannelViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<MenuBean> dataList;
    private OnItemClickListener mOnItemClickListener;

    public SelectAdapter(List<MenuBean> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 替换数据列表
     */
    public void addData(List<MenuBean> dataList) {
        // Only swaps the reference; the caller has to trigger a notify before the new rows show.
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 创建ChannelViewHolder
     */
    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(inflater.inflate(R.layout.adapter_select_item, parent, false));
    }

    /**
     * 绑定ChannelViewHolder
     */
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, final int position) {
        holder.mTextView.setText(StringUtil.getSubMenuName(dataList.get(position).getMENU_NAME()));
        // Set on every bind because recycled holders keep their previous selected state.
        if (position == 0) {
            holder.mTextView.setSelected(true);
        } else {
            holder.mTextView.setSelected(false);
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of using the bound position, so it
                // reflects later moves; when no listener is set, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * ChannelViewHolder
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView mTextView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            mTextView = (CheckedTextView) itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * OnItemClickListener 接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int p);
    }
}
