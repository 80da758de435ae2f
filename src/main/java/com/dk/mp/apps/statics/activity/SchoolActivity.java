/*
 * Shows school-wide leave statistics for one batch as a pie chart and a four-row table. onCreate
 * reads the "name" and "pcid" intent extras, binds the views, then calls getList. getList fetches
 * the data on a worker thread and fills list and temps, then signals handler. handler runs the
 * chart and table setup on the UI thread once the data is in. findView and initUI must run before
 * getList, because handler uses pChart and mCatRankListView.
 */
package com.dk.mp.apps.statics.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.adapter.SchoolAdapter;
import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.entity.SchoolData;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.example.mp_leaveschstas.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;

import java.util.ArrayList;
import java.util.List;

/**
 * 全校离校统计
 *
 */
public class SchoolActivity extends MyActivity {
	private RelativeLayout title_bar;
	private TextView pctxt, titles;
	private ListView mCatRankListView;
	/**
	 * Table rows for SchoolAdapter: written on the worker thread in getList, read by handler after
	 * the message is posted.
	 */
	public List<SchoolData> temps = new ArrayList<SchoolData>();

	private WebView web1;
	private String txt;
	private String pcid;
	private List<Listbatchs> lists;
	private BarChart mChart;
	private PieChart pChart;
	/**
	 * Records from the "school" stats request; only the first element feeds both the pie and the
	 * table.
	 */
	public List<LeaveMessage> list;
	private LeaveMessage lm;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt = (TextView) findViewById(R.id.pctxt);
		pctxt.setText("本批次全校离校人数统计");
		title_bar = (RelativeLayout) findViewById(R.id.title_bar);
		txt = getIntent().getStringExtra("name");
		// The title bar is made visible only when a "name" extra was passed; otherwise it keeps
		// its visibility from the layout.
		if (txt != null) {
			title_bar.setVisibility(View.VISIBLE);
		}
		titles = (TextView) findViewById(R.id.title);

		titles.setTextSize(17);
		setTitle(txt);
		pcid = getIntent().getStringExtra("pcid");

		// The order matters: charts and the list view must be bound before getList, whose handler
		// dereferences them.
		findView();

		initUI();
		getList();
	}

	// 初始化控件
	private void findView() {
		mChart = (BarChart) findViewById(R.id.chart1);
		pChart = (PieChart) findViewById(R.id.chart2);
		mChart.setVisibility(View.GONE);
		pChart.setVisibility(View.VISIBLE);
	}

	// 绘制饼图
	private void find() {
		// pie chart
		pChart.setHoleRadius(60f);
		pChart.setDescription("");

		pChart.setDrawYValues(true);
		pChart.setDrawCenterText(true);

		pChart.setDrawHoleEnabled(true);

		pChart.setRotationAngle(0);

		pChart.setDrawXValues(true);

		// enable rotation of the chart by touch
		pChart.setRotationEnabled(true);

		pChart.animateXY(1500, 1500);

		// Data is attached after the pie styling and before the legend is read, so the legend
		// reflects the two slice labels.
		setData(list);

		Legend l = pChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
	}

	// 设置图表数据
	private void setData(List<LeaveMessage> list) {
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		// With an empty list the data set has no entries, but the two x labels and colors are
		// still set.
		if (list.size() > 0) {
			// X-index 0 is the left count and 1 the not-left count, matching the order of xVals
			// and mColors.
			yVals1.add(new Entry(list.get(0).getLeave(), 0));
			yVals1.add(new Entry(list.get(0).getNoLeave(), 1));
		}

		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("已办理");
		xVals.add("未办理");
		// 饼图颜色
		int[] mColors = new int[] { Color.rgb(125, 165, 215), Color.rgb(243, 184, 0) };
		PieDataSet set1 = new PieDataSet(yVals1, "");
		set1.setSliceSpace(3f);
		set1.setColors(mColors);

		// instantiate pie data object now
		PieData data = new PieData(xVals, set1);

		pChart.setData(data);

		// undo all highlights
		pChart.highlightValues(null);

		pChart.invalidate();
	}

	/**
	 * Does nothing, not even showing the progress dialog, when DeviceUtil.checkNet reports no
	 * network.
	 */
	public void getList() {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// With no pcid from the intent, the first batch's id is used; if there are no
					// batches, pcid stays as passed and the stats request still runs.
					if (!StringUtils.isNotEmpty(pcid)) {
						lists = LevaeStatsHttpUtil.getBacths(SchoolActivity.this);
						if (lists.size() > 0) {
							pcid = lists.get(0).getPcid();
						}
					}
					list = LevaeStatsHttpUtil.getStatsList(SchoolActivity.this, "school", pcid);
					Logger.info("schoollist*************************************" + list.toString());
					// Builds four rows from the first record: total, left, not left and ratio. For
					// example, count 200, leave 150 and noLeave 50 give the rows "200", "150",
					// "50" and the ratio string.
					if (list.size() > 0) {
						name = list.get(0).getName();
						Logger.info("========================" + name);
						SchoolData temp = new SchoolData();
						temp.setName("离校总人数");
						temp.setTotal(list.get(0).getTotal() + "");
						temps.add(temp);

						temp = new SchoolData();
						temp.setName("已离校人数");
						temp.setTotal(list.get(0).getLeave() + "");
						temps.add(temp);
						temp = new SchoolData();
						temp.setName("未离校人数");
						temp.setTotal(list.get(0).getNoLeave() + "");
						temps.add(temp);
						temp = new SchoolData();
						temp.setName("已离校百分比");
						temp.setTotal(list.get(0).getRatio());
						temps.add(temp);
					}
					// Sent even when no data came back, so the progress dialog is always hidden.
					handler.sendEmptyMessage(0);
				}
			}).start();
		}
	}

	/**
	 * Created on the main thread, so handleMessage runs UI updates there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			find();
			if (list.size() > 0) {
				mCatRankListView.setAdapter(new SchoolAdapter(SchoolActivity.this, temps));
			}
		}
	};

	/**
	 * Fills the header cells above the table; the two middle headers are blanked.
	 */
	private void initUI() {

		mCatRankListView = (ListView) findViewById(R.id.market_list_view);
		TextView item1 = (TextView) findViewById(R.id.item1);
		TextView item2 = (TextView) findViewById(R.id.item2);
		TextView item3 = (TextView) findViewById(R.id.item3);
		TextView item4 = (TextView) findViewById(R.id.item4);
		item1.setText("名称");
		item2.setText("");
		item3.setText("");
		item4.setText("全校");
	}
}
