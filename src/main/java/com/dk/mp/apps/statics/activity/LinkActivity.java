/*
 * Shows, for one batch, a bar chart and a table of per-step leave figures fetched with the "flow"
 * statistics type. onCreate binds the views and column headers, then getList fetches data on a
 * worker thread. If no "pcid" extra was given, the worker first loads the batch list and uses its
 * first batch. The worker stores the rows in list and messages handler; handler, on the UI thread,
 * configures the chart through findView and setData and gives the table a DataAdapter. The title
 * bar is shown only when a "name" extra is present.
 */
package com.dk.mp.apps.statics.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.Utils;
import com.dk.mp.apps.statics.adapter.DataAdapter;
import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.TableView;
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
 * 环节的分析
 */
@SuppressLint({ "InflateParams", "HandlerLeak" })
public class LinkActivity extends MyActivity{
	// Filled by the worker thread and read only by handler after the worker's message.
	public List<LeaveMessage> list;
	private List<Listbatchs> lists;
	private BarChart mChart;
	private TextView titles,pctxt;
	private RelativeLayout title_bar;
	private ListView mCatRankListView;
	TableView table;
	// pcid starts empty and is then overwritten by the "pcid" extra, which may be absent.
	private String txt,pcid="";
	
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Runs once the fetch finishes: it closes the progress dialog, builds the chart from
			// list, then fills the table from the same rows.
			hideProgressDialog();
				findView();
				mCatRankListView.setAdapter(new DataAdapter(LinkActivity.this,list));
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt=(TextView)findViewById(R.id.pctxt);
		pctxt.setText("本批次环节离校人数统计");
		mChart = (BarChart)findViewById(R.id.chart1);
		title_bar=(RelativeLayout)findViewById(R.id.title_bar);
		table = (TableView) findViewById(R.id.market_table);

		txt=getIntent().getStringExtra("name");
		// The title bar stays hidden unless the caller passes a "name".
		if(txt!=null){
			title_bar.setVisibility(View.VISIBLE);
		}
		titles=(TextView)findViewById(R.id.title);
		titles.setTextSize(17);
		setTitle(txt);
		pcid=getIntent().getStringExtra("pcid");
		
		// initUI must run before getList, so that mCatRankListView is bound before handler uses
		// it.
		initUI();
		getList();
	}
	
	private void findView() {
		// 设置分析环节情况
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

	// 添加数据和 设置数据 并成方形图
	private void setData(List<LeaveMessage> list) {

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		ArrayList<String> xVals = new ArrayList<String>();
		
		// Each row becomes one bar, and its label and bar share index i. For example, three steps
		// give labels at 0, 1 and 2, with bar heights taken from each row's getLeave().
		for (int i = 0; i < list.size(); i++) {
			xVals.add(list.get(i).getName());
			yVals1.add(new BarEntry(list.get(i).getLeave(), i));
		}
		int[] mColors=new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			// Bar i takes the i-th colour of Utils.AllColors, so colours follow row order.
			mColors[i] = Utils.AllColors[i];
		}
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
		// Without a network connection nothing is fetched and no dialog is shown, so the chart and
		// table stay empty.
		if(isnet){
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Runs when StringUtils.isNotEmpty rejects pcid, meaning no usable batch id
					// came from the intent.
					if (!StringUtils.isNotEmpty(pcid)) {
						lists=LevaeStatsHttpUtil.getBacths(LinkActivity.this);
						// An empty batch list leaves pcid unchanged, and the stats request is made
						// with it anyway.
						if(lists.size()>0){
							pcid = lists.get(0).getPcid();
						}
					}
					list =LevaeStatsHttpUtil.getStatsList(LinkActivity.this,"flow",pcid);
					// All view updates are left to handler, because this code runs off the UI
					// thread.
					handler.sendEmptyMessage(0);
				}
			}).start();
		}
	}
	// 设置列名
	private void initUI() {
		mCatRankListView = (ListView) findViewById(R.id.market_list_view);
		TextView item1=(TextView)findViewById(R.id.item1);
		TextView item2=(TextView)findViewById(R.id.item2);
		TextView item3=(TextView)findViewById(R.id.item3);
		TextView item4=(TextView)findViewById(R.id.item4);
		
		item1.setText("环节名称");
		item2.setText("应办人数");
		item3.setText("通过人数");
		item4.setText("未通过数");
	}
}
