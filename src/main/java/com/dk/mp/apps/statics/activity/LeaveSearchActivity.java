/*
 * Lets the user pick a batch, and for class or major statistics also a department, then opens the
 * matching statistics screen. The "title" extra sets the page title and, in onClick, selects the
 * target screen among five fixed titles. getList loads batches and departments on a worker thread,
 * and handler binds them to listView1 and listView2. The click listeners on these lists keep a
 * single checked row each and record its id and name. onClick passes these to the target screen as
 * "pcid", "name" and, where needed, "dipartid".
 */
package com.dk.mp.apps.statics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.statics.adapter.DepartAdapter;
import com.dk.mp.apps.statics.adapter.StaticAdapter;
import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.example.mp_leaveschstas.R;

import java.util.List;

public class LeaveSearchActivity extends MyActivity implements View.OnClickListener {
	private TextView right_txt;
	private Context context = LeaveSearchActivity.this;
	private ListView listView1;
	private ListView listView2;
	private StaticAdapter adapter;
	private List<Listbatchs> list;
	/**
	 * pcId and bmId stay null until a row is clicked, and onClick treats null as "nothing
	 * selected".
	 */
	private String pcId;
	private String bmId;

	private  String pcName;
	private String bmName;
	private TextView tv1;
	private DepartAdapter adapter1;
	private LinearLayout dlist;
	private List<ListDepart> listd;

	private String title;
	
	private Intent intent;
	private TextView titles;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_search);

		setRightText(R.string.search_ok);

		// The "title" extra must be present: initViews and onClick call equals on it, so a null
		// title throws.
		title = getIntent().getStringExtra("title");

		titles = (TextView) findViewById(R.id.title);
		titles.setTextSize(17);
		setTitle(title + "查询");

		initViews();
		getList();
	}

	private void initViews() {
		tv1 = (TextView) findViewById(R.id.lxpcc);

		right_txt = (TextView) findViewById(R.id.right_txt);
		right_txt.setOnClickListener(this);

		dlist = (LinearLayout) findViewById(R.id.dlist);

		// The department list is shown only for the two titles whose target screens need a
		// department id.
		if (title.equals("按班级统计") || title.equals("按专业统计")) {
			dlist.setVisibility(View.VISIBLE);
		}

		listView1 = (ListView) findViewById(R.id.list1);

		listView2 = (ListView) findViewById(R.id.list2);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Single selection: every flag is cleared, then the clicked row is checked. The
				// adapter is then given the list and notified so the check marks are redrawn.
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setCheck(false);
				}
				list.get(position).setCheck(true);
				adapter.setList(list);
				pcId = list.get(position).getPcid();
				Logger.info("pcId**************************"+pcId);
				pcName = list.get(position).getName();
				adapter.notifyDataSetChanged();
			}
		});

		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The same single-selection rule applies to departments, recording the chosen
				// department's id and name.
				for (int i = 0; i < listd.size(); i++) {
					listd.get(i).setCheck(false);
				}
				listd.get(position).setCheck(true);
				bmId = listd.get(position).getDepartid();
				Logger.info("bmId**************************"+bmId);
				bmName = listd.get(position).getName();
				adapter1.setList(listd);

				adapter1.notifyDataSetChanged();
			}
		});

	}

	public void getList() {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					list = LevaeStatsHttpUtil.getBacths(context);
					listd = LevaeStatsHttpUtil.getDepart(context);
					// Message 0 is sent if either list has rows, so batches can appear with an
					// empty department list. Message 1 is sent only when both lists are empty.
					if (list.size() > 0 || listd.size() > 0) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}
				}

			}).start();
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				hideProgressDialog();
				// Adapters are created once; if handler runs again, the existing adapters are set
				// back on the lists.
				if (adapter == null) {
					adapter = new StaticAdapter(context, list);
					listView1.setAdapter(adapter);
				} else {
					listView1.setAdapter(adapter);
				}
				if (adapter1 == null) {
					adapter1 = new DepartAdapter(context, listd);
					listView2.setAdapter(adapter1);
				} else {
					listView2.setAdapter(adapter1);
				}

				break;
			case 1:
				hideProgressDialog();
				showMessage("没有查询到批次信息");
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		 // A batch must be chosen before anything opens. A title that matches none of the five
		 // branches does nothing.
		 if(pcId == null){
			  showMessage("请选择批次");
		  }else{
			  if (title.equals("办理环节统计")) {
				  intent = new Intent(LeaveSearchActivity.this,LinkActivity.class);
				  intent.putExtra("pcid", pcId);
				  intent.putExtra("name", pcName);
				  startActivity(intent);
			 } else if (title.equals("按全校统计")) {
				 intent = new Intent(LeaveSearchActivity.this,SchoolActivity.class);
				 intent.putExtra("pcid", pcId);
				 intent.putExtra("name", pcName);
				 startActivity(intent); 
			 }else if (title.equals("按院系统计")) {
				 intent = new Intent(LeaveSearchActivity.this,DepartmentActivity.class);
				 intent.putExtra("pcid", pcId);
				 intent.putExtra("name", pcName);
				 startActivity(intent); 
			 } else if (title.equals("按专业统计")) {
				 // Major and class statistics also require a department, and its id is passed
				 // under the "dipartid" key.
				 if(bmId == null){
					 showMessage("请选择院系");
				 }else{
					 intent = new Intent(LeaveSearchActivity.this,ProfessionalActivity.class);
					 intent.putExtra("pcid", pcId);
					 intent.putExtra("name", pcName);
					 intent.putExtra("dipartid", bmId);
					 startActivity(intent); 
				 }
			 }else if (title.equals("按班级统计")) {
				  if(bmId == null){
					 showMessage("请选择院系");
				 }else{
					 intent = new Intent(LeaveSearchActivity.this,ClassActivity.class);
					 intent.putExtra("pcid", pcId);
					 intent.putExtra("name", pcName);
					 intent.putExtra("dipartid", bmId);
					 startActivity(intent); 
				 }
			 }
		  } 
	}

}
