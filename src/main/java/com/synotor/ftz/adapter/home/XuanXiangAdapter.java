/*
 * Shows a list of BaseBean names, each followed by a divider line except the last row. A tap on a
 * row goes to one optional listener along with that row's position. The list is kept by reference,
 * and a null list shows as empty.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.R;
import com.synotor.ftz.bean.BaseBean;

import java.util.List;

public class XuanXiangAdapter extends RecyclerView.Adapter<XuanXiangAdapter.LawViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<BaseBean> dataList;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public XuanXiangAdapter(List<BaseBean> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Receives the tapped view and the position the row had when it was last bound.
     */
    public interface OnItemClickListener {
        void onItemCheckClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public LawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_xuanxiang, parent, false);
        return new LawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LawViewHolder lawViewHolder, int position) {
        lawViewHolder.tv_value.setText(dataList.get(position).getName());
        // 最后一项不显示分割线
        if (position == dataList.size() - 1) {
            lawViewHolder.line.setVisibility(View.GONE);
        } else {
            lawViewHolder.line.setVisibility(View.VISIBLE);
        }

        lawViewHolder.ll_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemCheckClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Looks up the three views once per holder so binding does not search the layout again.
     */
    public static class LawViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_value;
        public TextView tv_value;
        public View line;

        public LawViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_value = itemView.findViewById(R.id.ll_value);
            tv_value = itemView.findViewById(R.id.tv_value);
            line = itemView.findViewById(R.id.line);
        }
    }


}
