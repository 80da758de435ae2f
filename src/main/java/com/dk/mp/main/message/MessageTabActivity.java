package com.dk.mp.main.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.dk.mp.main.message.adapter.MessageAdapter;
import com.dk.mp.main.message.manager.MessageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息TAB：未读消息列表，标题栏右侧进入已读消息
 */
public class MessageTabActivity extends MyActivity implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
	private Context context = this;

	private MessageAdapter adapter1;
	private List<com.dk.mp.main.message.entity.Message> list1;

	private Animation topIn;
	private Animation topOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mp_message_new);
		this.setTitle("消息");
		// TAB页没有返回
		findViewById(R.id.back).setVisibility(View.GONE);
		this.setRightText(getReString(R.string.message_read), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, MessageHistoryActivity.class));
			}
		});

		initViews();
		topIn = AnimationUtils.loadAnimation(context, R.anim.push_down_in);
		topOut = AnimationUtils.loadAnimation(context, R.anim.push_up_out);
		this.getList();
		BroadcastUtil.registerReceiver(this, receiver,
				"action.refreshMsm");
	}

	private TextView tip1;
	private XListView listView1;
	private TextView allNoread;
	private TextView toreadNoread;
	private TextView deleteNoread;
	private TextView cancelNoread;
	private LinearLayout bot1;

	private void initViews() {
		tip1 = (TextView) this.findViewById(R.id.tip1);
		listView1 = (XListView) this.findViewById(R.id.listView1);
		allNoread = (TextView) this.findViewById(R.id.all_noread);
		toreadNoread = (TextView) this.findViewById(R.id.toread_noread);
		deleteNoread = (TextView) this.findViewById(R.id.delete_noread);
		cancelNoread = (TextView) this.findViewById(R.id.cancel_noread);
		bot1 = (LinearLayout) this.findViewById(R.id.bot1);
		allNoread.setOnClickListener(this);
		toreadNoread.setOnClickListener(this);
		deleteNoread.setOnClickListener(this);
		cancelNoread.setOnClickListener(this);
		// 启用加载更多的功能
		listView1.setPullLoadEnable(true);
		listView1.setOnItemClickListener(this);
		listView1.setOnItemLongClickListener(this);
		listView1.setXListViewListener(this);
		listView1.hideHeader();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<com.dk.mp.main.message.entity.Message> list = new ArrayList<com.dk.mp.main.message.entity.Message>();
				if (list1.size() > 0) {
					String lastTime1 = list1.get(list1.size() - 1).getLoadTime();
					Logger.info("onLoadMore:lastTime1=" + lastTime1);
					list = MessageManager.getMessageListByNotRead(context, lastTime1);
					final List<com.dk.mp.main.message.entity.Message> more = list;
					handler.post(new Runnable() {
						@Override
						public void run() {
							for (int i = 0; i < more.size(); i++) {
								list1.add(more.get(i));
							}
						}
					});
				}
				if (list.size() > 0) {
					handler.sendEmptyMessage(2);
				} else {
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	@Override
	public void stopLoad() {
		this.hideProgressDialog();
		listView1.stopRefresh();
		listView1.stopLoadMore();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 2:
				if (list1.size() > 0) {
					if (adapter1 == null) {
						adapter1 = new MessageAdapter(context, list1);
						listView1.setAdapter(adapter1);
					} else {
						adapter1.setList(list1);
						adapter1.notifyDataSetChanged();
					}
					if (list1.size() < 20) {
						// 隐藏加载更多
						listView1.hideFooter();
					} else {
						// 显示加载更多
						listView1.showFooter();
					}
					tip1.setVisibility(View.GONE);
					listView1.setVisibility(View.VISIBLE);
				} else {
					listView1.setVisibility(View.GONE);
					tip1.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				showMessage(R.string.message_nomore);
				break;
			}
			stopLoad();
		};
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (bot1.getVisibility() == View.GONE) {
				Intent intent = new Intent(this, MessageDetailActivity.class);
				intent.putExtra("id", list1.get(position - 1).getId());
				this.startActivity(intent);
			} else {
				MessageAdapter.MyView vHoder = (MessageAdapter.MyView) view.getTag();
				vHoder.getCheckBox().toggle();
				adapter1.getIsSelected().put(position - 1, vHoder.getCheckBox().isChecked());
				adapter1.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getList() {
		this.showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				list1 = MessageManager.getMessageListByNotRead(context, null);
				handler.sendEmptyMessage(2);
			}
		}).start();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		adapter1.openCheck();
		bot1.setVisibility(View.VISIBLE);
		bot1.setAnimation(topIn);
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.all_noread) {
			adapter1.checkAll();
		} else if (v.getId() == R.id.toread_noread || v.getId() == R.id.delete_noread) {
			if (v.getId() == R.id.toread_noread) {
				MessageManager.saveRead(context, adapter1.getChecked(), list1);
			} else {
				MessageManager.delete(context, adapter1.getChecked(), list1);
			}
			adapter1.closeCheck();
			bot1.setVisibility(View.GONE);
			bot1.setAnimation(topOut);
			// 未读数变化，刷新TAB角标
			BroadcastUtil.sendBroadcast(context, "action.refreshCount");
			getList();
		} else if (v.getId() == R.id.cancel_noread) {
			adapter1.closeCheck();
			bot1.setVisibility(View.GONE);
			bot1.setAnimation(topOut);
		}
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getList();
		}
	};

	/** 返回键：确认退出程序 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog alertDialog = new AlertDialog(this);
			alertDialog.exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
