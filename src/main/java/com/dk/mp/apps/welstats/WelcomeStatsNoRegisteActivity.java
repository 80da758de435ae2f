/*
 * Shows statistics for new students who have not arrived, grouped either by college or by
 * profession, and each grouping has its own bar chart and table. The "分类" button opens a popup
 * whose entries come from getData. Choosing an entry switches which chart container is visible and
 * calls getList with that position. getList caches each grouping in list2 or list3 and fetches
 * only while the cache is null. Its worker thread posts what 1 or 2 to handler, which fills the
 * matching chart and table through setData. Tapping a non-header row opens
 * WelcomeStatsNoRegisteDetailsActivity with pc, the grouping type and the row's id.
 */
package com.dk.mp.apps.welstats;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未到新生统计 页面
 */
public class WelcomeStatsNoRegisteActivity extends MyActivity {
	
	ListView table1;
	ListView table2;
	LinearLayout chart1View;
	LinearLayout chart2View;
	BarChart chart1;
	BarChart chart2;
	String pc;
	/**
	 * College rows; null until the first college fetch returns. After setData it also holds the
	 * header row at index 0, which keeps table positions and list indexes aligned.
	 */
	private List<MyData> list2;
	/**
	 * Profession rows, loaded only when popup entry 1 is chosen; like list2, it holds the header
	 * at index 0 once shown.
	 */
	private List<MyData> list3;

	private ImageButton right;
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Resources res = getResources();
			// Case 1 and case 2 match the what values that getList sends for index 0 and index 1.
			// Any other value only hides the progress dialog.
			switch (msg.what) {
			case 1:
				String[] title1 = {
						res.getString(R.string.welstats_yuanxi),
						res.getString(R.string.welstats_yingdao),
						res.getString(R.string.welstats_weidao),
						res.getString(R.string.welstats_weibaodaolv) };
				setData(chart1, list2, table1, title1);
				chart1View.setVisibility(View.VISIBLE);
				chart2View.setVisibility(View.GONE);
				break;
			case 2:
				String[] title2 = {
						res.getString(R.string.welstats_zhuanye),
						res.getString(R.string.welstats_yingdao),
						res.getString(R.string.welstats_weidao),
						res.getString(R.string.welstats_weibaodaolv) };
				setData(chart2, list3, table2, title2);
				chart1View.setVisibility(View.GONE);
				chart2View.setVisibility(View.VISIBLE);
				break;
			}
			hideProgressDialog();
		}
	};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_noregiste);
		setTitle("未到新生统计");
		// Shows the popup under the button only if it is not already showing, so repeated taps do
		// nothing while it is open.
		setRightText("分类",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!popupWindow.isShowing()){
					popupWindow.showAsDropDown(v, 0, 0);
				}
			}
		});
		pc = getIntent().getStringExtra("pc");
		findView();
		initControls();
		// Loads the college grouping first (index 0); handler case 1 then makes chart1View
		// visible.
		get2dBar();
	}

	/**
	 * 绘制 迎新统计表
	 */
	public void get2dBar() {
		getList(0);
	}

	private void findView() {
		table1 = (ListView) findViewById(R.id.table1);
		table2 = (ListView) findViewById(R.id.table2);
		table1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header row added by setData, so it is ignored. Because the
				// header was inserted into list2 itself, list2.get(position) is exactly the tapped
				// data row.
				if (position!=0) {
					Intent intent = new Intent(WelcomeStatsNoRegisteActivity.this, WelcomeStatsNoRegisteDetailsActivity.class);
					intent.putExtra("pc", pc);
					intent.putExtra("type", "college");
					intent.putExtra("id", list2.get(position).getId());
					startActivity(intent);
				}
			}
		});
		table2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Same as table1, but it sends type "profession" and takes the id from list3.
				if (position!=0){
					Intent intent = new Intent(WelcomeStatsNoRegisteActivity.this, WelcomeStatsNoRegisteDetailsActivity.class);
					intent.putExtra("pc", pc);
					intent.putExtra("type", "profession");
					intent.putExtra("id", list3.get(position).getId());
					startActivity(intent);
				}
			}
		});
		
		// 按照 学院分 标准绘制
		chart1 = (BarChart) findViewById(R.id.chart1);
		// 按照 专业 标准绘制
		chart2 = (BarChart) findViewById(R.id.chart2);

		chart1View = (LinearLayout) findViewById(R.id.chart1View);
		chart2View = (LinearLayout) findViewById(R.id.chart2View);
		// Both charts are static (touch disabled), with no grid and five left-side Y labels, and
		// their bars grow in over 700 ms.
		chart1.setTouchEnabled(false);
		chart1.setDescription("");
		chart1.setDrawGridBackground(false);
		chart1.setDrawHorizontalGrid(false);
		chart1.setDrawVerticalGrid(false);

		XLabels xl = chart1.getXLabels();

		xl.setCenterXLabelText(true);
		xl.setPosition(XLabels.XLabelPosition.BOTTOM);
		YLabels yl = chart1.getYLabels();
		yl.setLabelCount(5);
		yl.setPosition(YLabels.YLabelPosition.LEFT);
		chart1.animateY(700);
		
		chart2.setTouchEnabled(false);
		chart2.setDescription("");
		chart2.setDrawGridBackground(false);
		chart2.setDrawHorizontalGrid(false);
		chart2.setDrawVerticalGrid(false);

		XLabels xl2 = chart2.getXLabels();

		xl2.setCenterXLabelText(true);
		xl2.setPosition(XLabels.XLabelPosition.BOTTOM);
		YLabels yl2 = chart2.getYLabels();
		yl2.setLabelCount(5);
		yl2.setPosition(YLabels.YLabelPosition.LEFT);
		chart2.animateY(700);
	}
	
	
	private void initControls() {
		// Popup position 0 is the college entry and position 1 the profession entry, matching
		// getData's order and the index values that getList handles.
		initControls(getData(), new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popupWindow.dismiss();
				if(position == 0){
					chart1View.setVisibility(View.VISIBLE);
					chart2View.setVisibility(View.GONE);
				}else {
					chart1View.setVisibility(View.GONE);
					chart2View.setVisibility(View.VISIBLE);
				}
				// Visibility is switched before loading, so a cached grouping appears at once; for
				// an uncached one the handler sets the same visibility again when the data
				// arrives.
				getList(position);
			}
		});
	}

	/**
	 * 按分类加载数据，已加载过的分类不再重复请求
	 * @param index 0 按学院，1 按专业
	 */
	public void getList(final int index) {
		// Example: choosing profession the first time finds list3 null, so it fetches and posts
		// what 2. Choosing it again skips the fetch and leaves the chart and table as they are.
		boolean isGetData = true;
		if(index == 0){//按照学院分
			if(list2 != null){
				isGetData = false;
			}
		}else if(index == 1){//按照专业分
			if(list3 != null){
				isGetData = false;
			}
		}
		if(isGetData){
			showProgressDialog(this);
			// The worker assigns list2 or list3 off the UI thread; the handler reads them after
			// the message is delivered.
			new Thread(new Runnable() {
				@Override
				public void run() {
					if(index == 0){
						WelcomeStatsManager newsManager = new WelcomeStatsManager();
						list2 = newsManager.getNoRegisteList(WelcomeStatsNoRegisteActivity.this, "college", pc);
						handler.sendEmptyMessage(1);
					}else if(index == 1){
						WelcomeStatsManager newsManager = new WelcomeStatsManager();
						list3 = newsManager.getNoRegisteList(WelcomeStatsNoRegisteActivity.this, "profession", pc);
						handler.sendEmptyMessage(2);
					}
				}
			}).start();
		}
	}

	/**
	 * 给柱状图表表格赋值
	 * @param chart
	 * @param list
	 * @param table
	 * @param title
	 */
	private void setData(BarChart chart, List<MyData> list, ListView table, String[] title) {
		// Each row's getChar_name becomes an x label and getChar_radio becomes the bar height at x
		// index i. This runs before the header is inserted, so the header never becomes a bar.
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		for (int i = 0; i < list.size(); i++) {
			xVals.add(list.get(i).getChar_name());
			yVals.add(new BarEntry((float) list.get(i).getChar_radio(), i));
		}
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		// One unnamed data set holds all the bars.
		dataSets.add(new BarDataSet(yVals, ""));
		chart.setData(new BarData(xVals, dataSets));
		MyData one = new MyData();
		one.setItem1(title[0]);
		one.setItem2(title[1]);
		one.setItem3(title[2]);
		one.setItem4(title[3]);
		// 添加标题
		list.add(0, one);
		table.setAdapter(new DataAdapter(this, list));
	}
	
	/**
	 * Builds the popup entries. Each is a map with a single "text" key holding the college or
	 * profession label, in that order.
	 */
	private List<Map<String, String>> getData(){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("text", getResources().getString(R.string.welstats_yuanxi));
		list.add(map);
		Map<String, String> map2 = new HashMap<String, String>();
		map2.put("text", getResources().getString(R.string.welstats_zhuanye));
		list.add(map2);
		return list;
	}
}
