/*
 * Shows a student's registration progress and the details of each step. onCreate reads idUser,
 * wires the list click and calls getData. getData's worker thread loads a WelStudent and sends
 * message 1, on which the handler fills the header views and sets a LinkAdapter over the student's
 * steps. Tapping a step stores it in link and calls getLink, which loads either sub-steps into
 * mores (message 2) or a notice into notice (message 3). Either result is then shown in a dialog
 * titled with the step's name, and both adapters pick their icons through statusIcon.
 */
package com.dk.mp.apps.welcome.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.apps.welcome.entity.WelLinkd;
import com.dk.mp.apps.welcome.entity.WelMore;
import com.dk.mp.apps.welcome.entity.WelStudent;
import com.dk.mp.apps.welcome.http.WelSchHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;

import java.util.List;

/**
 * 报到流程：学生信息和各报到环节，点环节看通知或子环节
 */
public class WelDoActivity extends MyActivity {
	private String idUser;
	private WelStudent student;
	/**
	 * The step last tapped. getLink's worker reads its id and haveSub flag, and the handler uses
	 * its name as the dialog title.
	 */
	private WelLinkd link;
	private String notice;
	private List<WelMore> mores;
	private ListView listv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_wel_do);
		setTitle("报到流程");
		idUser = getIntent().getStringExtra("idUser");
		listv = (ListView) findViewById(R.id.listv);
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes student.getList() directly because LinkAdapter shows that same
				// list in order. A click is possible only after message 1 has set the adapter, so
				// student is already loaded by then.
				link = student.getList().get(position);
				getLink();
			}
		});
		getData();
	}

	/**
	 * 获取学生信息和报到环节
	 */
	private void getData() {
		// Without a network nothing loads and the list stays empty, so no step can be tapped.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				public void run() {
					student = WelSchHttpUtil.getStuInfo(WelDoActivity.this, idUser);
					handler.sendEmptyMessage(1);
				}
			}).start();
		}
	}

	/**
	 * 有子环节的取子环节，否则取环节通知
	 */
	private void getLink() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			public void run() {
				// haveSub decides the follow-up: true lists the sub-steps, false fetches a notice.
				// Each path sends its own message code so the handler knows which field was
				// filled.
				if (link.isHaveSub()) {
					mores = WelSchHttpUtil.listmore(WelDoActivity.this, link.getLinkId());
					handler.sendEmptyMessage(2);
				} else {
					notice = WelSchHttpUtil.getDetail(WelDoActivity.this, link.getLinkId());
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	/**
	 * 1 学生信息和环节，2 子环节，3 环节通知
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Hidden before the switch, so each of the three results closes the dialog opened by
			// its request.
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				((TextView) findViewById(R.id.wname)).setText(student.getName());
				((TextView) findViewById(R.id.wsno)).setText(student.getIdUser());
				((TextView) findViewById(R.id.wldp)).setText(student.getDepart());
				((TextView) findViewById(R.id.wlcalss)).setText(student.getClassName());
				((TextView) findViewById(R.id.wlfd)).setText(student.getCounsellor());
				((TextView) findViewById(R.id.status)).setText(student.getStats());
				((TextView) findViewById(R.id.paiming)).setText(student.getPaiming());
				// The adapter holds the student's own list, so a click position indexes the same
				// list that is drawn.
				listv.setAdapter(new LinkAdapter(WelDoActivity.this, student.getList()));
				break;
			case 2:
				// Inflated without a parent because it becomes the dialog's content view.
				View more = LayoutInflater.from(WelDoActivity.this).inflate(R.layout.app_wel_more, null);
				((ListView) more.findViewById(R.id.listmore)).setAdapter(new MoreAdapter(WelDoActivity.this, mores));
				new AlertDialog.Builder(WelDoActivity.this).setTitle(link.getName()).setView(more)
						.setPositiveButton("确定", null).show();
				break;
			case 3:
				View info = LayoutInflater.from(WelDoActivity.this).inflate(R.layout.app_wel_info, null);
				((TextView) info.findViewById(R.id.xiangqing)).setText(notice);
				new AlertDialog.Builder(WelDoActivity.this).setTitle(link.getName()).setView(info)
						.setPositiveButton("确定", null).show();
				break;
			}
		}
	};

	/**
	 * 状态图标：1已办理，2可办理，其他未办理
	 */
	private static int statusIcon(String status, boolean sub) {
		// Each comparison starts from the literal, so a null status cannot throw and falls through
		// to the last return; e.g. status null or "3" gives the last pair's icon. sub selects the
		// sub-step variant of each icon, which MoreAdapter requests.
		if ("1".equals(status)) {
			return sub ? R.drawable.wel_more_do : R.drawable.wel_do;
		} else if ("2".equals(status)) {
			return sub ? R.drawable.wel_more_cando : R.drawable.wel_cando;
		}
		return sub ? R.drawable.wel_more_not : R.drawable.wel_not;
	}

	/**
	 * 报到环节：名称、状态、地点、提示
	 */
	private static class LinkAdapter extends BaseAdapter {
		private Context context;
		private List<WelLinkd> list;

		LinkAdapter(Context context, List<WelLinkd> list) {
			this.context = context;
			this.list = list;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.app_wel_item, null);
			}
			// All four views are set on every call so a recycled row shows no stale data. The
			// reminder joins tip and tipDepart with a space, and string concatenation prints a
			// null part as "null".
			WelLinkd linkd = list.get(position);
			((TextView) convertView.findViewById(R.id.tview)).setText(linkd.getName());
			((ImageView) convertView.findViewById(R.id.iview)).setImageResource(statusIcon(linkd.getStatus(), false));
			((TextView) convertView.findViewById(R.id.area)).setText(linkd.getAddress());
			((TextView) convertView.findViewById(R.id.remind)).setText(linkd.getTip() + " " + linkd.getTipDepart());
			return convertView;
		}
	}

	/**
	 * 子环节：名称、状态、地点、提示
	 */
	private static class MoreAdapter extends BaseAdapter {
		private Context context;
		private List<WelMore> list;

		MoreAdapter(Context context, List<WelMore> list) {
			this.context = context;
			this.list = list;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Uses the separate sub-step row layout; below, the tip is shown alone, with no
				// department.
				convertView = LayoutInflater.from(context).inflate(R.layout.app_wel_items, null);
			}
			WelMore more = list.get(position);
			((TextView) convertView.findViewById(R.id.tview)).setText(more.getName());
			((ImageView) convertView.findViewById(R.id.iview)).setImageResource(statusIcon(more.getStatus(), true));
			((TextView) convertView.findViewById(R.id.area)).setText(more.getAddress());
			((TextView) convertView.findViewById(R.id.remind)).setText(more.getTip());
			return convertView;
		}
	}
}
