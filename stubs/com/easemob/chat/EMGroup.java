/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.chat.EMGroup).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组
 */
public class EMGroup {
	private String groupId;
	private String groupName;
	private final List<String> members = new ArrayList<String>();

	public EMGroup(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	/** 加入成员（已在群中则不变） */
	public synchronized void addMember(String userName) {
		if (!members.contains(userName)) {
			members.add(userName);
		}
	}

	/** 成员人数 */
	public synchronized int getAffiliationsCount() {
		return members.size();
	}
}
