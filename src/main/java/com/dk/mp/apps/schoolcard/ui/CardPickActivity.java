/*
 * Paged list of card-loss records requested with tag "1" and shown through CardLostAdapter in
 * "lost" mode. onCreate loads page 1, and each load-more gesture advances the page index and loads
 * again. A worker thread calls listCardLoses with the tag, page size and page index, then posts
 * the page to the handler. The handler appends it to the shared list and creates or refreshes the
 * adapter on the main thread. Pull-to-refresh has no effect.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.adapter.CardLostAdapter;
import com.dk.mp.apps.schoolcard.entity.LoseInfo;
import com.dk.mp.apps.schoolcard.http.SchoolCardHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.view.listview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CardPickActivity extends MyActivity implements XListView.IXListViewListener {
	private CardLostAdapter adapter;
	private Context context = this;
	/**
	 * Accumulates every loaded page and is never cleared, so the adapter shows all pages loaded so
	 * far.
	 */
	private List<LoseInfo> list=new ArrayList<LoseInfo>();
	/**左侧数据页**/
	private int leftPageIndex = 1;

	private int pageSize = 20;

	/**
	 * Passed to listCardLoses on every request, where CardFindActivity passes "0".
	 */
	private String tag = "1";
	private XListView listView;
	SchoolCardHttpUtil cardHttpUtil;
	PageMsg pageMsg;
	int index=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_lost_pick);

		findView();

		loadlLeftData();
	}

	

	public void findView() {
		cardHttpUtil = new SchoolCardHttpUtil();
		listView = (XListView) this.findViewById(R.id.listView);
		// 上拉加载可用
		this.listView.setPullLoadEnable(true);
		// 滑动监听
		this.listView.setXListViewListener(this);
		// The header is hidden because onRefresh does nothing.
		this.listView.hideHeader();

	}
	
	public void loadlLeftData() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
						pageMsg = cardHttpUtil.listCardLoses(context, tag,
								pageSize, leftPageIndex);

						List<LoseInfo> temp = pageMsg.getList();

						handler.obtainMessage(1, temp).sendToTarget();

				hideProgressDialog();
			}
		}).start();
	}
	
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				@SuppressWarnings("unchecked")
				List<LoseInfo> temp = (List<LoseInfo>) msg.obj;
				// A null or empty page leaves the list unchanged, but the adapter is still
				// refreshed.
				if (temp != null && temp.size() > 0) {
					CardPickActivity.this.list.addAll(temp);
				}

				Logger.info(list.size() + "------------------");

				if (adapter == null) {
					adapter  = new CardLostAdapter(CardPickActivity.this,"lost",list);
					listView.setAdapter(adapter);
				} else {
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				}
				// The footer hides while the list holds fewer than 20 rows in all, from 20 on it keeps load-more.
				listView.stopLoadMore();
				if (list.size() < 20)
					listView.hideFooter();
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The index is raised before the request, so the first load-more asks for page 2.
		leftPageIndex++;
		loadlLeftData();

	}

	@Override
	public void stopLoad() {
	}

	@Override
	public void getList() {
	}
}
