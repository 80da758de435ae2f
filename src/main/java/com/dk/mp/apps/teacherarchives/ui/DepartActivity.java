/*
 * Shows a paged list of teachers and opens a person's details on tap. The int extra category picks
 * the data source. Value 1 uses the first page already fetched by the entry screen, value 2
 * fetches page 1 of the category given by the bmlbid extra, and any other value shows the error
 * state. Background threads fill list, nextPage and currentPage and then send a code to mHandler.
 * The handler binds the adapter, toggles the empty and error views and ends the load-more spinner.
 * onLoadMore requests the next page and appends its rows onto the same list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.teacherarchives.R;
import com.dk.mp.apps.teacherarchives.adapter.DepartAdapter;
import com.dk.mp.apps.teacherarchives.entity.Info;
import com.dk.mp.apps.teacherarchives.entity.SerializableMap;
import com.dk.mp.apps.teacherarchives.http.TeacherArchivesHttp;
import com.dk.mp.apps.teacherarchives.util.ProgressDialogUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;
import java.util.Map;

public class DepartActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private Context context = DepartActivity.this;
	private XListView listView;
	private LinearLayout person_nodata;
	private ImageView nodata_image;
	private TextView nodata_textview;
	private List<Info> list;
	private DepartAdapter dAdapter;

	/**
	 * Paging figures from the server. More pages remain only while nextPage > currentPage, a test
	 * used by both onLoadMore and the footer check.
	 */
	private int nextPage;
	private int currentPage;

	/**
	 * Category id sent with each getJslbs request; it is set only when category is 2.
	 */
	private String bmlbid = "";

	private Map<String, Object> oMap;

	/**
	 * Number of the last page requested, starting at 1 to match the first page shown.
	 */
	private int pageNo = 1;
	private SerializableMap map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_depart);

		findView();
		int category = getIntent().getIntExtra("category", 0);
		if (category == 1) {
			// Category 1 takes the list and paging values straight from the "people" map, with no
			// network call.
			findViewById(R.id.layout_top).setVisibility(View.GONE);
			setTitle("教师档案");
			map = (SerializableMap) getIntent().getExtras().getSerializable("people");
			list = (List<Info>) map.getMap().get("people");
			nextPage = (Integer) map.getMap().get("nextPage");
			currentPage = (Integer) map.getMap().get("currentPage");
			if (list != null && list.size() > 0) {
				mHandler.sendEmptyMessage(1);
			} else {
				mHandler.sendEmptyMessage(2);
			}
		} else if (category == 2) {
			String title = getIntent().getStringExtra("bmlbmc");
			setTitle(title);
			bmlbid = getIntent().getStringExtra("bmlbid");
			getData();
		} else {
			// Any other category has no data source, so the error view is shown.
			mHandler.sendEmptyMessage(3);
		}

	}

	public void findView() {
		person_nodata = (LinearLayout) findViewById(R.id.person_nodata);
		nodata_image = (ImageView) findViewById(R.id.nodata_image);
		nodata_textview = (TextView) findViewById(R.id.nodata_textview);

		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
	}

	public void getData() {
		showProgressDialog(context);
		if (DeviceUtil.checkNet(context)) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					oMap = TeacherArchivesHttp.getJslbs(context, bmlbid, 1);

					// An empty result map means the request failed (code 3, error view). A map
					// with an empty list means there are no teachers (code 2, plain empty view).
					if (oMap.isEmpty()) {
						mHandler.sendEmptyMessage(3);
					} else {
						list = (List<Info>) oMap.get("jslbs");
						nextPage = (Integer) oMap.get("nextPage");
						currentPage = (Integer) oMap.get("currentPage");
						if (list != null && list.size() > 0) {
							mHandler.sendEmptyMessage(1);
						} else {
							mHandler.sendEmptyMessage(2);
						}
					}
				}
			}).start();
		} else {
			mHandler.sendEmptyMessage(3);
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
				// The adapter is built on the first success. Later codes reuse it with the same
				// list, which onLoadMore grows in place.
				if (dAdapter == null) {
					dAdapter = new DepartAdapter(list, context);
					listView.setAdapter(dAdapter);
				} else {
					dAdapter.setList(list);
					dAdapter.notifyDataSetChanged();
				}
				// Example: nextPage 3 with currentPage 3 hides the footer, while nextPage 3 with
				// currentPage 2 keeps it so another load can start.
				if (nextPage <= currentPage) {
					listView.hideFooter();
				}
				// Also reached after a failed load-more, so the spinner stops even when nothing
				// was added.
				listView.stopLoadMore();
				break;
			case 2:
				listView.setVisibility(View.GONE);
				person_nodata.setVisibility(View.VISIBLE);
				break;
			case 3:
				listView.setVisibility(View.GONE);
				person_nodata.setVisibility(View.VISIBLE);
				nodata_image.setImageResource(R.drawable.error);
				nodata_textview.setText(R.string.getDataFailed);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is shifted down by one before indexing, so position 1 maps to the
		// first Info.
		Info info = list.get(position - 1);
		Intent intent = new Intent(context, PersonActivity.class);
		Bundle bundle = new Bundle();
		// The Info key goes to PersonActivity as zgh and its value as name, with string category
		// "2" instead of the "personInfo" map used by the entry screen.
		bundle.putString("category", "2");
		bundle.putString("zgh", info.getKey());
		bundle.putString("name", info.getValue());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		if (nextPage > currentPage) {
			if (DeviceUtil.checkNet(this)) {
				// pageNo is advanced before the request. On an empty response it is rolled back,
				// so the next attempt asks for the same page again.
				pageNo++;
				new Thread(new Runnable() {

					@Override
					public void run() {
						oMap = TeacherArchivesHttp.getJslbs(context, bmlbid, pageNo);
						if (oMap.isEmpty()) {
							pageNo--;
							mHandler.sendEmptyMessage(1);
							return;
						}
						nextPage = (Integer) oMap.get("nextPage");
						currentPage = (Integer) oMap.get("currentPage");
						final List<Info> more = (List<Info>) oMap.get("jslbs");
						// The append is posted before the code 1 message on the same handler. It
						// therefore runs on the main thread first, and the adapter refresh sees
						// the new rows.
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								list.addAll(more);
							}
						});
						mHandler.sendEmptyMessage(1);
					}
				}).start();
			}
		} else {
			// With no further page, the spinner is stopped and the user is told there is no more.
			listView.stopLoadMore();
			showMessage("没有更多了");
		}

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
}
