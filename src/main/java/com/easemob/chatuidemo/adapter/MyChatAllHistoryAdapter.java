/*
 * Lists the user's chat groups in a ListView, one row per MyGroup: name, member count read from
 * the chat SDK's local group cache, time of the last message, an unread badge, and an avatar
 * drawable chosen by the pinyin spelling of the group name. getView recycles rows through a
 * ViewHolder kept as the view tag. A private copy of the group list, refreshed in
 * notifyDataSetChanged, is what getView uses to find each row's group id. The static cn2Spell is
 * also called by the group details screen to pick the same avatar.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.dk.mp.core.R;
import com.dk.mp.core.util.ImageUtil;
import com.easemob.util.DateUtils;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class MyChatAllHistoryAdapter extends ArrayAdapter<MyGroup> {
	private static final String TAG = "ChatAllHistoryAdapter";
	private LayoutInflater inflater;
	/**
	 * The caller's list, held by reference so notifyDataSetChanged can copy whatever the caller
	 * has changed.
	 */
	private List<MyGroup> conversationList;
	/**
	 * Snapshot of conversationList taken in the constructor and after each notifyDataSetChanged;
	 * getView indexes it by row position.
	 */
	private List<MyGroup> copyConversationList;
	Context context;

	public MyChatAllHistoryAdapter(Context context, int textViewResourceId, List<MyGroup> objects) {
		super(context, textViewResourceId, objects);
		conversationList = objects;
		this.context = context;
		copyConversationList = new ArrayList<MyGroup>();
		copyConversationList.addAll(objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_item, parent, false);
		}

		// A recycled view may still lack a holder, so the tag is checked instead of relying on
		// convertView being non-null.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.names);
			holder.unreadLabel = (TextView) convertView.findViewById(R.id.unread_msg_numbers);
			holder.time = (TextView) convertView.findViewById(R.id.ltime);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatars);
			holder.list_item_layout = (LinearLayout) convertView.findViewById(R.id.linear);
			holder.line = convertView.findViewById(R.id.id_line);
			holder.message=(TextView) convertView.findViewById(R.id.lcount);
			convertView.setTag(holder);
		}

		MyGroup myChat = getItem(position);
		EMMessage lastMessage=myChat.geteMMessage();
		
		// The id comes from the snapshot at the same position as getItem, so the two stay aligned
		// only while the snapshot is refreshed through notifyDataSetChanged after the list
		// changes; the cached group is used without a null check.
		EMGroup group=EMChatManager.getInstance().getGroup(copyConversationList.get(position).getId());
		
		if(group.getAffiliationsCount()>0){
			String count = "成员有 " + group.getAffiliationsCount()+"名同学";
			SpannableStringBuilder style = new SpannableStringBuilder(count);
			ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#ff212121"));
			style.setSpan(black, 0, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Setting the same span object again moves it, so after this call one span covers the
			// whole text rather than only the first two characters.
			style.setSpan(black, 0, count.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.message.setText(style);
		}
		
		if (lastMessage != null) {
			holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
		}
		
		Log.i("addy", myChat.getName());
		String pinyinString=cn2Spell(myChat.getName());
		Log.i("addy=====",pinyinString+"");
		// Falls back to the generic group icon when the name cannot be spelled (null) or no
		// drawable matches the spelling (resource id 0).
		if (pinyinString!= null) {
			int resId=ImageUtil.getResource(context, pinyinString);
			if(resId==0){
				holder.avatar.setImageResource(R.drawable.group_icon);
			}else{
				holder.avatar.setImageResource(ImageUtil.getResource(context, pinyinString));
			}
		}else{
			holder.avatar.setImageResource(R.drawable.group_icon);
		}
		holder.name.setText(myChat.getName());

		
		if (myChat.getUnreadMsgCount() > 0) {
			// 显示与此用户的消息未读数
			holder.unreadLabel.setText(String.valueOf(myChat.getUnreadMsgCount()));
			holder.unreadLabel.setVisibility(View.VISIBLE);
		} else {
			// 如果与此用户的消息记录都已看，则不显示未读消息数
			holder.unreadLabel.setVisibility(View.INVISIBLE);
		}
		// Hides the divider under the last row only.
		if (position == getCount() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
			
		return convertView;
	}

	private static class ViewHolder {
		/** 和谁聊天 */
		TextView name;
		/** 消息未读数 */
		TextView unreadLabel;
		/** 成员人数 */
		TextView message;
		/** 最后一条消息的时间 */
		TextView time;
		/** 用户头像 */
		ImageView avatar;
		/** 消息状态，发送成功还是发送失败 ,或者发送中 */
		View msgState;
		/** 整个list中每一行总布局 */
		LinearLayout list_item_layout;
		View line;
	}

    /**
     * 汉字转拼音，名称含"*"或无法转换时返回null
     * @param chinese
     * @return String
     */
    public static String cn2Spell(String chinese) {
    	// The name must not be null; a name containing "*" skips conversion and falls through to
    	// the final return null.
    	if(chinese.contains("*")){	
    	}else{
    	 StringBuffer pybf = new StringBuffer();
         char[] arr = chinese.toCharArray();
         HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
         defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
         defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
         for (int i = 0; i < arr.length; i++) {
             // Characters above 128 are replaced by their first pinyin reading in lowercase
             // without tone, others such as ASCII letters and digits are copied unchanged, so
             // "班级组" becomes "banjizu" and "A班" becomes "Aban".
             if (arr[i] > 128) {
                 try {
                     // pinyin4j returns null for a character it has no reading for, so indexing
                     // [0] throws and the whole name yields null rather than a partial spelling.
                     pybf.append(PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat)[0]);
                 } catch (Exception e) {
                     e.printStackTrace();
                     return null;
                 }
             } else {
                 pybf.append(arr[i]);
             }
         }
         // Any ':' in the result, whether from the name itself or from the pinyin output, is
         // removed before returning.
         return pybf.toString().replace(":", "");
    	}
		return null;
    }
    

	/**
	 * Builds a one-line summary of a message by type: received locations fill the sender into a
	 * format string, images append the file name, text uses the body with a voice-call prefix when
	 * the is_voice_call attribute is true, and other media use a fixed label; an unhandled type is
	 * logged and gives an empty string.
	 */
	private String getMessageDigest(EMMessage message, Context context) {
		String digest = "";
		switch (message.getType()) {
		case LOCATION: // 位置消息
			if (message.direct == EMMessage.Direct.RECEIVE) {
				digest = getStrng(context, R.string.location_recv);
				digest = String.format(digest, message.getFrom());
				return digest;
			} else {
				digest = getStrng(context, R.string.location_prefix);
			}
			break;
		case IMAGE: // 图片消息
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			digest = getStrng(context, R.string.picture) + imageBody.getFileName();
			break;
		case VOICE:// 语音消息
			digest = getStrng(context, R.string.voice);
			break;
		case VIDEO: // 视频消息
			digest = getStrng(context, R.string.video);
			break;
		case TXT: // 文本消息
			if (!message.getBooleanAttribute("is_voice_call", false)) {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = txtBody.getMessage();
			} else {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = getStrng(context, R.string.voice_call) + txtBody.getMessage();
			}
			break;
		case FILE: // 普通文件消息
			digest = getStrng(context, R.string.file);
			break;
		default:
			EMLog.e(TAG, "unknow type");
			return "";
		}

		return digest;
	}

	String getStrng(Context context, int resId) {
		return context.getResources().getString(resId);

	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Refreshes the snapshot from the caller's list so positions used in getView match it
		// again.
		copyConversationList.clear();
		copyConversationList.addAll(conversationList);
	}
}
