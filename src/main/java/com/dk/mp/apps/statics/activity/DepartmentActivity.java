/*
 * Shows per-department leave counts for one batch: a bar chart with one bar per department and a
 * list of rows. The batch id comes from the "pcid" extra or, if that is empty, from the first
 * batch the server returns. getList fetches the "department" statistics on a worker thread and
 * then posts to handler. On the main thread, handler calls findView, which looks up and configures
 * the chart and then calls setData, and attaches a DataAdapter to the list.
 */
package com.dk.mp.apps.statics.activity;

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
import com.example.mp_leaveschstas.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends MyActivity {
	private String txt;
	private ListView mCatRankListView;
	private BarChart mChart;

	public List<LeaveMessage> list;
	private String pcid;
	private TextView titles;
	private RelativeLayout title_bar;
	private List<Listbatchs> lists;
	private TextView pctxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);

		pctxt = (TextView) findViewById(R.id.pctxt);
		pctxt.setText("本批次院系离校人数统计");

		title_bar = (RelativeLayout) findViewById(R.id.title_bar);

		txt = getIntent().getStringExtra("name");
		// The title bar is shown only when a "name" extra is present.
		if (txt != null) {
			title_bar.setVisibility(View.VISIBLE);
		}

		titles = (TextView) findViewById(R.id.title);
		titles.setTextSize(17);
		setTitle(txt);

		pcid = getIntent().getStringExtra("pcid");

		// initUI runs before getList, so mCatRankListView exists by the time handler fills it.
		initUI();
		getList();
	}

	/**
	 * Called only from handler, once list holds the fetched rows. The chart is looked up here, so
	 * it is not touched before the data arrives.
	 */
	private void findView() {

		mChart = (BarChart) findViewById(R.id.chart1);

		// 关闭图表触摸
		mChart.setTouchEnabled(false);

		mChart.setDescription("");
		// 不显示图表网格
		mChart.setDrawGridBackground(false);
		mChart.setDrawHorizontalGrid(false);
		mChart.setDrawVerticalGrid(false);
		mChart.setHorizontalScrollBarEnabled(true);

		XLabels xl = mChart.getXLabels();
		xl.setCenterXLabelText(true); // 设置数据居中显示，默认依靠左边对齐
		xl.setPosition(XLabels.XLabelPosition.BOTTOM);

		 
		YLabels yl = mChart.getYLabels();
		yl.setLabelCount(5); // 设置y坐标数据数量，可设置大一点更精细
		yl.setPosition(YLabels.YLabelPosition.LEFT);

		// 设置数据
		setData(list);
		mChart.animateY(700); // 立即执行的动画,y轴
	}

	/**
	 * Adds one bar per row, with height getLeave and x index equal to the row position. Each label
	 * is the name cut to its first three characters. A five-character name keeps its first three;
	 * a name of three or fewer characters is unchanged.
	 */
	private void setData(List<LeaveMessage> list) {
		
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			String name = list.get(i).getName();
			if(name.length()>3){
				name = name.substring(0, 3);
			}
			xVals.add(name);
			yVals1.add(new BarEntry(list.get(i).getLeave(), i));
		}

		// Colours are taken by index from Utils.AllColors, so the number of rows must not exceed
		// that array's length, or the index throws ArrayIndexOutOfBoundsException.
		int[] mColors = new int[list.size()];
		for(int i = 0;i<list.size();i++){
			mColors[i] = Utils.AllColors[i];
		}
		// y轴数据集
		BarDataSet set1 = new BarDataSet(yVals1, "");
		set1.setBarSpacePercent(35f); // 设置柱子宽度
		set1.setColors(mColors);

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(xVals, dataSets);

		mChart.setData(data);
		// Forces a redraw so the newly set data is drawn.
		mChart.invalidate();
	}

	public void getList() {
		// Does nothing without a network connection. If no batch id was passed, the first fetched
		// batch is used. When the server returns no batches, pcid stays empty and the statistics
		// request is still made.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (!StringUtils.isNotEmpty(pcid)) {
						lists = LevaeStatsHttpUtil.getBacths(DepartmentActivity.this);
						if(lists.size()>0){
							pcid =lists.get(0).getPcid();
						}
					}
					list = LevaeStatsHttpUtil.getStatsList(DepartmentActivity.this,"department",pcid);
					handler.sendEmptyMessage(0);
				}
			}).start();
		}
	}

	/**
	 * Runs on the main thread and ignores msg.what.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			hideProgressDialog();
			findView();
			mCatRankListView.setAdapter(new DataAdapter(
					DepartmentActivity.this, list));
		};
	};

	/**
	 * Header labels: department name, number required, number passed and number not left.
	 */
	private void initUI() {
		mCatRankListView = (ListView) findViewById(R.id.market_list_view);
		TextView item1 = (TextView) findViewById(R.id.item1);
		TextView item2 = (TextView) findViewById(R.id.item2);
		TextView item3 = (TextView) findViewById(R.id.item3);
		TextView item4 = (TextView) findViewById(R.id.item4);

		item1.setText("院系名称");
		item2.setText("应办人数");
		item3.setText("通过人数");
		item4.setText("未离校数");

	}
}
