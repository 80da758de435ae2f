/*
 * Backs a searchable person picker: list holds every person while mResultList holds the ones
 * currently shown. The filter from getFilter matches names against the typed text and replaces
 * mResultList, and getView draws each visible person's checked state. getCheckedPersonList scans
 * the full list, so people checked earlier stay selected even when the current filter hides them.
 */
package com.dk.mp.apps.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.entity.Person;

import java.util.ArrayList;
import java.util.List;

public class PersonSelectAdapter extends BaseAdapter implements Filterable {
	private LayoutInflater inflater;
	private Context context;
	private List<Person> list;
	private List<Person> mResultList;

	public PersonSelectAdapter(Context context, List<Person> list) {
		this.context = context;
		this.list = list;
		// Copied into a separate list so filtering replaces what is shown without touching the
		// source list.
		this.mResultList = new ArrayList<Person>();
		for(Person person : this.list){
			this.mResultList.add(person);
		}
		inflater = LayoutInflater.from(context);
	}

	public ArrayList<Person> getCheckedPersonList(){
		ArrayList<Person> selectList = new ArrayList<Person>();
		for(int i=0;i<list.size();i++){
			if(list.get(i).isChecked()){
				selectList.add(list.get(i));
			}
		}
		return selectList;
	}
	@Override
	public int getCount() {
		// Guards against a null mResultList, since publishResults assigns whatever the filter
		// returned.
		return mResultList == null ? 0 : mResultList.size();
	}

	@Override
	public Object getItem(int position) {
		return mResultList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.oa_person_select_item,
					parent, false);
			holder.mCheck = (ImageView) convertView
					.findViewById(R.id.id_person_check);
			holder.mName = (TextView) convertView
					.findViewById(R.id.id_person_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Person person = (Person) getItem(position);

		// Level 1 of the check drawable shows a checked person, level 0 an unchecked one.
		if (person.isChecked()) {
			holder.mCheck.setImageLevel(1);
		} else {
			holder.mCheck.setImageLevel(0);
		}
		holder.mName.setText(person.getUserName());
		return convertView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Filter getFilter() {
		
		// A new Filter is built on every call; it reads list but writes only mResultList.
		Filter filter = new Filter() {

	        @Override
	        protected FilterResults performFiltering(CharSequence s) {
	            FilterResults results = new FilterResults();
	            ArrayList<Person> queryResultCities = new ArrayList<Person>();
	            //新建一个FilterResults存放结果
	            results.values = queryResultCities;
	            results.count = queryResultCities.size();

	            // Matching uses String.contains, a case-sensitive substring test: query "an" keeps
	            // "Zhang" and "Chan" but drops "ANN".
	            if (!TextUtils.isEmpty(s)) {
	                String str = s.toString();
	                for (Person person : list) {
	                    if (person.getUserName().contains(str)) {
	                        queryResultCities.add(person);
	                    }
	                }
	                results.values = queryResultCities;
	                results.count = queryResultCities.size();
	            }
	            else{
	            	// An empty or null query shows everyone by handing back the source list itself
	            	// rather than a copy.
	            	results.values = list;
		            results.count = list.size();
	            }

	            return results;
	        }

	        @Override
	        protected void publishResults(CharSequence constraint, FilterResults results) {
	        	// Runs on the UI thread after performFiltering; zero matches invalidate the data
	        	// set instead of just refreshing it.
	        	mResultList=(ArrayList<Person>)results.values;
	            if (results.count > 0) {
	            	//正常情况可以调用notifyDataSetChanged()来刷新显示。
	            	PersonSelectAdapter.this.notifyDataSetChanged();
	            } else {
	            	PersonSelectAdapter.this.notifyDataSetInvalidated();
	            }
	        }              
	    };
	    return filter;

	}

	private static class ViewHolder {
		public ImageView mCheck;
		public TextView mName;
	}

}
