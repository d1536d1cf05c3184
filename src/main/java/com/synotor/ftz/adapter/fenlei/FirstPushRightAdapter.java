/*
 * Fills a list widget with one row per TuiSongReMenBean, showing each bean's title on a background
 * shape that alternates between a yellow and a blue drawable by row parity. Row views are inflated
 * once and then reused, with their child views cached in a holder kept in the view's tag.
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
import com.synotor.ftz.bean.TuiSongReMenBean;

import java.util.List;

public class FirstPushRightAdapter extends BaseAdapter{
	private Context context;
	private List<TuiSongReMenBean> list;
	private HotPushLeftAdapter catograyAdapter;
	int selection=0;
	public FirstPushRightAdapter(Context context, List<TuiSongReMenBean> list, HotPushLeftAdapter catograyAdapter){
		this.context = context;
		this.list = list;
		this.catograyAdapter = catograyAdapter;
	}
	@Override
	public int getCount() {	return list.size();}
	@Override
	public Object getItem(int position) {return list.get(position);}
	@Override
	public long getItemId(int position) {return position;}
	/**
	 * A new row is inflated and given a holder only when no view is offered for reuse. Otherwise
	 * the holder is read back from the tag. Title and background are set on every call because a
	 * reused row still shows the previous item.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	   Viewholder viewholder;
	   if (convertView==null){
		   convertView=LayoutInflater.from(context).inflate(R.layout.item_classification_screen_right_listview,null);
		   viewholder=new Viewholder();
		   viewholder.rl_youxian_bg=convertView.findViewById(R.id.rl_youxian_bg);
		   viewholder.tv_youxian_tuisong=convertView.findViewById(R.id.tv_youxian_tuisong);
		   convertView.setTag(viewholder);
	   }else{
		   viewholder= (Viewholder) convertView.getTag();
	   }
		viewholder.tv_youxian_tuisong.setText(list.get(position).getTitle());
		// Even positions get the yellow shape and odd ones the blue, so rows 0, 1, 2, 3 show
		// yellow, blue, yellow, blue.
		if (position%2==0){
			viewholder.rl_youxian_bg.setBackground(context.getResources().getDrawable(R.drawable.shap_youxian_tuisong_bg_yellow));
		}else{
			viewholder.rl_youxian_bg.setBackground(context.getResources().getDrawable(R.drawable.shap_youxian_tuisong_bg_blue));
		}
		return convertView;
	}
	class Viewholder{
		TextView tv_youxian_tuisong;
		RelativeLayout rl_youxian_bg;
	}
	public void setSelection(int position) { selection = position;}
}
