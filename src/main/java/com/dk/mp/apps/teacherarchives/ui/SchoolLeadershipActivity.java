/*
 * Shows department categories from the departType map passed by MainActivity, together with a
 * search entry that opens SearchActivity. Tapping a row opens DepartmentListActivity for that
 * category's key. A message either shows the list or shows the empty view.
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
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;

/**
 * 校领导
 *
 *
 */
@SuppressLint("HandlerLeak")
public class SchoolLeadershipActivity extends MyActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private DepartTypeAdapter dAdapter;
    private SerializableMap map;
	private List<Info> list;
	private XListView listView;
	private LinearLayout person_nodata;
    private LinearLayout search_linearlayout;
	private Context context = this;
	/**
	 * Code 1 shows the list and creates the adapter once, then reuses it with the new list. Code 2
	 * shows the empty view.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					listView.setVisibility(View.VISIBLE);
					person_nodata.setVisibility(View.GONE);
					if (dAdapter == null) {
						dAdapter = new DepartTypeAdapter(list, context);
						listView.setAdapter(dAdapter);
					} else {
						dAdapter.setList(list);
						dAdapter.notifyDataSetChanged();
					}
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

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_departtype);
        setTitle("教师档案");
		findView();
		// Both the bundle key and the inner map key are departType; MainActivity stores its whole
		// response under the bundle key.
		map = (SerializableMap) getIntent().getExtras().getSerializable("departType");
		list = (List<Info>) map.getMap().get("departType");
		if (list != null && list.size() > 0) {
			// The top bar is hidden only when there are rows; the empty case keeps it.
			findViewById(R.id.layout_top).setVisibility(View.GONE);
			mHandler.sendEmptyMessage(1);
		} else {
			mHandler.sendEmptyMessage(2);
		}
	}

    /**
     * 初始化控件
     */
	public void findView() {
		person_nodata = (LinearLayout) this.findViewById(R.id.person_nodata);
        search_linearlayout=(LinearLayout)findViewById(R.id.search_linearlayout);
        search_linearlayout.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.listView);
		listView.hideHeader();
		listView.hideFooter();
		listView.setOnItemClickListener(this);
	}

	/**
	 * Item点击事件，跳转到部门列表
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is reduced by one before indexing, so a tap at position 1 opens list entry
		// 0.
		Info info = list.get(position - 1);

		Intent intent = new Intent(this, DepartmentListActivity.class);
		// The category key is passed as bmlbid for DepartmentListActivity to load.
		intent.putExtra("bmlbid", info.getKey());
		startActivity(intent);
	}

    /**
     * 点击搜索跳转到搜索界面
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only search_linearlayout registers this listener, so any click routed here opens the
        // search screen.
        Intent intent=new Intent(this, SearchActivity.class);
        startActivity(intent);
    }
}
