/*
 * Fills a list widget with one row per TuiSongYouXianBean, showing a 1-based rank number beside
 * the bean's kind text. Row views are inflated once, their children are cached in a holder kept in
 * the view's tag, and the views are reused on later calls.
 */
package com.synotor.ftz.adapter.fenlei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synotor.ftz.R;
import com.synotor.ftz.bean.TuiSongYouXianBean;

import java.util.List;

public class HotPushLeftAdapter extends BaseAdapter{
	private Context context;
	private List<TuiSongYouXianBean> list;
	public HotPushLeftAdapter(Context context, List<TuiSongYouXianBean> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {return list.size();}
	@Override
	public Object getItem(int position) {return list.get(position);}
	@Override
	public long getItemId(int position) {return position;}
	/**
	 * Only a null convertView leads to inflation and a new holder. A reused view returns its
	 * holder from the tag. Both texts are rewritten on every call so no value from an earlier row
	 * remains.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    Viewholder viewholder;
			if (convertView==null){
				convertView=LayoutInflater.from(context).inflate(R.layout.item_classification_screen_left_listview,null);
				viewholder=new Viewholder();
				viewholder.rl_hot_first_show=convertView.findViewById(R.id.rl_hot_first_show);
				viewholder.rl_normal_show_left=convertView.findViewById(R.id.rl_normal_show_left);
				viewholder.tv_position=convertView.findViewById(R.id.tv_position);
				viewholder.tv_hot_push_name=convertView.findViewById(R.id.tv_hot_push_name);
				convertView.setTag(viewholder);
			}else{
				viewholder= (Viewholder) convertView.getTag();
			}
			// Adds 1 to the zero-based position, so position 0 shows "1". Appending "" makes the
			// value a String, because setText with an int would be read as a resource id.
			viewholder.tv_position.setText(position+1+"");
			viewholder.tv_hot_push_name.setText(list.get(position).getKind());
		return convertView;
	}
	class Viewholder{
		TextView tv_position;
		TextView tv_hot_push_name;
		RelativeLayout rl_hot_first_show;
		RelativeLayout rl_normal_show_left;
	}
}
