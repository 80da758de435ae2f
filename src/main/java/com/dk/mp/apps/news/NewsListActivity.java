/*
 * Shows a paged news list for the type id from the intent. getList loads the first page on a
 * worker thread and sends code 4, whose handler shows it and then calls onRefresh. Pull-to-refresh
 * asks for items newer than the first row's loadTime and puts them on top. Load-more asks for
 * items older than the last row's loadTime and appends them. Workers build a new list and replace
 * the field, and the UI-thread handler passes it to the adapter.
 */
package com.dk.mp.apps.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.apps.news.entity.News;
import com.dk.mp.apps.news.manager.NewsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表页面
 */
public class NewsListActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private Context context = this;
	private XListView listView;
	private List<News> list;
	private NewsAdapter adapter;
	private String typeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_xlistview);
		typeId = getIntent().getStringExtra("id");
		initViews();
		getList();
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
	}

	/**
	 * The first call creates and attaches the adapter; later calls give it the new list and
	 * redraw.
	 */
	private void refresh() {
		if (adapter == null) {
			adapter = new NewsAdapter(context, list);
			listView.setAdapter(adapter);
		}else{
			adapter.setList(list);
			adapter.notifyDataSetChanged();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dk.mp.core.view.listview.XListView.IXListViewListener#onRefresh()
	 */
	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet(context)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// An empty list has no anchor time, so code 3 is sent; the handler has no case
					// for it and only stops the loading indicators.
					if (list.size() > 0) {
						String firstTime = list.get(0).getLoadTime();
						NewsManager nm = new NewsManager();
						PageMsg msg = nm.updateNewsList(context, typeId, firstTime);
						List<News> temp = msg.getList();
						if (temp.size() > 0) {
							// When the newer items span more than one page, the old items are
							// dropped and only the returned page is kept. The rows are built in a
							// copy: the shown list changes on the UI thread, in refresh().
							List<News> rows = new ArrayList<News>(list);
							// Example: 20 rows shown, 5 newer rows returned with 2 total pages,
							// and the list becomes just those 5.
							if(msg.getTotalPages()>1){
								rows.clear();
							}
							// Walking backwards and inserting at 0 keeps the server order: [A,B]
							// gives B then A, so the top reads A, B.
							for (int i = temp.size()-1; i >= 0; i--) {
								rows.add(0,temp.get(i));
							}
							list = rows;
							handler.sendEmptyMessage(0);
						} else {
							handler.sendEmptyMessage(3);
						}
					} else {
						handler.sendEmptyMessage(3);
					}
				}
			}).start();
		} else {
			stopLoad();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dk.mp.core.view.listview.XListView.IXListViewListener#onLoadMore()
	 */
	@Override
	public void onLoadMore() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (list.size() > 0) {
					String lastTime=list.get(list.size()-1).getLoadTime();
					NewsManager nm=new NewsManager();
					List<News> temp = nm.nextPageNewsList(context,typeId, lastTime);
					if (temp.size() > 0) {
						List<News> rows = new ArrayList<News>(list);
						for (int i = 0; i < temp.size(); i++) {
							rows.add(temp.get(i));
						}
						list = rows;
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}
				} else {
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	// 业务处理
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				refresh();
				// Fewer than 20 rows in total hides the load-more footer.
				if(list.size()<20){
					listView.hideFooter();
				}
				break;
			case 0:
				refresh();
				break;
			case 2:
				showMessage(R.string.news_nomore);
				listView.hideFooter();
				break;
			case 4:
				refresh();
				if(list.size()<20){
					listView.hideFooter();
				}
				// After the first page, a pull-to-refresh for newer items starts right away.
				onRefresh();
				break;
			}
			hideProgressDialog();
			// Every message ends both the refresh and the load-more animations.
			stopLoad();
		}
	};

	@Override
	public void stopLoad() {
		hideProgressDialog();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are one ahead of list indices, so position 1 opens list.get(0).
		String idNews = list.get(position - 1).getId();
		Intent intent = new Intent(this, NewsDetailActivity.class);
		intent.putExtra("from", "news");
		intent.putExtra("id", idNews);
		startActivity(intent);
	}

	/**
	 * 获取页面第一页数据
	 */
	@Override
	public void getList() {
		showProgressDialog(this);
		new Thread(new Runnable() {

			@Override
			public void run() {
				NewsManager nm = new NewsManager();
				list = nm.getFirstPage(context, typeId);
				handler.sendEmptyMessage(4);
			}
		}).start();
	}
}
