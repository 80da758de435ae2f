/*
 * Shows one group's conversation and sends text to it. onCreate reads groupId from the intent,
 * looks up the conversation and wires the buttons. onResume registers for new-message events and
 * redraws, and onPause unregisters. Sending, the event callback and resuming all end in refresh,
 * which rebuilds the text list from the conversation and marks it read.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.core.R;
import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊界面：标题为群组名称，列出会话中的文本消息，可向群组发送文本消息。
 * 需要extra groupId（群组id）
 */
public class ChatActivity extends BaseActivity implements EMEventListener {
	private ListView listView;
	private EditText editText;
	private String groupId;
	private EMConversation conversation;
	private List<String> messages = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		groupId = getIntent().getStringExtra("groupId");
		// The conversation is fetched once here and reused by every refresh, so the groupId extra
		// must be present when the screen starts.
		conversation = EMChatManager.getInstance().getConversation(groupId);
		EMGroup group = EMChatManager.getInstance().getGroup(groupId);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(group != null ? group.getGroupName() : groupId);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 群组资料
		findViewById(R.id.container_to_group).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChatActivity.this, GroupDetailsCustomActivity.class);
				intent.putExtra("groupId", groupId);
				startActivity(intent);
			}
		});
		listView = (ListView) findViewById(R.id.list);
		editText = (EditText) findViewById(R.id.et_sendmessage);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
		listView.setAdapter(adapter);
		Button send = (Button) findViewById(R.id.btn_send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = editText.getText().toString();
				// Empty input is ignored, but whitespace-only text is still sent.
				if (content.length() > 0) {
					sendText(content);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered only between onResume and onPause, so event-driven refreshes, and the unread
		// reset they do, happen only while the screen is visible.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
		// Redraws on every return, which picks up messages that arrived while the listener was
		// off.
		refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	/**
	 * 发送文本消息到群组
	 */
	private void sendText(String content) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setChatType(EMMessage.ChatType.GroupChat);
		message.setTo(groupId);
		message.addBody(new TextMessageBody(content));
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				// Handled on the UI thread because it touches views. The input is cleared only on
				// success, so a failed message stays in the box.
				runOnUiThread(new Runnable() {
					public void run() {
						editText.setText("");
						refresh();
					}
				});
			}

			@Override
			public void onError(int code, String error) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(ChatActivity.this, R.string.send_fail, Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/**
	 * 重新列出会话中的文本消息（"发送人：内容"），已读
	 */
	private void refresh() {
		// Rebuilds from scratch each time, so a repeated event just redraws the same list;
		// non-text messages are left out.
		messages.clear();
		for (EMMessage message : conversation.getAllMessages()) {
			if (message.getType() == EMMessage.Type.TXT) {
				messages.add(message.getFrom() + "：" + ((TextMessageBody) message.getBody()).getMessage());
			}
		}
		adapter.notifyDataSetChanged();
		// Scrolls to the newest line.
		listView.setSelection(messages.size() - 1);
		// Resets the unread count after drawing, so ChatUtils then reports 0 unread for this
		// group.
		conversation.resetUnreadMsgCount();
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// The data is cast to EMMessage, which matches the EventNewMessage-only registration in
		// onResume.
		EMMessage message = (EMMessage) event.getData();
		// 只刷新本群的消息
		if (groupId.equals(message.getTo())) {
			runOnUiThread(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	}
}
