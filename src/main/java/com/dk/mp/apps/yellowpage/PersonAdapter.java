/*
 * Binds a list of Person entries to rows of the app_yellowpage_tel layout, showing each person's
 * name and two numbers and dialling a number through DeviceUtil.call when it is tapped. A MyView
 * holder is kept in each row's tag so that a recycled row can be reused.
 */
package com.dk.mp.apps.yellowpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.yellowpage.entity.Person;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends BaseAdapter {
	
	private Context context;
	
	private LayoutInflater lif;
	
	private List<Person> list = new ArrayList<Person>();

	/**
	 * Holder stored as the row's tag. Its fields are looked up again on every getView call, so
	 * only the holder object itself is reused.
	 */
	private static class MyView{
		private TextView area,dtel,tel;
	}
	
	/**
	 * Keeps the list reference it is given; after setList the caller must call
	 * notifyDataSetChanged for the rows to redraw.
	 */
	public PersonAdapter(Context context,List<Person> list) {
		this.context = context;
		this.list = list;
	}
	
	public List<Person> getList() {
		return list;
	}

	public void setList(List<Person> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView mv = null;
		// A fresh row is inflated only when ListView offers none to recycle; otherwise the holder
		// saved by that row's last setTag is read back.
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.app_yellowpage_tel, null);
		}else{
			mv = (MyView) convertView.getTag();
		}
		
		final Person examInfo = list.get(position);
		mv.area = (TextView)convertView.findViewById(R.id.name);
		mv.area.setText(examInfo.getName());
		mv.tel = (TextView)convertView.findViewById(R.id.tel);
		mv.tel.setText(StringUtils.checkEmpty(examInfo.getTel()));
		// The tel number is hidden when it is empty, while dtel stays visible even when blank.
		if(StringUtils.isNotEmpty(examInfo.getTel())){
			mv.tel.setVisibility(View.VISIBLE);
		}else{
			mv.tel.setVisibility(View.GONE);
		}
		// Listeners are set again on every bind, replacing those left by the row's previous
		// person, so a tap dials the number of the person now shown.
		mv.tel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DeviceUtil.call(context, examInfo.getTel());
			}
		});
		mv.dtel = (TextView)convertView.findViewById(R.id.dtel);
		mv.dtel.setText(StringUtils.checkEmpty(examInfo.getDtel()));
		mv.dtel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DeviceUtil.call(context, examInfo.getDtel());
			}
		});
		convertView.setTag(mv);
		return convertView;
		
	}
}
