/*
 * A plain RecyclerView adapter that shows the title, author and release time of each LawBean in an
 * adapter_law_item row. Each holder caches four TextViews. Tapping tv_baocuo reports that view and
 * the row position to one optional OnItemClickListener. The list reference is stored as given and
 * not copied, so later changes to it show only after the caller notifies the adapter.
 */
package com.synotor.ftz.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.R;
import com.synotor.ftz.bean.LawBean;

import java.util.List;

public class LawListAdapter extends RecyclerView.Adapter<LawListAdapter.LawViewHolder> {

    private LayoutInflater inflater;
    private List<LawBean> dataList;
    private OnItemClickListener mOnItemClickListener;//声明接口变量
    private Context context;

    public LawListAdapter(List<LawBean> dataList, Context context) {

        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Passing null is allowed; taps are then ignored by the null check in the click handler.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {  //点击报错
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public LawListAdapter.LawViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        @SuppressLint("WrongConstant") View view = inflater.inflate(R.layout.adapter_law_item, viewGroup, false);
        LawViewHolder holder = new LawViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(@NonNull LawViewHolder holder, int position) {
        // All three texts are set on each bind, so no value from a recycled row remains.
        holder.tv_title.setText(dataList.get(position).getTitle());
        holder.tv_author.setText(dataList.get(position).getAuthor());
        holder.tv_time.setText(dataList.get(position).getReleaseTime());

        // A new listener replaces the holder's previous one on each bind and keeps position as it
        // was at bind time.
        holder.tv_baocuo.setOnClickListener(new View.OnClickListener() {   //点击按钮 报错
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called to read from it.
        return dataList == null ? 0 : dataList.size();
    }

    public static class LawViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_author;
        public TextView tv_baocuo;


        public LawViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_baocuo = itemView.findViewById(R.id.tv_baocuo);



        }
    }

    public interface OnItemClickListener {
        /**
         * v is the tapped tv_baocuo view and position is the row index captured at bind time.
         */
        void onItemClick(View v, int position);
    }
}
