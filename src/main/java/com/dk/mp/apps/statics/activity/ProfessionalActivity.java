/*
 * Shows, for one batch and department, a table of per-major leave rows fetched with the "pecialty"
 * statistics type. It also draws a three-bar chart of summed total, left and not-left counts. The
 * batch and department ids come from the "pcid" and "dipartid" extras; the worker thread fills in
 * any missing id from the first entry of the batch or department list. The worker stores the rows
 * in list and messages handler. Handler, on the UI thread, then builds the chart through findView
 * and setData and sets the table adapter.
 */
package com.dk.mp.apps.statics.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.adapter.DataAdapter;
import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.example.mp_leaveschstas.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业
 */
@SuppressLint({ "InflateParams", "HandlerLeak" })
public class ProfessionalActivity extends MyActivity{
	private List<ListDepart> listd;
	private List<Listbatchs> lists;
	private BarChart mChart;
	private RelativeLayout title_bar;
	private TextView titles,pctxt;
	private String txt,pcid,departid;
	public List<LeaveMessage> list;
	private ListView mCatRankListView;
	// These sums start at 0, and setData adds every row's figures to them.
	private int totalCount=0;
	private int leaveCount=0;
	private int noLeaveCount=0;
	
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			hideProgressDialog();
			// Builds the chart from list and then fills the table from the same rows, both on the
			// UI thread.
			findView();
			mCatRankListView.setAdapter(new DataAdapter(ProfessionalActivity.this,list));
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt=(TextView)findViewById(R.id.pctxt);
		pctxt.setText("本批次专业离校人数统计");
		title_bar=(RelativeLayout)findViewById(R.id.title_bar);
		txt=getIntent().getStringExtra("name");
		if(txt!=null){
			title_bar.setVisibility(View.VISIBLE);
		}
		titles=(TextView)findViewById(R.id.title);
		titles.setTextSize(17);
		setTitle(txt);
		pcid=getIntent().getStringExtra("pcid");
		// Callers must pass the department id under the key "dipartid".
		departid=getIntent().getStringExtra("dipartid");
		
		initUI();
		getList();
		
		mChart = (BarChart)findViewById(R.id.chart1);
	}
	
	private void findView() {
		// 设置分析专业情况
		mChart.setTouchEnabled(false);
		mChart.setDescription("");
		mChart.setDrawGridBackground(false);
		mChart.setDrawHorizontalGrid(false);
		mChart.setDrawVerticalGrid(false);
		
		XLabels xl = mChart.getXLabels();
		xl.setCenterXLabelText(true);
		xl.setPosition(XLabels.XLabelPosition.BOTTOM);
		
		YLabels yl = mChart.getYLabels();
		yl.setLabelCount(5);
		yl.setPosition(YLabels.YLabelPosition.LEFT);
		
		setData(list);
		
		mChart.animateY(700);
	}

	// 添加数据和 设置数据
	private void setData(List<LeaveMessage> list) {
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("总离校人数");
		xVals.add("已离校人数");
		xVals.add("未离校人数");
		
		// Sums the figures across all majors. For example, rows (40, 30, 10) and (20, 15, 5) give
		// bars of 60, 45 and 15.
		for(int i=0;i<list.size();i++){
			totalCount+=list.get(i).getTotal();
			leaveCount+=list.get(i).getLeave();
			noLeaveCount+=list.get(i).getNoLeave();
		}
		
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		// With no rows there are no entries, so the three labels show without bars.
		if(list.size()>0){
			yVals1.add(new BarEntry(totalCount,0));
			yVals1.add(new BarEntry(leaveCount,1));
			yVals1.add(new BarEntry(noLeaveCount,2));
		}
		
		// Holds one colour per bar, in the same order as the labels.
		int[] mColors=new int[]{
				Color.rgb(125, 165, 215),
				Color.rgb(243, 184, 0),
				Color.rgb(19, 181, 177),
		};
		BarDataSet set1 = new BarDataSet(yVals1, "");
		set1.setBarSpacePercent(35f);
		set1.setColors(mColors);
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		
		BarData data = new BarData(xVals, dataSets);
		
		mChart.setData(data);
	}
	
	// 获取list集合
	@SuppressWarnings("static-access")
	public void getList() {
		boolean isnet = DeviceUtil.checkNet(this);
		if(isnet){
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// If either id is missing, both lists are fetched and each missing id is
					// replaced by the first entry. A supplied id is kept.
					if (!StringUtils.isNotEmpty(pcid)||!StringUtils.isNotEmpty(departid)) {
						lists=LevaeStatsHttpUtil.getBacths(ProfessionalActivity.this);
						listd=LevaeStatsHttpUtil.getDepart(ProfessionalActivity.this);
						// Each id is checked on its own, so an empty list leaves that id as it
						// was.
						if(lists.size()>0&&!StringUtils.isNotEmpty(pcid)){
							pcid=lists.get(0).getPcid();
						}
						if(listd.size()>0&&!StringUtils.isNotEmpty(departid)){
							departid=listd.get(0).getDepartid();
						}
					}
					// Both ids go into the request, with the type string "pecialty".
					list=LevaeStatsHttpUtil.getStatsLists(ProfessionalActivity.this,"pecialty",pcid,departid);
					handler.sendEmptyMessage(0);
				}
			}).start();
		}
	}
	// 设置列名
	private void initUI() {
		// Binds the table and labels its four columns: major name, expected count, passed count
		// and not-passed count.
		mCatRankListView = (ListView) findViewById(R.id.market_list_view);
		TextView item1=(TextView)findViewById(R.id.item1);
		TextView item2=(TextView)findViewById(R.id.item2);
		TextView item3=(TextView)findViewById(R.id.item3);
		TextView item4=(TextView)findViewById(R.id.item4);
		item1.setText("专业名称");
		item2.setText("应办人数");
		item3.setText("通过人数");
		item4.setText("未通过数");
	}
}
