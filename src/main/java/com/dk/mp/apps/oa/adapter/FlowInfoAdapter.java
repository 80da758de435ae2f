/*
 * Renders each flow step of a document as a row holding the step name and, below it, a nested list
 * of that step's approval records backed by StepInfoAdapter. The docId and handler are not used
 * here; they are forwarded to StepInfoAdapter, which passes them on to AttachAdapter for
 * attachment downloads.
 */
package com.dk.mp.apps.oa.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.entity.FlowInfo;
import com.dk.mp.apps.oa.widget.NoScrollListView;

import java.util.List;

public class FlowInfoAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	private List<FlowInfo> list;
	private String docId;
	private Handler handler;
	public FlowInfoAdapter(Context context,List<FlowInfo> list,String docId,Handler handler){
		this.context = context;
		this.list = list;
		this.docId = docId;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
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
			convertView = inflater.inflate(R.layout.oa_flow_info_item,parent, false);
			holder.mStepName = (TextView) convertView.findViewById(R.id.id_flowinfo_name);
			holder.mStepListView = (NoScrollListView) convertView.findViewById(R.id.id_flowinfo_stepinfo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FlowInfo flowInfo = list.get(position);
		holder.mStepName.setText("步骤名称："+flowInfo.getStepname());
		// A null or empty step list hides the nested list; otherwise a new adapter is attached on
		// every bind, since a recycled row may belong to a different step.
		if(flowInfo.getStepInfoList()!=null && flowInfo.getStepInfoList().size()>0){
			holder.mStepListView.setVisibility(View.VISIBLE);
			holder.mStepListView.setAdapter(new StepInfoAdapter(context,flowInfo.getStepInfoList(),docId,handler));
			// Nested inside another list, the inner list view needs an explicit height summed from
			// its rows to show all of them.
			StepInfoAdapter.setListViewHeightBasedOnChildren(holder.mStepListView);
		}else{
			holder.mStepListView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	private static class ViewHolder {
		public TextView mStepName;
		public NoScrollListView mStepListView;
	}
	
}
