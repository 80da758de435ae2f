/*
 * Adapts a list of MyGroup into rows showing name, description, icon and a join button. Tapping
 * join starts a background thread that joins the group through the SDK and creates its
 * conversation. It then reports back through the Handler given to the constructor, which must
 * belong to a looper thread because failures post a Toast to it.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.core.R;
import com.dk.mp.core.util.ImageUtil;
import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import java.util.List;

/**
 * 推荐群组列表：每行显示群组名称、图标和简介，点"加入"在聊天服务器上加入该群组，
 * 成功后向handler发送what=0，由界面刷新
 */
public class MyChatAllHistoryAdapters extends ArrayAdapter<MyGroup> {
	private LayoutInflater inflater;
	private Context context;
	private Handler handler;

	public MyChatAllHistoryAdapters(Context context, int textViewResourceId, List<MyGroup> objects, Handler handler) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the ListView offers one, so every field below is set on each
		// call to overwrite the previous group's values.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_item, parent, false);
		}
		final MyGroup group = getItem(position);
		TextView name = (TextView) convertView.findViewById(R.id.names);
		TextView info = (TextView) convertView.findViewById(R.id.lcount);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatars);
		Button join = (Button) convertView.findViewById(R.id.jiaru);
		View line = convertView.findViewById(R.id.id_line);

		name.setText(group.getName());
		info.setText(group.getInfo());
		// 图标按群组名称的拼音取，没有时用默认图标
		String pinyin = MyChatAllHistoryAdapter.cn2Spell(group.getName());
		// A null spelling or a resource id of 0 from ImageUtil both fall back to group_icon.
		int resId = pinyin == null ? 0 : ImageUtil.getResource(context, pinyin);
		avatar.setImageResource(resId == 0 ? R.drawable.group_icon : resId);
		// Every row hides the unread count and shows the join button, as these rows list groups to
		// join rather than chats.
		convertView.findViewById(R.id.unread_msg_numbers).setVisibility(View.INVISIBLE);
		join.setVisibility(View.VISIBLE);
		join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				joinGroup(group.getId());
			}
		});
		// 最后一行不显示分隔线
		line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
		return convertView;
	}

	/**
	 * 后台加入群组并建立群会话（使其出现在最近群组中），成功后通知界面刷新
	 */
	private void joinGroup(final String groupId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// If joinGroup throws, neither the conversation nor the what=0 message is
				// produced. The catch instead posts the failure toast through the handler so it is
				// shown on that handler's looper thread.
				try {
					EMGroupManager.getInstance().joinGroup(groupId);
					EMChatManager.getInstance().getConversation(groupId);
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(context, R.string.Failed_to_join_the_group_chat, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}
}
