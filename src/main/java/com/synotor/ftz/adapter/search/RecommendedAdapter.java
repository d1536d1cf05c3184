/*
 * Binds each string to a row showing its 1-based rank and the word, coloring the rank by position.
 * The list is held by reference, so the host changes that same list and calls notify methods to
 * refresh.
 */
package com.synotor.ftz.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.R;

import java.util.List;

/**
 * 热门搜索: numbered rows of hot words; the first three numbers are highlighted. Clicks are
 * handled by the host through an ItemClickListener on the RecyclerView.
 */
public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public RecommendedAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_recommended, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The rank is position + 1, so the first row shows 1 and the tenth shows 10.
        holder.tv_number.setText(String.valueOf(position + 1));
        // Positions 0, 1 and 2 (ranks 1 to 3) get the first color and every later row gets the
        // grey one. The color is set on every bind, so a recycled holder never keeps an earlier
        // row's color.
        holder.tv_number.setTextColor(position < 3 ? Color.parseColor("#F5484A") : Color.parseColor("#999999"));
        holder.tv_name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
