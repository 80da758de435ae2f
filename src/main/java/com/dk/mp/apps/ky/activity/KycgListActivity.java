/*
 * Shows a paged, pull-to-refresh list of research results, or of papers when a non-empty "type"
 * extra is passed. showData, onRefresh and onLoadMore each fetch one page through HttpUtil.getList
 * on a background thread. They write into the shared pageNo, countPage and list fields and then
 * message the main-thread handler. The handler creates or refreshes the adapter (message 0) or
 * shows the no-data view (message 1). The search button opens KycgQueryActivity with the same
 * type, and tapping an item opens its detail page in KyWebActivity.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dk.mp.apps.ky.adapter.KycgAdapter;
import com.dk.mp.apps.ky.entity.Kycg;
import com.dk.mp.apps.ky.http.HttpUtil;
import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;

public class KycgListActivity extends MyActivity implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private XListView listview;
	private KycgAdapter kycgAdapter;
	private LinearLayout person_nodata;
	/**
	 * pageNo is the 1-based page most recently requested, and countPage is the total page count
	 * reported by the server.
	 */
	private int pageNo = 1;
	private long countPage;
	private List<Kycg> list;
	private Context context;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kycg_list);
		context = this;
		type = getIntent().getStringExtra("type");
		// A non-empty type gives the paper-query title; a null or empty type gives the
		// results-query title.
		setTitle(type != null && !type.equals("") ? "论文查询" : "成果查询");
		person_nodata = (LinearLayout) findViewById(R.id.person_nodata);
		listview = (XListView) findViewById(R.id.listView);
		listview.setPullLoadEnable(true);
		listview.setOnItemClickListener(this);
		listview.setXListViewListener(this);
		this.setRightButton(R.drawable.ky_ss, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(KycgListActivity.this,
						KycgQueryActivity.class);
				intent.putExtra("type", type);
				intent.putExtra("title", type != null && !type.equals("") ? "论文查询" : "成果查询");
				startActivity(intent);
			}
		});
		showData();
	}

	private void showData() {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {

				@Override
				public void run() {
					// The request runs off the main thread, and views are touched only inside the
					// handler, which runs on the main thread.
					PageMsg page = HttpUtil.getList(context, pageNo, type);
					countPage = page.getTotalPages();
					list = page.getList();
					// A null or empty first page sends message 1, which hides the list and shows
					// the no-data layout.
					if (list != null && list.size() > 0) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}
				}
			}).start();
		}
	}

	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet(this)) {
			// Refresh goes back to page 1 and replaces the list; unlike showData, it always sends
			// message 0, even for an empty result.
			pageNo = 1;
			new Thread(new Runnable() {
				@Override
				public void run() {
					PageMsg page = HttpUtil.getList(context, pageNo, type);
					countPage = page.getTotalPages();
					list = page.getList();
					handler.sendEmptyMessage(0);
				}
			}).start();
		}

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				listview.setVisibility(View.VISIBLE);
				person_nodata.setVisibility(View.GONE);
				// The adapter is built once, with a flag that is true for a non-empty type; later
				// loads only swap its list.
				if (kycgAdapter == null) {
					kycgAdapter = new KycgAdapter(context, list,
							type != null && !type.equals("") ? true : false);
					listview.setAdapter(kycgAdapter);
				} else {
					kycgAdapter.setList(list);
					kycgAdapter.notifyDataSetChanged();
				}

				// The footer is hidden once the current page equals the total, for example pageNo
				// 3 with countPage 3.
				if (pageNo == countPage) {
					listview.hideFooter();
				}
				listview.stopLoadMore();
				listview.stopRefresh();
				hideProgressDialog();
				break;
			case 1:
				hideProgressDialog();
				listview.setVisibility(View.GONE);
				person_nodata.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onLoadMore() {
		// More pages are requested while pageNo is at most countPage; past that, loading stops and
		// a no-more message is shown.
		if (pageNo <= countPage) {
			if (DeviceUtil.checkNet(this)) {
				pageNo++;
				new Thread(new Runnable() {
					@Override
					public void run() {
						PageMsg page = HttpUtil.getList(context, pageNo, type);
						final List<Kycg> more = page.getList();
						// The new page is appended inside a posted runnable, so the shared list
						// changes on the main thread before message 0 redraws it.
						handler.post(new Runnable() {
							@Override
							public void run() {
								list.addAll(more);
								handler.sendEmptyMessage(0);
							}
						});
					}
				}).start();
			}
		} else {
			listview.stopLoadMore();
			showMessage("没有更多了");
		}
	}

	/**
	 * Required by IXListViewListener; does nothing here.
	 */
	@Override
	public void stopLoad() {
	}

	@Override
	public void getList() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		Intent intent = new Intent(this, KyWebActivity.class);
		intent.putExtra("title",
				type != null && !type.equals("") ? "论文查询" : "成果查询");
		// The detail URL is rootUrl + "apps/ky/base?id=<item id>&type=<type>", where a null type
		// is appended as the text "null".
		intent.putExtra("url",
				getString(R.string.rootUrl) + "apps/ky/base?id="
						+ kycgAdapter.getItem(position - 1).getId() + "&type="
						+ type);
		startActivity(intent);
	}
}
