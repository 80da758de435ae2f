/*
 * Pages through the notices of one type in a pull-to-refresh list. getList, also run on refresh
 * when there is a network, loads the first page on a worker thread into list and posts message 4,
 * which rebuilds the adapter. onLoadMore requests the next page using the last row's timestamp. It
 * posts message 1 with the new rows, or message 2 when none came back. Only the handler touches
 * the views, and every message ends by hiding the dialog and stopping both list indicators.
 * Tapping a row opens the detail screen with the same token and that row's id.
 */
package com.dk.mp.apps.oanotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.apps.oanotice.adapter.OANoticeAdapter;
import com.dk.mp.apps.oanotice.entity.NoticeList;
import com.dk.mp.apps.oanotice.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 列表的ListActivity
 * 
 */
public class OANoticeListActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private Context context = this;
	private XListView listView1;
	private OANoticeAdapter adapter1;
	private List<NoticeList> list;

	/**
	 * id_2 is the type id from the "id" extra, sent with every list request; token is passed on to
	 * the detail screen.
	 */
	private String id_2,token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.core_xlistview);
        id_2 = getIntent().getStringExtra("id");
        token = getIntent().getStringExtra("token");
		initViews();
		getList();
	}

	private void initViews() {
		listView1 = (XListView) findViewById(R.id.listView);
		listView1.setPullLoadEnable(true);
		listView1.setOnItemClickListener(this);
		listView1.setXListViewListener(this);
	}

	/**
	 * The adapter is built over list; later calls only notify it. A first page (message 4) brings a
	 * new list, so the adapter is built again over it.
	 */
	private void refreshUI() {
		if (adapter1 == null) {
			adapter1 = new OANoticeAdapter(context, list);
			listView1.setAdapter(adapter1);
		} else {
			adapter1.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet(context)) {
			getList();
		} else {
			// Without a network, the pull animation is still ended so the list does not stay in
			// its refreshing state.
			stopLoad();
		}
	}

	@Override
	public void onLoadMore() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Paging needs at least one row, because the last row's TIMESTAMP is the cursor
				// for the next request; with an empty list nothing is fetched or posted.
				if (list.size() > 0) {
					String lastTime = list.get(list.size() - 1).getTIMESTAMP();
					List<NoticeList> temp = HttpUtil.getNoticeList(context, token, id_2, lastTime, "1");
					if (temp.size() > 0) {
						handler.obtainMessage(1, temp).sendToTarget();
					} else {
						handler.sendEmptyMessage(2);
					}
				}
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				refreshUI();
				break;
			case 1:
				list.addAll((List<NoticeList>) msg.obj);
				refreshUI();
				// The check is on the whole list, not on the new page: for example, 15 rows plus 3
				// more gives 18, so the footer is hidden.
				if (list.size() < 20) {
					listView1.hideFooter();
				}
				break;
			case 2:
				showMessage("没有更多了");
				listView1.hideFooter();
				break;
			case 4:
				// Message 4 carries a new list object while the old adapter still wraps the
				// previous one, so it is dropped and refreshUI builds a fresh adapter over the new
				// list.
				adapter1 = null;
				refreshUI();
				// A first page of, say, 12 rows is below 20, so it is treated as the last page and
				// load-more is hidden.
				if (list.size() < 20) {
					listView1.hideFooter();
				}
				break;
			}
			hideProgressDialog();
			stopLoad();
		}
	};

	@Override
	public void stopLoad() {
		hideProgressDialog();
		listView1.stopRefresh();
		listView1.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, OANoticeDetailActivity.class);
		intent.putExtra("token", token);
		intent.putExtra("id", list.get(position - 1).getID());//减一，是因为listview加了一个header
		startActivity(intent);
	}

	@Override
	public void getList() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Null cursor arguments ask for the first page; the result replaces list entirely.
				list = HttpUtil.getNoticeList(context, token, id_2, null, null);
				handler.sendEmptyMessage(4);
			}
		}).start();
	}

}
