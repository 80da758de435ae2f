/*
 * Lets the user tick people of one department and copy them into the phone's contacts. onCreate
 * reads the department id from the "id" extra, then initDate loads that department's people on a
 * worker thread and posts message 1 so the handler binds a BatchAdapter on the UI thread. Row taps
 * and the select-all, invert and clear buttons all edit BatchAdapter's static map from list
 * position to Boolean. exportSelected later reads that map on another worker thread, and the
 * handler then either reports success and finishes with RESULT_OK, or asks for at least one
 * selection.
 */
package com.dk.mp.apps.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.dk.mp.apps.contacts.adapter.BatchAdapter;
import com.dk.mp.apps.contacts.db.CursorDBHelper;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.apps.contacts.manager.ConstactsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 批量操作(导出)
 * 
 */
public class BatchActivity extends MyActivity implements View.OnClickListener {

	private Context context = this;// 获取上下文
	private ListView listView;
	private Button ok;
	private Button cancel;
	private Button bt_selectall;
	private Button bt_cancleselectall;
	private Button bt_deselectall;
	private List<Person> list;
	private BatchAdapter mAdapter;
	/**
	 * The export branches in onCreate and exportSelected run only while this equals "daochu", its
	 * initial value.
	 */
	private String type = "daochu";
	private String departId;

	/**
	 * Created without a Looper, so it runs on the thread that creates the activity, the UI thread.
	 * Worker threads reach the views only by posting these codes: 1 list loaded, 2 export done, 4
	 * failure text, 5 nothing selected.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				hideProgressDialog();
				// When the department has no people, no adapter is bound and mAdapter stays null,
				// which is why the button handlers check it.
				if (list.size() > 0) {
					// 实例化BatchAdapter
					mAdapter = new BatchAdapter(list, context);
					// 绑定Adapter
					listView.setAdapter(mAdapter);
				}
				break;
			case 2:
				showMessage(R.string.contacts_success);
				hideProgressDialog();
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
				break;
			case 4:
				showMessage(R.string.contacts_fail);
				break;
			case 5:
				hideProgressDialog();
				showMessage("请至少选择一个人员导出");
				break;
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_contacts_batch);
		if ("daochu".equals(type)) {
			setTitle(R.string.contacts_out);
		}
		

		departId = this.getIntent().getStringExtra("id");
		findView();
		initDate();

	}

	private void findView() {
		listView = (ListView) findViewById(R.id.listView);
		ok = (Button) findViewById(R.id.ok);
		cancel = (Button) findViewById(R.id.cancel);
		bt_selectall = (Button) findViewById(R.id.bt_selectall);
		bt_cancleselectall = (Button) findViewById(R.id.bt_cancleselectall);
		bt_deselectall = (Button) findViewById(R.id.bt_deselectall);
		bt_selectall.setOnClickListener(this);
		bt_cancleselectall.setOnClickListener(this);
		bt_deselectall.setOnClickListener(this);
		ok.setOnClickListener(this);
		cancel.setOnClickListener(this);

		// A row tap flips that row's checkbox and stores its new state under the row position, so
		// the map and the visible checkbox stay in step. The holder comes from the row view's tag,
		// which BatchAdapter sets.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// 取得ViewHolder对象，这样就省去了通过层层的findViewById去实例化我们需要的cb实例的步骤
				BatchAdapter.ViewHolder holder = (BatchAdapter.ViewHolder) arg1.getTag();
				// 改变CheckBox的状态
				holder.cb.toggle();
				// 将CheckBox的选中状况记录下来
				BatchAdapter.getIsSelected().put(arg2, holder.cb.isChecked());
				// 调整选定条目
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initDate() {

		showProgressDialog(this, "努力加载中，请稍候");
		new Thread(new Runnable() {
			@Override
			public void run() {

				list = ConstactsManager.getPersonListByFepart(context,
						departId);

				handler.sendEmptyMessage(1);

			}
		}).start();

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok) {
			exportSelected();
		}
		if (v.getId() == R.id.cancel) {
			finish();
		}
		if (v.getId() == R.id.bt_selectall) {
			for (int i = 0; i < list.size(); i++) {
				BatchAdapter.getIsSelected().put(i, true);
			}
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
		if (v.getId() == R.id.bt_cancleselectall) {
			// Inverts every row, so a ticked row becomes unticked and the other way round; e.g.
			// {0:true, 1:false} becomes {0:false, 1:true}.
			for (int i = 0; i < list.size(); i++) {
				if (BatchAdapter.getIsSelected().get(i)) {
					BatchAdapter.getIsSelected().put(i, false);
				} else
					BatchAdapter.getIsSelected().put(i, true);
			}
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
		if (v.getId() == R.id.bt_deselectall) {
			// Clears only the rows that are currently true and leaves the rest as they are.
			for (int i = 0; i < list.size(); i++) {
				if (BatchAdapter.getIsSelected().get(i)) {
					BatchAdapter.getIsSelected().put(i, false);
				}
			}
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	private void exportSelected() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<Person> temp = new ArrayList<Person>();
				// Selection keys are list positions, so each true entry maps back to
				// list.get(position). People are exported in the HashMap's key order, not in list
				// order.
				HashMap<Integer, Boolean> map = BatchAdapter.getIsSelected();
				Object[] key = map.keySet().toArray();
				for (int i = 0; i < key.length; i++) {
					boolean value = map.get(key[i]);
					if (value == true) {
						temp.add(list.get((Integer) key[i]));
					}
				}

				if ("daochu".equals(type)) {
					for (int i = 0; i < temp.size(); i++) {
						
						// Picks the first non-empty number in the order tel, wtel, dtel; e.g. an
						// empty tel and a wtel of "123" give "123" even when dtel is set.
						String dhhm = temp.get(i).getTel();
						if(!StringUtils.isNotEmpty(dhhm))
						{
							dhhm = temp.get(i).getWtel();
						}
						if(!StringUtils.isNotEmpty(dhhm))
						{
							dhhm = temp.get(i).getDtel();
						}
						// A person is inserted only when checkNumber does not report their first
						// number (tel, else wtel, else dtel) as already present.
						if (!CursorDBHelper.checkNumber(context, dhhm)) {
							// All three numbers and the photo are stored, not just the number used
							// for the duplicate check.
							CursorDBHelper.insertPerson(context,
									temp.get(i).getName(),
									temp.get(i).getTel(), temp.get(i).getWtel(), temp.get(i).getDtel(),
									ImageUtil.getImage(temp.get(i).getPhoto()));
						}
					}
				}
				// The check comes after the loop, so with nothing selected the loop does no work
				// and only message 5 is sent.
				if (temp.size() <= 0) {
					// 没有选择要导出的人员
					handler.sendEmptyMessage(5);
				} else {
					handler.sendEmptyMessage(2);
				}

			}
		}).start();
	}
}
