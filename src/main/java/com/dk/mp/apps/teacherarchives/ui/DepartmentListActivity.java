/*
 * Lists department categories and opens DepartActivity for the tapped one. The screen uses the
 * "depart" list inside the SerializableMap extra when that list is present and non-empty.
 * Otherwise it fetches page 1 from getBmlb using the bmlbid extra. Fetch threads set bmlbs and the
 * paging fields, then send code 1 (show list) or code 2 (empty view) to mHandler, which builds or
 * refreshes the adapter. onLoadMore fetches the following page and appends it to bmlbs on the main
 * thread.
 */
package com.dk.mp.apps.teacherarchives.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dk.mp.apps.teacherarchives.R;
import com.dk.mp.apps.teacherarchives.adapter.DepartTypeAdapter;
import com.dk.mp.apps.teacherarchives.entity.Info;
import com.dk.mp.apps.teacherarchives.entity.SerializableMap;
import com.dk.mp.apps.teacherarchives.http.TeacherArchivesHttp;
import com.dk.mp.apps.teacherarchives.util.ProgressDialogUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;
import java.util.Map;

public class DepartmentListActivity extends MyActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
	private Context context = DepartmentListActivity.this;

	private SerializableMap serializableMap;
	private XListView listView;
	private LinearLayout person_nodata;
	private List<Info> bmlbs;
	private DepartTypeAdapter dAdapter;

	private Map<String, Object> map;

	private int nextPage;
	private int currentPage;

	/**
	 * Category id passed to getBmlb. It is read from the bmlbid extra only on the fetch path.
	 */
	private String idtype = "";

	private int pageNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_department);
		setTitle("教师档案");
		findView();
		serializableMap = (SerializableMap) getIntent().getExtras().getSerializable("depart");
		if (serializableMap != null) {
			// Passed-in data carries no paging figures, so nextPage and currentPage are both set
			// to 1. This hides the footer and makes onLoadMore report that there is no more.
			bmlbs = (List<Info>) serializableMap.getMap().get("depart");

			if (bmlbs != null && bmlbs.size() > 0) {
				findViewById(R.id.layout_top).setVisibility(View.GONE);
				nextPage = 1;
				currentPage = 1;
				mHandler.sendEmptyMessage(1);
			} else {
				// A missing or empty passed-in list falls back to a network fetch for the bmlbid
				// category.
				idtype = getIntent().getStringExtra("bmlbid");
				getData();
			}
		} else {
			idtype = getIntent().getStringExtra("bmlbid");
			getData();
		}
	}

	public void findView() {
		person_nodata = (LinearLayout) findViewById(R.id.person_nodata);
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
	}

	public void getData() {
		if (DeviceUtil.checkNet(context)) {
			// The dialog is shown only once the network check passes; mHandler dismisses it when a
			// code arrives.
			showProgressDialog(context);
			new Thread(new Runnable() {
				@Override
				public void run() {
					map = TeacherArchivesHttp.getBmlb(context, idtype, 1);
					// Unlike DepartActivity, a failed request and an empty list both use code 2,
					// the plain empty view.
					if (map.isEmpty()) {
						mHandler.sendEmptyMessage(2);
						return;
					}
					bmlbs = (List<Info>) map.get("bmlbs");

					nextPage = (Integer) map.get("nextPage");
					currentPage = (Integer) map.get("currentPage");

					if (bmlbs != null && bmlbs.size() > 0) {
						mHandler.sendEmptyMessage(1);
					} else {
						mHandler.sendEmptyMessage(2);
					}
				}
			}).start();
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				listView.setVisibility(View.VISIBLE);
				person_nodata.setVisibility(View.GONE);
				if (dAdapter == null) {
					dAdapter = new DepartTypeAdapter(bmlbs, context);
					listView.setAdapter(dAdapter);
				} else {
					dAdapter.setList(bmlbs);
					dAdapter.notifyDataSetChanged();
				}
				// Example: after passed-in data both values are 1, so 1 <= 1 hides the footer.
				if (nextPage <= currentPage) {
					listView.hideFooter();
				}
				listView.stopLoadMore();
				break;
			case 2:
				listView.setVisibility(View.GONE);
				person_nodata.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Offset by one before indexing bmlbs. The key becomes bmlbid and the value becomes the
		// bmlbmc title for DepartActivity, with int category 2 selecting its fetch path.
		Info info = (Info) bmlbs.get(position - 1);
		Intent intent = new Intent(this, DepartActivity.class);
		intent.putExtra("bmlbid", info.getKey());
		intent.putExtra("bmlbmc", info.getValue());
		intent.putExtra("category", 2);
		startActivity(intent);
	}

	@Override
	public void showProgressDialog(Context mContext) {
		// mContext is unused; the dialog utility is obtained for this activity.
		ProgressDialogUtil.getIntence(this).onLoading("");
	}

	@Override
	public void hideProgressDialog() {
		ProgressDialogUtil.getIntence(this).dismissDialog();
	}

	@Override
	public void getList() {

	}

	@Override
	public void stopLoad() {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		if (nextPage > currentPage) {
			if (DeviceUtil.checkNet(this)) {
				// pageNo grows before the request and is rolled back on an empty response. After
				// the rollback, code 1 just rebinds the current list and stops the spinner.
				pageNo++;
				new Thread(new Runnable() {

					@Override
					public void run() {
						map = TeacherArchivesHttp.getBmlb(context, idtype, pageNo);
						if (map.isEmpty()) {
							pageNo--;
							mHandler.sendEmptyMessage(1);
							return;
						}
						nextPage = (Integer) map.get("nextPage");
						currentPage = (Integer) map.get("currentPage");
						final List<Info> more = (List<Info>) map.get("bmlbs");
						// The append runs on the main thread and is queued ahead of the code 1
						// message. This keeps bmlbs from changing while the adapter reads it, and
						// the refresh includes the new rows.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								bmlbs.addAll(more);
							}
						});
						mHandler.sendEmptyMessage(1);
					}
				}).start();
			}
		} else {
			// No further page remains, so the spinner is stopped and a "no more" message is shown.
			listView.stopLoadMore();
			showMessage("没有更多了");
		}
	}
}
