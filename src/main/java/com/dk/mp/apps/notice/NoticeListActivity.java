/*
 * Displays notices in an XListView. getList loads the first page on a worker thread; the handler
 * then shows it and starts a refresh for newer notices, and onLoadMore asks for notices older than
 * the last one shown. Every worker result comes back as a Handler message, so the shared list and
 * adapter change only on the main thread. The loadTime of the first and last items is the bound
 * for refresh and for paging.
 */
package com.dk.mp.apps.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.apps.notice.manager.NoticeManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 公告列表：第一页、下拉刷新取更新的公告、加载更多取更早的公告
 */
public class NoticeListActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	/**
	 * The activity itself, kept so worker threads and the handler can use it.
	 */
	private Context context = this;
	private XListView listView;
	/**
	 * Assigned on the worker thread before message 1; after that the adapter holds this same
	 * reference, so in-place edits followed by notify update the view.
	 */
	private List<Notice> list;
	private NoticeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_notice);
		setTitle(R.string.notice);
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		getList();
	}

	// 1 第一页，2 更新的公告(obj为PageMsg)，3 下一页(obj为列表)
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				adapter = new NoticeAdapter(context, list);
				listView.setAdapter(adapter);
				// Fewer than 20 rows means the first page was not full, so the load-more footer is
				// hidden.
				if (list.size() < 20) {
					listView.hideFooter();
				}
				// Once the local first page is showing, a refresh runs at once to fetch newer
				// notices.
				onRefresh();
				break;
			case 2:
				PageMsg page = (PageMsg) msg.obj;
				List<Notice> newer = page.getList();
				// When the newer notices span more than one page, the old items are dropped and
				// only the new ones are shown, so no gap sits between them.
				if (page.getTotalPages() > 1) {
					list.clear();
				}
				// Newer items go on top: 3 new items on a 20-item list give 23 items, with the new
				// ones at positions 0 to 2.
				list.addAll(0, newer);
				adapter.notifyDataSetChanged();
				break;
			case 3:
				List<Notice> older = (List<Notice>) msg.obj;
				if (older.size() > 0) {
					list.addAll(older);
					adapter.notifyDataSetChanged();
				} else {
					// An empty result ends paging by hiding the footer.
					showMessage(R.string.notice_nomore);
					listView.hideFooter();
				}
				break;
			}
			// Runs for every message type, to stop whichever indicator was active.
			stopLoad();
		}
	};

	@Override
	public void getList() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				list = NoticeManager.getFirstPage(context);
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet(context)) {
			// null on an empty list, which asks for the newest notices.
			final String firstTime = list.size() > 0 ? list.get(0).getLoadTime() : null;
			new Thread(new Runnable() {
				@Override
				public void run() {
					PageMsg page = NoticeManager.updateNoticeList(context, firstTime);
					handler.obtainMessage(2, page).sendToTarget();
				}
			}).start();
		} else {
			// Without a network the pull indicator is stopped at once.
			stopLoad();
		}
	}

	@Override
	public void onLoadMore() {
		// null on an empty list, which requests the first page again.
		final String lastTime = list.size() > 0 ? list.get(list.size() - 1).getLoadTime() : null;
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<Notice> temp = NoticeManager.getNoticeList(context, lastTime);
				handler.obtainMessage(3, temp).sendToTarget();
			}
		}).start();
	}

	@Override
	public void stopLoad() {
		hideProgressDialog();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 第0行是下拉刷新的头部
		Notice notice = list.get(position - 1);
		// Marked read in memory so the row loses its marker on return without a reload; the
		// database is updated by the detail screen's saveRead.
		notice.setStatus(0);
		Intent intent = new Intent(context, NoticeDetailActivity.class);
		intent.putExtra("id", notice.getId());
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从详情返回时刷新已读标记
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
