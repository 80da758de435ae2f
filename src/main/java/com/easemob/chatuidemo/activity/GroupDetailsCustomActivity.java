/*
 * Shows the details of one chat group whose id arrives in the launching intent: its name, member
 * count, an avatar picked from the pinyin of the name, and a fixed introduction looked up by group
 * name. onCreate binds the views and click listeners, then initDatas fills them from the locally
 * cached group and calls updateGroup. updateGroup fetches the group from the server on a worker
 * thread, stores it in the local cache and repaints the name, count and avatar on the UI thread.
 * The clear row deletes the stored conversation for the group.
 */
package com.easemob.chatuidemo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.dk.mp.core.R;
import com.easemob.chatuidemo.adapter.MyChatAllHistoryAdapter;
import com.dk.mp.core.util.ImageUtil;

import java.util.HashMap;
import java.util.Map;

public class GroupDetailsCustomActivity extends BaseActivity implements OnClickListener {
	
	private Button backs;
	private ImageView mCircleIcon;
	private TextView mCircleName;
	private TextView mCircleCount;
	private TextView mCircleIntro;
	private RelativeLayout mClear;
	private RelativeLayout mChat;
	private String mGroupId;
	/**
	 * Introductions keyed by exact group name; a group whose name is not a key gets null from get,
	 * so its intro view shows no text.
	 */
	private static final Map<String, String> CIRCLE_INTRO = new HashMap<String, String>() {

		private static final long serialVersionUID = 1L;

		{
			put("老乡组", "老乡见老乡，两眼泪汪汪！在这里我们都是好老乡，说着家乡话，聊聊大学生活！");
			put("宿舍组", "我们都是兄弟姐妹！在这里我们都是好室友，分享有趣好玩的东西，聊聊最私密的话题！");
			put("班级组", "我们都是最亲密的战友！在这里我们都是好同学，接收班长发布的通知，聊聊学习的事情！");
			put("体育运动汇", "篮球、足球、排球各类爱好者聚集地");
			put("流行音乐坊", "流行的旋律，就是爱音乐");
			put("电子竞技场", "屌丝的世界，我就是MVP");
			put("旅行在途中", "路就在脚下，旅途中发现生活");
		};
	};
	private String mGroupName;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_custom_details);
		mCircleIcon = (ImageView) findViewById(R.id.id_avatars);
		mCircleName = (TextView) findViewById(R.id.id_names);
		mCircleCount = (TextView) findViewById(R.id.id_lcount);
		mCircleIntro = (TextView) findViewById(R.id.id_circle_intro);
		mClear = (RelativeLayout) findViewById(R.id.id_clear_wrapper);
		mChat = (RelativeLayout) findViewById(R.id.id_chat_wrapper);
		backs=(Button)findViewById(R.id.backss);
		backs.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mClear.setOnClickListener(this);
		mChat.setOnClickListener(this);
		initDatas();
	}

	private void initDatas() {
		// The intent must carry the "groupId" extra of a group already in the local cache, because
		// the group returned below is used without a null check.
		mGroupId = getIntent().getStringExtra("groupId");
		EMGroup group = EMChatManager.getInstance().getGroup(mGroupId);
		mGroupName = group.getGroupName();
		// The count view is only made visible when there is at least one member, so for an empty
		// group it keeps the visibility set by the layout.
		if(group.getAffiliationsCount()>0){
			String count = "成员 " + group.getAffiliationsCount()+"人";
			SpannableStringBuilder style = new SpannableStringBuilder(count);
			ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#ff212121"));
			ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
			// Span indices follow the fixed prefix: characters 0 and 1 are the two-character
			// label, index 2 is the space, and the red span runs from 3 to the end; for 12 members
			// the text is "成员 12人", length 6, so red covers "12人".
			style.setSpan(black, 0, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(red, 3, count.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mCircleCount.setVisibility(View.VISIBLE);
			mCircleCount.setText(style);
		}
		// The avatar drawable is found through the pinyin spelling of the group name, the same
		// lookup the group list adapter uses.
		mCircleIcon.setImageResource(ImageUtil.getResource(this, MyChatAllHistoryAdapter.cn2Spell(mGroupName)));
		mCircleName.setText(mGroupName);
		mCircleIntro.setText(CIRCLE_INTRO.get(mGroupName));
		// Called after the cached values are shown, so the screen has content while the server
		// fetch is pending.
		updateGroup();
	}

	private void updateGroup() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// A network call, hence the worker thread; any failure here or in the cache
					// update lands in the catch and leaves the cached values on screen.
					EMGroup returnGroup = EMChatManager.getInstance().fetchGroupFromServer(mGroupId);
					// 更新本地数据
					EMChatManager.getInstance().createOrUpdateLocalGroup(returnGroup);
					
					// Views may only be touched on the UI thread, so the repaint is posted there
					// and re-reads the group from the cache that was just updated.
					runOnUiThread(new Runnable() {
						public void run() {
							EMGroup group = EMChatManager.getInstance()
									.getGroup(mGroupId);
							mGroupName = group.getGroupName();
							if(group.getAffiliationsCount()>0){
								// This text has no trailing unit, so for 12 members it reads "成员
								// 12" and the red span from index 3 covers only the digits.
								String count = "成员 " + group.getAffiliationsCount();
								SpannableStringBuilder style = new SpannableStringBuilder(count);
								ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#ff212121"));
								ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
								style.setSpan(black, 0, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								style.setSpan(red, 3, count.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								mCircleCount.setVisibility(View.VISIBLE);
								mCircleCount.setText(style);
							}
							mCircleIcon.setImageResource(ImageUtil.getResource(GroupDetailsCustomActivity.this, MyChatAllHistoryAdapter.cn2Spell(mGroupName)));
							mCircleName.setText(mGroupName);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void onClick(View v) {
		// The chat row only closes this screen, returning to whatever opened it.
		if (v.getId() == R.id.id_chat_wrapper) {
			finish();
		} else if (v.getId() == R.id.id_clear_wrapper) {
			// Clears the stored conversation for this group id and confirms with a short toast.
			EMChatManager.getInstance().clearConversation(mGroupId);
			Toast.makeText(this, "聊天记录已清除", Toast.LENGTH_SHORT).show();
		}
	}

}
