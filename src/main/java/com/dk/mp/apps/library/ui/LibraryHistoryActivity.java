/*
 * Lists the user's borrowing history in an XListView, 20 records per request. getList loads the
 * first page on a worker thread, and onLoadMore fetches later pages and appends them to the same
 * list. Both send message 1 to the handler, which on the main thread creates or refreshes the
 * adapter, hides the footer or shows the empty text, and ends the load-more state. pageIndex
 * starts at 1 and rises by one per load-more.
 */
package com.dk.mp.apps.library.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.apps.library.adapter.LibraryMyAdapter;
import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.apps.library.http.LibraryHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;

import java.util.List;

@SuppressLint("HandlerLeak")
public class LibraryHistoryActivity extends MyActivity implements XListView.IXListViewListener{
	private Context context=this;
	private XListView listView;
	private List<BookRecord> list;
	private LibraryMyAdapter adapter;
	private PageMsg page;
	
	private int pageIndex=1;
	TextView txt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_plistview);
		setTitle(R.string.library_his);
		findView();
		showProgressDialog(context);
		getList();
	}
	
	public void findView(){
		txt=(TextView) this.findViewById(R.id.txt);
		listView=(XListView) this.findViewById(R.id.listView);
		this.listView.setPullLoadEnable(true);
        this.listView.setXListViewListener(this);
        listView.hideHeader();
	}

	/**
	 * Runs on the main thread, and it expects list to have been assigned by getList before any
	 * message arrives.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				// An empty result hides the list and shows txt instead.
				if (list.size() > 0) {
					if (adapter == null) {
						Logger.info(""+String.valueOf(list));
						adapter = new LibraryMyAdapter(context,list, false);
						listView.setAdapter(adapter);
					} else {
						adapter.setList(list);
						adapter.notifyDataSetChanged();
					}
					// This compares the accumulated list size with the page size of 20. For
					// example, a first page of 12 hides the footer, while after a full first page
					// the total stays at 20 or more and the footer remains.
					if (list.size() < 20) {
						listView.hideFooter();
					}
				} else {
					listView.setVisibility(View.GONE);
					txt.setVisibility(View.VISIBLE);
				}
				stopLoad();
				break;

			}

		}

	};
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		if (DeviceUtil.checkNet(this)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Incremented on the worker thread before the request, so the first load-more
					// asks for page 2.
					pageIndex++;
					Logger.info("onLoadMore----------------");
					page = LibraryHttpUtil.getBorrowHistory(context, pageIndex);
					final List<BookRecord> temp = page.getList();
					// Appending is posted to the main thread so that the list backing the adapter
					// is changed only there.
					handler.post(new Runnable() {
						@Override
						public void run() {
							list.addAll(temp);
							handler.sendEmptyMessage(1);
						}
					});
				}
			}).start();
		}
	}
	@Override
	public void stopLoad() {
		listView.stopLoadMore();
	}

	@Override
	public void getList() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				page = LibraryHttpUtil.getBorrowHistory(context, pageIndex);
				list = page.getList();
				handler.sendEmptyMessage(1);
			}
		}).start();
	}
}
