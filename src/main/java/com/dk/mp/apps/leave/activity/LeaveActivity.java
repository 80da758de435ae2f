/*
 * Shows the current student's leaving-school record and its handling steps, loading everything on
 * background threads. getStudent, getNotice and getMore each show a progress dialog, fetch through
 * LeaveSchHttpUtil on a new thread, store the result in a field and send message 0, 1 or 2. The
 * handler then runs showStudent, showNotice or showMore on the main thread. Tapping a step loads
 * its notice into a dialog; a step with sub-flows shows a button that loads them into a dialog.
 */
package com.dk.mp.apps.leave.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.leave.entity.LeaveLinkd;
import com.dk.mp.apps.leave.entity.LeaveMore;
import com.dk.mp.apps.leave.entity.LeaveStudent;
import com.dk.mp.apps.leave.http.LeaveSchHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;

import java.util.List;

/**
 * 离校办理：学生的信息和离校办理环节，点环节看办理须知，有子流程的环节可看子流程
 */
public class LeaveActivity extends MyActivity {
	/**
	 * Captured once so worker threads and the inner adapters can use the activity without
	 * qualifying this.
	 */
	private Context context = LeaveActivity.this;
	private ImageView iheader;
	private TextView sno, lxpc, stime, etime, status, paiming;
	private ListView listv;
	private LeaveStudent student;
	/**
	 * The step most recently tapped; written on a worker thread and read by showNotice or showMore
	 * after the message arrives, so overlapping loads show the last one written.
	 */
	private LeaveLinkd linkd;
	private String notice;
	private List<LeaveMore> mores;

	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * views. The progress dialog is hidden first for every message, including unknown what values.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			hideProgressDialog();
			switch (msg.what) {
			case 0:
				showStudent();
				break;
			case 1:
				showNotice();
				break;
			case 2:
				showMore();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave);
		setTitle(R.string.app_leave);

		iheader = (ImageView) findViewById(R.id.iheader);
		sno = (TextView) findViewById(R.id.sno);
		lxpc = (TextView) findViewById(R.id.lxpc);
		stime = (TextView) findViewById(R.id.stime);
		etime = (TextView) findViewById(R.id.etime);
		status = (TextView) findViewById(R.id.status);
		paiming = (TextView) findViewById(R.id.paiming);
		listv = (ListView) findViewById(R.id.listv);
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions match indexes in student.getList(), because LinkdAdapter was built
				// from that same list. Rows exist only after showStudent has run, so student is
				// set by then.
				getNotice(student.getList().get(position));
			}
		});
		getStudent();
	}

	// 取学生信息和办理环节
	private void getStudent() {
		// Offline, nothing is fetched and no progress dialog opens, so the screen stays empty.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					student = LeaveSchHttpUtil.getStuInfo(context);
					// Sent only after student is assigned, so showStudent sees the fetched value.
					handler.sendEmptyMessage(0);
				}
			}).start();
		}
	}

	private void showStudent() {
		// A student without a name counts as "no record found". The check assumes getStuInfo
		// returned an object rather than null.
		if (student.getName() == null) {
			showMessage("没有查询到离校办理信息");
			return;
		}
		sno.setText(student.getName() + "  " + student.getIdUser());
		lxpc.setText("离校批次：" + student.getBatch());
		stime.setText("办理时间：" + student.getTimeStar());
		etime.setText(" 至 " + student.getTimeEnd());
		status.setText(student.getStats());
		paiming.setText("排名：" + student.getPaiming());
		ImageUtil.setImageView(this, iheader, student.getPhoto(), R.drawable.photo_detualt, R.drawable.photo_detualt);
		// The step list appears only after a successful load, so step clicks cannot happen before
		// student is filled.
		listv.setAdapter(new LinkdAdapter(student.getList()));
	}

	// 取环节的办理须知
	private void getNotice(final LeaveLinkd l) {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Set together with the fetch so the dialog title names the step whose notice
					// was loaded.
					linkd = l;
					notice = LeaveSchHttpUtil.getDetail(context, l.getLinkId());
					handler.sendEmptyMessage(1);
				}
			}).start();
		}
	}

	private void showNotice() {
		View view = LayoutInflater.from(this).inflate(R.layout.app_leave_tip, null);
		((TextView) view.findViewById(R.id.tishi)).setText(linkd.getName() + getReString(R.string.app_leave_know));
		((TextView) view.findViewById(R.id.xiangqing)).setText(notice);
		// The tip view gets the step name plus the app_leave_know string above the notice text.
		showDialog(view);
	}

	// 取环节的子流程
	private void getMore(final LeaveLinkd l) {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					linkd = l;
					// MoreAdapter calls size on this list, so a null result would throw when the
					// dialog list is shown.
					mores = LeaveSchHttpUtil.listmore(context, l.getLinkId());
					handler.sendEmptyMessage(2);
				}
			}).start();
		}
	}

	private void showMore() {
		View view = LayoutInflater.from(this).inflate(R.layout.app_leave_more, null);
		((TextView) view.findViewById(R.id.tishi)).setText(linkd.getName());
		((ListView) view.findViewById(R.id.listmore)).setAdapter(new MoreAdapter(mores));
		showDialog(view);
	}

	private void showDialog(View view) {
		// A new dialog for every load; tapping outside closes it.
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 状态图标：1已办理，2可办理，其他未办理
	 */
	private static int statusIcon(String status, boolean sub) {
		// The constant is written first, so a null status is safe and falls through to the
		// not-handled icon. For example, status "2" with sub true gives leave_more_cando, and
		// status "1" with sub false gives leave_do.
		if ("1".equals(status)) {
			return sub ? R.drawable.leave_more_do : R.drawable.leave_do;
		} else if ("2".equals(status)) {
			return sub ? R.drawable.leave_more_cando : R.drawable.leave_cando;
		}
		return sub ? R.drawable.leave_more_not : R.drawable.leave_not;
	}

	/**
	 * 办理环节列表
	 */
	private class LinkdAdapter extends BaseAdapter {
		private List<LeaveLinkd> list;

		LinkdAdapter(List<LeaveLinkd> list) {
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
				// Inflating with the parent but false applies the row layout's parameters without
				// attaching the view; the ListView attaches it.
				convertView = LayoutInflater.from(context).inflate(R.layout.app_leave_item, parent, false);
			}
			final LeaveLinkd l = list.get(position);
			((ImageView) convertView.findViewById(R.id.iview)).setImageResource(statusIcon(l.getStatus(), false));
			((TextView) convertView.findViewById(R.id.tview)).setText(l.getName());
			((TextView) convertView.findViewById(R.id.area)).setText(l.getAddress());
			((TextView) convertView.findViewById(R.id.tip)).setText(l.getTip());
			((TextView) convertView.findViewById(R.id.remind)).setText(l.getTipDepart());
			View lr = convertView.findViewById(R.id.lr);
			// Set on every bind because rows are recycled; otherwise a reused row could keep the
			// previous step's button state.
			lr.setVisibility(l.isHaveSub() ? View.VISIBLE : View.GONE);
			// The listener is replaced on every bind so it captures this row's step, not the one a
			// recycled row showed before.
			lr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getMore(l);
				}
			});
			return convertView;
		}
	}

	/**
	 * 子流程列表
	 */
	private class MoreAdapter extends BaseAdapter {
		private List<LeaveMore> list;

		MoreAdapter(List<LeaveMore> list) {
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
			// Same recycling rule as the step rows; every field is set on each call.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.app_leave_items, parent, false);
			}
			LeaveMore m = list.get(position);
			((ImageView) convertView.findViewById(R.id.iview)).setImageResource(statusIcon(m.getStatus(), true));
			((TextView) convertView.findViewById(R.id.tview)).setText(m.getName());
			((TextView) convertView.findViewById(R.id.area)).setText(m.getAddress());
			((TextView) convertView.findViewById(R.id.tip)).setText(m.getTip());
			return convertView;
		}
	}
}
