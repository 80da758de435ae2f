/*
 * A selectable handler or co-signer passed between screens as a Parcelable. Only userId and
 * userName are written to the parcel, in that order. checked and canDelete are not written, so on
 * the receiving side they reset to false.
 */
package com.dk.mp.apps.oa.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选的办理人、会签人，在选人界面和提交界面之间传递（只传ID和姓名）
 */
public class Person implements Parcelable {

	private String userId;//用户ID
	private String userName;//姓名
	private boolean checked = false;//选人界面中是否选中
	private boolean canDelete = false;//提交界面中再点一次即删除

	public Person() {
	}

	/**
	 * Must read in the same order writeToParcel writes. Adding a field means changing both methods
	 * together.
	 */
	private Person(Parcel in) {
		userId = in.readString();
		userName = in.readString();
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public boolean isCanDelete() {
		return canDelete;
	}
	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(userName);
	}

	/**
	 * Parcelable needs this static CREATOR to rebuild instances. newArray supports typed arrays of
	 * Person.
	 */
	public static final Parcelable.Creator<Person> CREATOR = new Parcelable.Creator<Person>() {
		@Override
		public Person createFromParcel(Parcel in) {
			return new Person(in);
		}

		@Override
		public Person[] newArray(int size) {
			return new Person[size];
		}
	};
}
