/*
 * Shows mixed search results from a Person list. Entries whose type is "1" are drawn as department
 * rows that open that department's contact list, and all others as person rows with a name and two
 * dialable numbers. Both row forms live in the same app_yellowpage_search layout, and getView
 * shows one form and hides the other. A MyView holder is kept in each row's tag for recycled rows.
 */
package com.dk.mp.apps.yellowpage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.yellowpage.entity.Person;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
	
	private Context context;
	
	private LayoutInflater lif;
	
	private List<Person> list = new ArrayList<Person>();

	/**
	 * Holder for the views of both row forms; it is stored in the row tag at the end of getView.
	 */
	private static class MyView{
		private TextView area,dname,dtel,tel;
		private RelativeLayout department,person;
	}
	
	public SearchAdapter(Context context,List<Person> list) {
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
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.app_yellowpage_search, null);
		}else{
			mv = (MyView) convertView.getTag();
		}
		final Person examInfo = list.get(position);
		mv.area = (TextView)convertView.findViewById(R.id.name);
		mv.tel = (TextView)convertView.findViewById(R.id.tel);
		mv.dtel = (TextView)convertView.findViewById(R.id.dtel);
		mv.dname = (TextView)convertView.findViewById(R.id.dname);
		mv.department = (RelativeLayout)convertView.findViewById(R.id.department);
		mv.person = (RelativeLayout)convertView.findViewById(R.id.person);
		// Visibility must be set in both branches because a recycled row may last have shown the
		// other form. For example, a person row reused for a type "1" entry would otherwise keep
		// its person part visible.
		if("1".equals(examInfo.getType())){
			mv.department.setVisibility(View.VISIBLE);
			mv.person.setVisibility(View.GONE);
			mv.dname.setText(examInfo.getName());
			mv.department.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, YellowPageListActivity.class);
					// The department id comes from idUser. YellowPageListActivity reads id to load
					// the members and name as its title; it does not read the type extra.
					intent.putExtra("id", examInfo.getIdUser());
					intent.putExtra("type", "depart");
					intent.putExtra("name", examInfo.getName());
					context.startActivity(intent);
				}
			});
		}else{
			mv.department.setVisibility(View.GONE);
			mv.person.setVisibility(View.VISIBLE);
			mv.area.setText(examInfo.getName());
			mv.tel.setText(StringUtils.checkEmpty(examInfo.getTel()));
			// The tel number is hidden when empty, while dtel is shown either way.
			if(StringUtils.isNotEmpty(examInfo.getTel())){
				mv.tel.setVisibility(View.VISIBLE);
			}else{
				mv.tel.setVisibility(View.GONE);
			}
			// Listeners are replaced on each bind so that a tap dials the entry now shown, not one
			// bound earlier to this recycled row.
			mv.tel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DeviceUtil.call(context, examInfo.getTel());
				}
			});
			mv.dtel.setText(StringUtils.checkEmpty(examInfo.getDtel()));
			mv.dtel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DeviceUtil.call(context, examInfo.getDtel());
				}
			});
		}
		
		convertView.setTag(mv);
		return convertView;
		
	}
}
