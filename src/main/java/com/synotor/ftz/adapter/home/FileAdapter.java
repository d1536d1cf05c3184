/*
 * Shows one row per FileBean with its file name and an action button labelled download or print,
 * depending on the flag given at construction. A tap on the button goes, with the row's position,
 * to the listener if one is set; the adapter itself performs no action.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.R;
import com.synotor.ftz.bean.FileBean;

import java.util.List;

/**
 * 文件列表适配器
 *
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.LawViewHolder> {
    private List<FileBean> dataList;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Only the exact string "download" selects the download label and any other value shows the
     * print label; it must not be null because equals is called on it.
     */
    private String flag;

    public FileAdapter(List<FileBean> dataList, Context context, String flag) {
        this.context = context;
        this.flag = flag;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LawViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new LawViewHolder(inflater.inflate(R.layout.adapter_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final LawViewHolder holder, final int position) {
        holder.tv_value.setText(dataList.get(position).getFilename());
        holder.tv_btn.setText(flag.equals("download") ? "下载" : "打印");
        // The listener captures the position passed to this bind, which matches the row as long as
        // dataList is not reordered without a notify.
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemCheckClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    public static class LawViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_value;
        public TextView tv_value;
        public TextView tv_btn;

        public LawViewHolder(View view) {
            super(view);
            ll_value = (LinearLayout) view.findViewById(R.id.ll_value);
            tv_value = (TextView) view.findViewById(R.id.tv_value);
            tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置child点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemCheckClick(View v, int position);
    }
}
