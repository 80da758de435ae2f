/*
 * Same row binding as the other week adapter: one ViewHolder per inflated week_group_list_item, a
 * time/title/room line per WeekMeets, and a date header shown only where needTitle sees the
 * meetDate change from the previous row. The header's weekday text has "星期" replaced by "周". The
 * list must be sorted by date for the headers to group rows. setList replaces the data without
 * notifying the list, and a null list counts as empty.
 */
package com.dk.mp.apps.week.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.week.entity.WeekMeets;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.framework.R;

import java.util.List;

public class WeekAdapter extends BaseAdapter{
	private Context mContext;
	private List<WeekMeets> mData;
	private LayoutInflater mLayoutInflater;
	public void setList(List<WeekMeets> list){
		mData=list;
	}
	public WeekAdapter(Context pContext,List<WeekMeets> pData){
		mContext=pContext;
		mData=pData;
		mLayoutInflater=LayoutInflater.from(mContext);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a fresh inflate fills the holder; recycled rows reuse the holder stored as their
		// tag.
		if(convertView==null){
			convertView=mLayoutInflater.inflate(R.layout.week_group_list_item, null);
			viewHolder=new ViewHolder();
			viewHolder.text=(TextView)convertView.findViewById(R.id.group_list_item_text); 
			viewHolder.shijian=(TextView)convertView.findViewById(R.id.shijians); 
			viewHolder.meet=(TextView)convertView.findViewById(R.id.meeting); 
			viewHolder.mear=(TextView)convertView.findViewById(R.id.mear); 
			viewHolder.zhuchi=(TextView)convertView.findViewById(R.id.zhuchi);  
			viewHolder.lys=(LinearLayout)convertView.findViewById(R.id.lys); 
			convertView.setTag(viewHolder);
		} else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.shijian.setText("开会时间："+mData.get(position).getMeetStarTime()+"-"+mData.get(position).getMeetEndTime());
		viewHolder.meet.setText("会议："+mData.get(position).getTitle());
		viewHolder.mear.setText("地点："+mData.get(position).getMeetRoomName());
		viewHolder.zhuchi.setText("主持："+mData.get(position).getMeetRoomName());
		// Visibility is set in both branches, since a recycled row may still show the header of an
		// earlier position.
		if(needTitle(position)){
			// The replace acts on whatever TimeUtils.getWeek2 returns for this date, turning each
			// "星期" into "周".
			viewHolder.text.setText(mData.get(position).getMeetDate()+" "+TimeUtils.getWeek2(mData.get(position).getMeetDate()).replace("星期", "周"));
			viewHolder.text.setVisibility(View.VISIBLE);
			viewHolder.lys.setVisibility(View.VISIBLE);
		}else{
			viewHolder.text.setVisibility(View.GONE);
			viewHolder.lys.setVisibility(View.GONE);
		}
		return convertView;
	}
	@Override
	public int getCount() {
		return mData!=null?mData.size():0;
	}
	@Override
	public Object getItem(int position) {
		// Only positions at or past the end give null; a negative position would reach List.get,
		// which needTitle avoids by checking position < 0 first.
		return mData!=null&&position<getCount()?mData.get(position):null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Returns true at position 0 and wherever meetDate differs from the row above. For dates A, B,
	 * B this gives true, true and false. Null entries or null dates suppress the header.
	 */
	private boolean needTitle(int position){
		if(position==0){
			return true;
		}
		if(position<0){
			return false;
		}
		WeekMeets currentEntity =(WeekMeets)getItem(position);
		WeekMeets lastEntty=(WeekMeets)getItem(position-1);
		if(currentEntity==null||lastEntty==null){
			return false;
		}
		String currentTitle=currentEntity.getMeetDate();
		String preTitle=lastEntty.getMeetDate();
		if(preTitle==null||currentTitle==null){
			return false;
		}
		if(currentTitle.equals(preTitle)){
			return false;
		}else{
			return true;
		}
	}
	private class ViewHolder {
		TextView text;
		TextView shijian;
		TextView meet;
		TextView mear;
		TextView zhuchi;
		LinearLayout lys;
	}
}
