/*
 * Shows arrival statistics for one batch as a two-slice pie chart and lets the user switch
 * batches. get3dPie loads the batch list on a worker thread, selects the first batch and fetches
 * its counts. It posts messages to handler, which updates the label, then builds the batch popup
 * and draws the chart. Counts are cached in map by batch id, so switching batches through the
 * popup or YearPickerActivity only goes to the network for a batch not seen before. The current
 * pcId is passed to the query and detail screens opened from the header and the three rows.
 */
package com.dk.mp.apps.welstats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.kynum.activity.YearPickerActivity;
import com.dk.mp.apps.welstats.entity.Pc;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 迎新信息
 */
@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
public class WelcomeStatsActivity extends MyActivity {

	WelcomeStatsManager newsManager;
	private LinearLayout pcline, weidao, huanjie, xueyuan;
	List<Pc> pcList;
	private Context context = this;
	private TextView pici;
	// Caches counts per batch id. Each value is the list setData reads, with the total at index 0
	// and the arrived count at index 1.
	Map<String, List<Integer>> map = new HashMap<String, List<Integer>>();
	// Holds the counts for the batch currently shown. It stays null until the first fetch, which
	// keeps handler from drawing.
	private List<Integer> mStrings;
	private PieChart pChart;

	// Id of the selected batch. It stays null when no batches come back, and is then passed as it
	// is to child screens.
	String pcId;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_main);
		newsManager = new WelcomeStatsManager();
		setTitle(R.string.welstats_title);
		findView();
		get3dPie();

	}

	public void get3dPie() {
		// With no network, nothing is loaded and no progress dialog is shown.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					pcList = newsManager.getPc(WelcomeStatsActivity.this);
					if (pcList.size() > 0) {
						pcId = pcList.get(0).getId();
						// Message 2 sets the label before the slower counts request. Message 1
						// follows in both branches, so the dialog is hidden even when there are no
						// batches.
						handler.sendEmptyMessage(2);
						mStrings = newsManager.welcome(
								WelcomeStatsActivity.this, pcList.get(0).getId());
						map.put(pcId, mStrings);
					}
					handler.sendEmptyMessage(1);
				}
			}).start();
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					initControls();
					// mStrings is null when no batch was returned: the popup is still built, and
					// only the chart is skipped.
					if (mStrings != null) {
						setData(mStrings);
					}
					hideProgressDialog();
					break;
				case 2:
					pici.setText(pcList.get(0).getName());
					break;
			}
		};
	};

	// Rebuilt on each message 1 from the batch names. It is handed, with the click listener, to
	// the inherited initControls overload, which owns popupWindow.
	private void initControls() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < pcList.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("text", pcList.get(i).getName());
			list.add(map);
		}
		initControls(list, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				popupWindow.dismiss();
				pcId = pcList.get(arg2).getId();
				pici.setText(pcList.get(arg2).getName());
				// A cached batch is redrawn at once. Otherwise its counts are fetched in the
				// background and cached before the redraw.
				if (map.get(pcId) != null) {
					mStrings = map.get(pcId);
					handler.sendEmptyMessage(1);
				} else {
					showProgressDialog(context);
					new Thread(new Runnable() {
						@Override
						public void run() {
							mStrings = newsManager.welcome(
									WelcomeStatsActivity.this, pcId);
							map.put(pcId, mStrings);
							handler.sendEmptyMessage(1);
						}
					}).start();
				}
			}
		});
	}

	private void findView() {
		right=(ImageButton) findViewById(R.id.right);
		pici=(TextView) findViewById(R.id.pici);
		
		// This is set before the batch list loads, so pcId is read when the button is clicked, not
		// captured here.
		setRightText("查询", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeStatsActivity.this, WelcomeSearchActivity.class);
				intent.putExtra("pc",pcId);
				startActivity(intent);
			}
		});
		
		pcline = (LinearLayout) findViewById(R.id.pcline);
		pcline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks are ignored until the batch list has loaded.
				if (pcList == null) {
					return;
				}
				String[] list = new String[pcList.size()];
				for (int i = 0; i < pcList.size(); i++) {
					list[i] = pcList.get(i).getName();
				}

				Intent intent = new Intent(WelcomeStatsActivity.this,
						YearPickerActivity.class);
				
				// The picker gets the names in list order and returns the chosen position as
				// "index", which onActivityResult maps back into pcList.
				intent.putExtra("years", list);
				startActivityForResult(intent, 0);
			}
		});
		weidao = (LinearLayout) findViewById(R.id.weidao);
		huanjie = (LinearLayout) findViewById(R.id.huanjie);
		xueyuan = (LinearLayout) findViewById(R.id.xueyuan);
		pChart = (PieChart) findViewById(R.id.web);
		pChart.setHoleRadius(60f);
		pChart.setDescription("");
		pChart.setDrawYValues(true);
		pChart.setDrawCenterText(true);
		pChart.setDrawHoleEnabled(true);
		pChart.setRotationAngle(0);
		pChart.setDrawXValues(true);
		pChart.setRotationEnabled(true);
		pChart.animateXY(1500, 1500);
		click();
	}

	private void click() {
		weidao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each row opens its detail screen only when the network is available, passing the
				// batch id as "pc".
				if (DeviceUtil.checkNet(context)) {
					Intent intent = new Intent();
					intent.putExtra("pc",pcId);
					intent.setClass(context, WelcomeStatsNoRegisteActivity.class);
					startActivity(intent);
				}
			}
		});
		huanjie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (DeviceUtil.checkNet(context)) {
					Intent intent = new Intent();
					intent.putExtra("pc",pcId);
					intent.setClass(context, WelcomeStatsQueryActivity.class);
					startActivity(intent);
				}
			}
		});
		xueyuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (DeviceUtil.checkNet(context)) {
					Intent intent = new Intent();
					intent.putExtra("pc",pcId);
					intent.setClass(context, WelcomeStatsCollegeActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	private void setData(List<Integer> list) {
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		// Entry 0 is the arrived count and entry 1 the not-arrived count. For example, counts
		// [120, 90] give slices of 90 and 30, matching the label order below.
		yVals1.add(new Entry(list.get(1), 0));
		yVals1.add(new Entry(list.get(0) - list.get(1), 1));
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("已到");
		xVals.add("未到");
		int[] mColors = { Color.rgb(125, 165, 215),
				Color.rgb(243, 184, 0), Color.rgb(243, 152, 0) };
		PieDataSet set1 = new PieDataSet(yVals1, "");
		set1.setSliceSpace(3f);
		set1.setColors(mColors);
		PieData data = new PieData(xVals, set1);
		pChart.setData(data);
		pChart.highlightValues(null);
		pChart.invalidate();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				if(resultCode==RESULT_OK){
					// The default of 0 selects the first batch if the picker leaves out the index.
					int index=data.getIntExtra("index", 0);
					pcId=pcList.get(index).getId();
					pici.setText(pcList.get(index).getName());
					// Uses the same cache-or-fetch path as the popup listener.
					if (map.get(pcId) != null) {
						mStrings = map.get(pcId);
						handler.sendEmptyMessage(1);
					} else {
						showProgressDialog(context);
						new Thread(new Runnable() {
							@Override
							public void run() {
								mStrings = newsManager.welcome(
										WelcomeStatsActivity.this, pcId);
								map.put(pcId, mStrings);
								handler.sendEmptyMessage(1);
							}
						}).start();
					}
				}
				break;
		}
	

	}

}
