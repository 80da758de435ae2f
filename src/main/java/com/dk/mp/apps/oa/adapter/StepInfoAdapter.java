/*
 * Shows each approval record of a flow step as a row with approver id, name, department, time and
 * comment, plus an attachment list when the record has any. Attachments are rendered by a nested
 * AttachAdapter that receives this adapter's docId and handler. setListViewHeightBasedOnChildren
 * is shared with FlowInfoAdapter to size nested list views that would otherwise not show all their
 * rows.
 */
package com.dk.mp.apps.oa.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.entity.FlowInfo;
import com.dk.mp.apps.oa.widget.NoScrollListView;

import java.util.List;

public class StepInfoAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	private List<FlowInfo.StepInfo> list;
	private String docId;
	private Handler handler;
	public StepInfoAdapter(Context context,List<FlowInfo.StepInfo> list,String docId,Handler handler){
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
			convertView = inflater.inflate(R.layout.oa_step_info_item,parent, false);
			holder.mStepEmpId = (TextView) convertView.findViewById(R.id.id_flowinfo_empid);
			holder.mStepEmpName = (TextView) convertView.findViewById(R.id.id_flowinfo_empname);
			holder.mStepDeptName = (TextView) convertView.findViewById(R.id.id_flowinfo_deptname);
			holder.mStepEndDate = (TextView) convertView.findViewById(R.id.id_flowinfo_enddate);
			holder.mStepComm = (TextView) convertView.findViewById(R.id.id_flowinfo_comm);
			holder.mFujianWrapper = (LinearLayout) convertView.findViewById(R.id.id_flowinfo_fujian_wrapper);
			holder.mAttachListView = (NoScrollListView) convertView.findViewById(R.id.id_flowinfo_fujian);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FlowInfo.StepInfo stepInfo = list.get(position);
		holder.mStepEmpId.setText("审批人："+stepInfo.getEmpid());
		holder.mStepEmpName.setText("审批人姓名："+stepInfo.getEmpname());
		holder.mStepDeptName.setText("审批人所在部门："+stepInfo.getDeptname());
		holder.mStepEndDate.setText("审批时间："+stepInfo.getEnddate());
		holder.mStepComm.setText("审批意见："+stepInfo.getComm());
		// The whole wrapper is hidden when there are no attachments; otherwise a fresh
		// AttachAdapter replaces whatever a recycled row showed.
		if(stepInfo.getAttachments().size()>0){
			holder.mFujianWrapper.setVisibility(View.VISIBLE);
			holder.mAttachListView.setAdapter(new AttachAdapter(context,stepInfo.getAttachments(),docId,handler));
			setListViewHeightBasedOnChildren(holder.mAttachListView);
		}else{
			holder.mFujianWrapper.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	private static class ViewHolder {
		public TextView mStepEmpId;
		public TextView mStepEmpName;
		public TextView mStepDeptName;
		public TextView mStepEndDate;
		public TextView mStepComm;
		public LinearLayout mFujianWrapper;
		public NoScrollListView mAttachListView;
	}

    /**
     * Measures every row with unspecified size specs and sets the list height to the sum of the
     * rows plus one divider between each pair: three 40px rows with a 2px divider give 120 + 2 × 2
     * = 124px. Does nothing without an adapter; both callers here call it only after setting an
     * adapter with at least one item.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView){
        ListAdapter listAdapter = listView.getAdapter();   
        if (listAdapter == null){
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++){
            // Passing null as convertView inflates a new row each time, so measuring reuses no
            // views.
            View listItem = listAdapter.getView(i, null, listView);   
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }   
        ViewGroup.LayoutParams params = listView.getLayoutParams();   
        // The existing params get the new height and are set back so the view lays itself out
        // again.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));   
        listView.setLayoutParams(params);   
    }
	
}
