/*
 * Shows two group lists: groups with recent conversations, and groups passed in through the "list"
 * extra that have no recent conversation yet. refresh rebuilds both lists and is triggered from
 * onResume, from the handler, and from SDK message events once unread messages exist. getCount
 * syncs group details from the server on a background thread. Listeners registered in onCreate are
 * removed in onDestroy.
 */
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.utils.ChatUtils;
import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.dk.mp.core.R;
import com.easemob.chatuidemo.adapter.MyChatAllHistoryAdapter;
import com.easemob.chatuidemo.adapter.MyChatAllHistoryAdapters;
import com.easemob.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAllHistoryActivity extends Activity implements EMEventListener{
	private ListView listView;
	private MyChatAllHistoryAdapter adapter;
	private MyChatAllHistoryAdapters adapters;
	public RelativeLayout errorItem;
	public TextView errorText;
	private LinearLayout guding,tuijian;
	private ListView pubListView;
	List<MyGroup> list;
	private List<MyGroup> conversationList = new ArrayList<MyGroup>();

	List<MyGroup> publicGrouplist = new ArrayList<MyGroup>();
	public TextView title;
	private Button back;
		   private MyConnectionListener myConnectionListener;
		   /**
		    * Handed to the second list's adapter; message 0 rebuilds both lists and other codes
		    * are ignored.
		    */
		   private Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 0:
						refresh();
						break;
					default:
						break;
					}
				}
		   };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and onActivityCreated then looks up the views
		// that refresh later needs.
		setContentView(R.layout.wel_conversation_history);
		super.onCreate(savedInstanceState);
		onActivityCreated();
		title = (TextView) findViewById(R.id.message_title);
		title.setText("群组");
		back = (Button)findViewById(R.id.back);
	    back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChatAllHistoryActivity.this.finish();
			}
		});
	       // Callbacks go through refreshUI(), which moves the work onto the UI thread. The
	       // matching unregister is in back(View) and onDestroy().
	       EMChatManager.getInstance().registerEventListener(this,
			new EMNotifierEvent.Event[] {EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged });
	        // The extras must carry a "list" parcelable array; refresh later removes entries from
	        // this same list as they gain recent conversations.
	        list = this.getIntent().getExtras().getParcelableArrayList("list");
	       myConnectionListener = new MyConnectionListener();
		    EMChatManager.getInstance().addConnectionListener(
				    		myConnectionListener);
	        getCount();
	    }
	  //从服务器同步最近会话中的群组信息到本地
	  public void getCount(){
	    	// The recent-conversation list is read on the calling thread; only the server fetches
	    	// run in the new thread.
	    	final List<MyGroup> temp = ChatUtils.loadConversationsWithRecentChat(this);
	    	new Thread(new Runnable() {
				
				@Override
				public void run() {
						// One try wraps the whole loop, so the first failed fetch stops the
						// updates for all remaining groups.
						try{
							for(int z=0;z<temp.size();z++){
								EMGroup returnGroup = EMChatManager.getInstance().fetchGroupFromServer(temp.get(z).getId());
								EMChatManager.getInstance().createOrUpdateLocalGroup(returnGroup);
								}
					}catch(Exception e){e.printStackTrace();}
					}
			}).start();
	    		  			    	
	       }	 
	public void onActivityCreated() {
		errorItem = (RelativeLayout) findViewById(R.id.rl_error_item);
		errorText = (TextView) errorItem.findViewById(R.id.tv_connect_errormsg);
		guding = (LinearLayout) findViewById(R.id.guding);
		tuijian = (LinearLayout) findViewById(R.id.tuijian);
		listView = (ListView) findViewById(R.id.list);
		pubListView = (ListView) findViewById(R.id.pubList);
		// 点击会话进入群聊
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
    	// Positions map into conversationList, the list the first adapter shows, and the chat
    	// opens as a group chat (chatType 2) with that id.
    	MyGroup group = conversationList.get(position);
      	Intent intent = new Intent(ChatAllHistoryActivity.this, ChatActivity.class);
      	intent.putExtra("chatType", 2);
      	intent.putExtra("groupId",group.getId());
  	  	startActivity(intent);
  	  }			
		});	
        }
@Override
public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.delete_message, menu);		
	}
    public void refresh() {
		List<MyGroup> temp = ChatUtils.loadConversationsWithRecentChat(this);
		// With no recent conversations the guding section is hidden, and any existing adapter
		// keeps its old entries.
		if(temp.size() > 0){
			guding.setVisibility(View.VISIBLE);
		if(adapter!=null){
            conversationList.clear();
            for (MyGroup g : temp) {
    	        conversationList.add(g);
                }   
            adapter.notifyDataSetChanged();  			
		}else{
	        // The adapter is built once around conversationList; later calls refill that same list
	        // in place and notify it.
	        conversationList.addAll(temp);	
			adapter = new MyChatAllHistoryAdapter(this, 1, conversationList);
			listView.setAdapter(adapter);
		}}else{
			guding.setVisibility(View.GONE);
		}
		// Each refresh starts another background sync of group details.
		this.getCount();
		// Removes from list each group that now has a recent conversation, first match only per
		// id; removal is permanent, so a group never returns to the second section within this
		// activity.
		for(int i=0;i<temp.size();i++){
			MyGroup groups = temp.get(i);			
				for(int j=0;j<list.size();j++){
					if(groups.getId().equals(list.get(j).getId())){
						list.remove(j);
						break;
					}
				}
		}
				
		// Whatever remains in list feeds the tuijian section, again reusing publicGrouplist in
		// place once its adapter exists.
		if(list.size() > 0){
			tuijian.setVisibility(View.VISIBLE);
		if(adapters!=null){
			publicGrouplist.clear();
			publicGrouplist.addAll(list);
			adapters.notifyDataSetChanged();	
			
		}else{
			publicGrouplist.addAll(list);
			adapters = new MyChatAllHistoryAdapters(this, 1, publicGrouplist,handler);
			pubListView.setAdapter(adapters);
		}}else{
			tuijian.setVisibility(View.GONE);
		}
	}

@Override
public void onEvent(EMNotifierEvent event) {
	switch (event.getEvent()) {
		
		case EventNewMessage: {
			// 获取到message
			EMMessage message = (EMMessage) event.getData();
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
			
			refreshUI();
			break;
		}

		case EventOfflineMessage: {
			refreshUI();
			break;
		}

		case EventConversationListChanged: {
			refreshUI();
			break;
		}

		default:
			break;
	}
	
	
	
}
// 刷新
private void refreshUI() {
	// refresh touches views and adapters, so it must run on the UI thread.
	runOnUiThread(new Runnable() {
		public void run() {
			// 有未读消息时刷新列表
			updateUnreadLabel();

						}
	});
}
	// 更新界面的显示
	public void updateUnreadLabel() {
		int count = getUnreadMsgCountTotal();
		// Events that leave no unread messages, such as a conversation list change with everything
		// read, do not rebuild the lists.
		if (count > 0) {
			// 显示群组消息
			refresh();
		}

	}
	public int getUnreadMsgCountTotal() {
		int chatroomUnreadMsgCount = 0;
		int unreadMsgCountTotal = 0;
		unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
				chatroomUnreadMsgCount = chatroomUnreadMsgCount
						+ conversation.getUnreadMsgCount();
		}
		// Chat room messages are left out of the count, e.g. 5 unread in total with 2 in chat
		// rooms gives 3.
		return unreadMsgCountTotal - chatroomUnreadMsgCount;
	}
	  @Override
	    public void onResume() {

	    	super.onResume();
	        // Rebuilds both lists every time the activity comes to the foreground, including the
	        // first display after onCreate.
	        refresh();
	    }
	       BroadcastReceiver receiver = new BroadcastReceiver(){

			@Override
			public void onReceive(Context context, Intent intent) {
				// Only the "jiaru" action triggers a rebuild; intents with other actions are
				// ignored.
				if(intent.getAction().equals("jiaru")){
					
					refresh();
				}
				
			}
		};
	  @Override
	  protected void onDestroy() {
	    	super.onDestroy();
	    	// Both listeners are removed here so the SDK stops calling into a destroyed activity.
	    	EMChatManager.getInstance().unregisterEventListener(this);
	    	EMChatManager.getInstance().removeConnectionListener(
				myConnectionListener);
	  }
	  public void back(View view) {
			// Only the event listener is removed here; the connection listener stays until
			// onDestroy runs after finish.
			EMChatManager.getInstance().unregisterEventListener(this);
			
			finish();
		}
	  private class MyConnectionListener implements EMConnectionListener {

			@Override
			public void onConnected() {
			}

			@Override
			public void onDisconnected(final int error) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// -1023 and -1014 get their own messages; any other code is split by
						// whether the device has a network at all.
						if (error == -1023) {
							// 显示帐号已经被移除
							Toast.makeText(ChatAllHistoryActivity.this,"帐号已经被移除",
									Toast.LENGTH_SHORT).show();
						} else if (error == -1014) {
							// 显示帐号在其他设备登陆
							Toast.makeText(ChatAllHistoryActivity.this,"帐号在其他设备登陆",
									Toast.LENGTH_SHORT).show();					
						} else {
							
							if (NetUtils.hasNetwork(ChatAllHistoryActivity.this))
								Toast.makeText(ChatAllHistoryActivity.this,"连接不到聊天服务器",
									Toast.LENGTH_SHORT).show();	
							else
								Toast.makeText(ChatAllHistoryActivity.this,"当前网络不可用，请检查网络设置",
											Toast.LENGTH_SHORT).show();	
						}
					}

				});
			}

		}					
}
