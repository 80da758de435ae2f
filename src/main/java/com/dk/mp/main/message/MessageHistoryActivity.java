/*
 * Lists messages from MessageManager.getMessageListByRead in an XListView with paging and a
 * multi-select delete mode. getList loads the first page on a worker thread and onLoadMore fetches
 * from the last item's load time; both signal the main-thread handler, whose message 2 binds list2
 * to the adapter and message 3 reports no more items. A long press shows the bottom bar, and while
 * it is visible taps toggle checkboxes instead of opening MessageDetailActivity. Any
 * action.refreshMsm broadcast reloads the list.
 */
package com.dk.mp.main.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.dk.mp.main.message.adapter.MessageAdapter;
import com.dk.mp.main.message.manager.MessageManager;

import java.util.ArrayList;
import java.util.List;

public class MessageHistoryActivity extends MyActivity implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
	private Context context = this;

	/**
	 * list2 is the one list shown: paging appends to it, while getList and deletion replace it.
	 */
	private MessageAdapter adapter2;
	private List<com.dk.mp.main.message.entity.Message> list2;

	private Animation topIn;
	private Animation topOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mp_message_history);
		this.setTitle(R.string.message_read);

		initViews();
		topIn = AnimationUtils.loadAnimation(context, R.anim.push_down_in);
		topOut = AnimationUtils.loadAnimation(context, R.anim.push_up_out);
		this.getList();
		BroadcastUtil.registerReceiver(this, receiver,
				"action.refreshMsm");
	}

	private TextView tip2;
	private XListView listView2;
	private TextView allRead;
	private TextView deleteRead;
	private TextView cancelRead;
	private LinearLayout bot2;

	private void initViews() {
		tip2 = (TextView) this.findViewById(R.id.tip2);
		listView2 = (XListView) this.findViewById(R.id.listView2);
		allRead = (TextView) this.findViewById(R.id.all_read);
		deleteRead = (TextView) this.findViewById(R.id.delete_read);
		cancelRead = (TextView) this.findViewById(R.id.cancel_read);
		bot2 = (LinearLayout) this.findViewById(R.id.bot2);
		allRead.setOnClickListener(this);
		deleteRead.setOnClickListener(this);
		cancelRead.setOnClickListener(this);
		// 启用加载更多的功能
		listView2.setPullLoadEnable(true);
		listView2.setOnItemClickListener(this);
		listView2.setOnItemLongClickListener(this);
		listView2.setXListViewListener(this);
		// Only loading more is used; onRefresh is empty and the header stays hidden.
		listView2.hideHeader();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<com.dk.mp.main.message.entity.Message> list =new ArrayList<>();
				// With nothing loaded there is no load time to continue from, so list stays empty
				// and message 3 is sent.
				if (MessageHistoryActivity.this.list2.size() > 0) {
					String lastTime2 = MessageHistoryActivity.this.list2.get(MessageHistoryActivity.this.list2.size() - 1)
							.getLoadTime();
					Logger.info("onLoadMore:lastTime2=" + lastTime2);
					list = MessageManager.getMessageListByRead(context, lastTime2);
					final List<com.dk.mp.main.message.entity.Message> more = list;
					// The append is posted before message 2 on the same handler, so list2 already
					// holds the new items when message 2 rebinds the adapter, and list2 is only
					// changed on the main thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							for (int i = 0; i < more.size(); i++) {
								MessageHistoryActivity.this.list2.add(more.get(i));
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
		listView2.stopRefresh();
		listView2.stopLoadMore();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 2:
				Logger.info("handler-----2");
				if (list2.size() > 0) {
					if (adapter2 == null) {
						adapter2 = new MessageAdapter(context, list2);
						listView2.setAdapter(adapter2);
					} else {
						adapter2.setList(list2);
						adapter2.notifyDataSetChanged();
					}
					// Fewer than 20 rows hides load-more; for example a first page of 12 hides the
					// footer, while 20 or more keeps it.
					if (list2.size() < 20) {
						// 隐藏加载更多
						listView2.hideFooter();
					} else {
						// 显示加载更多
						listView2.showFooter();
					}
					tip2.setVisibility(View.GONE);
					listView2.setVisibility(View.VISIBLE);
				} else {
					listView2.setVisibility(View.GONE);
					tip2.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				showMessage(R.string.message_nomore);
				break;
			}
			// Both outcomes dismiss the progress dialog and end the list's loading states.
			stopLoad();
		};
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
            // The bottom bar's visibility is the mode flag: hidden opens the detail, shown toggles
            // the row's checkbox and records it in the adapter's selection map at position minus
            // one.
            if (bot2.getVisibility() == View.GONE) {
                String idNews = list2.get(position - 1).getId();
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("id", idNews);
                this.startActivity(intent);
            } else {
                MessageAdapter.MyView vHoder = (MessageAdapter.MyView) view.getTag();
                vHoder.getCheckBox().toggle();
                adapter2.getIsSelected().put(position - 1, vHoder.getCheckBox().isChecked());
                adapter2.notifyDataSetChanged();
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
				// Null asks for the first page, replacing list2 rather than appending.
				list2 =MessageManager.getMessageListByRead(context, null);
				handler.sendEmptyMessage(2);
			}
		}).start();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		adapter2.openCheck();
		bot2.setVisibility(View.VISIBLE);
		bot2.setAnimation(topIn);
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.all_read) {
			adapter2.checkAll();
		}else if (v.getId() == R.id.delete_read) {
			// Deletes the checked rows, then reloads the first page on the main thread and
			// rebuilds the adapter, which drops check mode and any later pages.
			MessageManager.delete(context, adapter2.getChecked(), list2);
			list2 = MessageManager.getMessageListByRead(context, null);
			adapter2 = new MessageAdapter(context, list2);
			listView2.setAdapter(adapter2);
			bot2.setVisibility(View.GONE);
			bot2.setAnimation(topOut);
		}else if (v.getId() == R.id.cancel_read) {
			adapter2.closeCheck();
			bot2.setVisibility(View.GONE);
			bot2.setAnimation(topOut);
		}
	}

	/**
	 * Reloads the first page, discarding pages loaded so far.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getList();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(receiver);
	}
}
