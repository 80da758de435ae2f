/*
 * Holds one group's id, name, description, last message and unread count. It can be passed between
 * components as a Parcelable, but the last message is left behind.
 */
package com.easemob.applib.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.chat.EMMessage;

/**
 * 群组：id、名称、简介，以及最近会话的最后一条消息和未读数
 */
public class MyGroup implements Parcelable {
	/** 群组id */
	private String id;
	/** 群组名称 */
	private String name;
	/** 群组简介 */
	private String info;
	/** 最后一条消息（不随Parcel传递） */
	private EMMessage eMMessage;
	/** 未读消息数 */
	private int unreadMsgCount;

	public MyGroup() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: id, name, info, then the
	 * unread count. Changing one order without the other mixes up the fields. The last message is
	 * never read, so a group rebuilt from a Parcel has null there.
	 */
	private MyGroup(Parcel in) {
		id = in.readString();
		name = in.readString();
		info = in.readString();
		unreadMsgCount = in.readInt();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public EMMessage geteMMessage() {
		return eMMessage;
	}

	public void seteMMessage(EMMessage eMMessage) {
		this.eMMessage = eMMessage;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(info);
		dest.writeInt(unreadMsgCount);
	}

	/**
	 * Parcelable needs this to rebuild groups from a Parcel, which it does through the private
	 * constructor.
	 */
	public static final Parcelable.Creator<MyGroup> CREATOR = new Parcelable.Creator<MyGroup>() {
		@Override
		public MyGroup createFromParcel(Parcel in) {
			return new MyGroup(in);
		}

		@Override
		public MyGroup[] newArray(int size) {
			return new MyGroup[size];
		}
	};
}
