/*
 * Binds search results to a list view using the contact row layout. Rows whose type is "1" show
 * only the department name, with the left area and the dtel number hidden. Other rows show the
 * photo, the name and a tappable dtel number. As in PersonAdapter, a MyView holder kept as the
 * row's tag lets recycled rows be rebound.
 */
package com.dk.mp.apps.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.core.util.CanvasImageTask;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人搜索适配器
 * 
 */
public class SearchAdapter extends BaseAdapter {

	/**
	 * getCount and getView read this list directly, so the constructor and setList must supply a
	 * non-null list.
	 */
	private List<Person> list = new ArrayList<Person>();// 数据记录集
	private LayoutInflater lif; // 创建视图容器并设置上下文
	private Context context;

	public SearchAdapter(Context context, List<Person> list) {
		this.context = context;
		this.list = list;
	}
	
	public List<Person> getList() {
		return list;
	}

	public void setList(List<Person> list) {
		this.list = list;
	}

	private static class MyView {
		private TextView area,dtel;
		ImageView photo;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyView mv;
		// A new row gets a fresh holder. A recycled row gets back the holder stored as its tag by
		// an earlier call.
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.app_contacts_person_item, null);
		} else {
			mv = (MyView) convertView.getTag();
		}
		Person examInfo = list.get(position);
		mv.photo = (ImageView) convertView.findViewById(R.id.photo);
		mv.area = (TextView) convertView.findViewById(R.id.name);
		mv.dtel = (TextView) convertView.findViewById(R.id.dtel);
		// Type "1" rows hide the left area and the number and show getNameDepart in the name view.
		// Because rows are recycled, the else branch sets those views VISIBLE again; without that,
		// a person row reusing a department row would stay hidden.
		if("1".equals(examInfo.getType())){
			convertView.findViewById(R.id.left).setVisibility(View.GONE);
			mv.dtel.setVisibility(View.GONE);
			mv.area.setText(examInfo.getNameDepart());
		}else{
			convertView.findViewById(R.id.left).setVisibility(View.VISIBLE);
			mv.photo.setVisibility(View.VISIBLE);
			mv.dtel.setVisibility(View.VISIBLE);
			Logger.info("=================photo     " + list.get(position).getPhoto());
			if (StringUtils.isNotEmpty(examInfo.getPhoto())) {
				mv.photo.setTag(examInfo.getPhoto());
				new CanvasImageTask().execute(mv.photo);
			} else {
				mv.photo.setImageResource(R.drawable.biz_pc_default_small_profile_bg);
			}
			mv.area.setText(examInfo.getName());
			mv.dtel.setText(StringUtils.checkEmpty(examInfo.getDtel()));
			// The click listener is attached only to person rows, and it reads the shown text at
			// click time so that a recycled row dials its current number.
			mv.dtel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (StringUtils.isNotEmpty(mv.dtel.getText().toString())) {
						DeviceUtil.call(context, mv.dtel.getText().toString());
					}
				}
			});
		}
		convertView.setTag(examInfo.getIdUser());
		// This replaces the id tag set just above, leaving the holder as the tag that the cast on
		// reuse reads.
		convertView.setTag(mv);
		return convertView;
	}
}
