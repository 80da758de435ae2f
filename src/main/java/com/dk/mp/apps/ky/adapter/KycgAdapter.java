/*
 * Binds a list of Kycg records to rows showing name, type, members and date, with three label
 * texts that a flag switches between paper wording and result wording. Replacing the list through
 * setList refreshes the view; the constructor keeps the caller's list by reference.
 */
package com.dk.mp.apps.ky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.ky.entity.Kycg;
import com.dk.mp.apps.oa.R;

import java.util.List;

/**
 * 成果listitemadapter
 */
public class KycgAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<Kycg> list;
	/**
	 * When true the labels use 论文 wording, otherwise 成果 wording; for example the name label
	 * becomes "论文名称：" or "成果名称：".
	 */
	private boolean lunwen;

	public KycgAdapter(Context context, List<Kycg> list, boolean lunwen){
		this.context = context;
		this.list = list;
		this.lunwen = lunwen;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public List<Kycg> getList() {
		return list;
	}

	public void setList(List<Kycg> list) {
		this.list = list;
		notifyDataSetChanged(); //数据集变化后,通知adapter  
	}

	@Override
	public int getCount() {
		// The list must not be null, since its size is read directly.
		return list.size();
	}
	@Override
	public Kycg getItem(int i) {
		return list.get(i);
	}
	@Override
	public long getItemId(int i) {
		// The row position doubles as the id.
		return i;
	}
	@Override
	public View getView(final int i, View view, final ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.kycg_list_item, viewGroup, false);
			view.setTag(holder);
		}else
			holder = (ViewHolder) view.getTag();
		// The views are looked up on every call, for new and recycled rows alike, so each bind
		// refills the holder before setting text.
		holder.mc = (TextView) view.findViewById(R.id.mc);
		holder.lx = (TextView) view.findViewById(R.id.lx);
		holder.cy = (TextView) view.findViewById(R.id.cy);
		holder.rq = (TextView) view.findViewById(R.id.rq);
		holder.mctext = (TextView) view.findViewById(R.id.mctext);
		holder.lxtext = (TextView) view.findViewById(R.id.lxtext);
		holder.cytext = (TextView) view.findViewById(R.id.cytext);
		holder.mc.setText(list.get(i).getMc());
		holder.lx.setText(list.get(i).getLx());
		holder.cy.setText(list.get(i).getCy());
		holder.rq.setText(list.get(i).getRq());
		holder.mctext.setText(lunwen?"论文名称：":"成果名称：");
		holder.lxtext.setText(lunwen?"论文类型：":"成果类型：");
		holder.cytext.setText(lunwen?"论文成员：":"成果成员：");
		
		return view;
	}

	public class ViewHolder{
		private TextView mc;
		private TextView lx;
		private TextView cy;
		private TextView rq;
		private TextView mctext;
		private TextView lxtext;
		private TextView cytext;
	}
}
