/*
 * Entry point the contact screens use instead of touching network or storage directly.
 * synchContacts pulls the full department and person tree from the server, but only when
 * DeviceUtil reports a connection. The other lookups read only from the local ConstactsDBHelper
 * store. getCheckTime measures the days since the stored "contact_time" value.
 */
package com.dk.mp.apps.contacts.manager;

import android.content.Context;
import android.os.Environment;

import com.dk.mp.apps.contacts.db.ConstactsDBHelper;
import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.apps.contacts.http.ConstactsHttpUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConstactsManager {
	
	/**
	 * 下载路径
	 */
	private final static String DOWNLOADPATH = Environment.getExternalStorageDirectory()+"/mobileschool/download/";
	/**
	 * 同步通讯录
	 * @param context
	 */
	public static List<DepartMent> synchContacts(Context context){
		List<DepartMent> list = new ArrayList<DepartMent>();
		// When offline, the caller gets an empty list, never null, and no request is made.
		if(DeviceUtil.checkNet(context)){
			list = ConstactsHttpUtil.synchDepartMent(context);
		}
		return list;
	}
	
	public static List<DepartMent> getContacts(Context context){
		ConstactsDBHelper helper = new ConstactsDBHelper(context);
		return helper.getDepartMentList(context);
	}
	/**
	 * 检查更新时间
	 * @param context
	 */
	public static long getCheckTime(Context context){
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
		String time = helper.getValue("contact_time");
		// Current time as a millisecond-count string, passed to getDaysBetween alongside the
		// stored value.
		String ntime =""+ new Date().getTime();
		long cTime = TimeUtils.getDaysBetween(time,ntime);
		return cTime;
	}
	
	public static List<Person> getPersonListByFepart(Context context,String idDepart) {
		ConstactsDBHelper helper = new ConstactsDBHelper(context);
		return helper.getPersonListByDepart(context, idDepart);
	}
	
	public static Person getPerson(Context context, String idUser) {
		ConstactsDBHelper helper = new ConstactsDBHelper(context);
		return helper.getPerson(context,idUser);
	}
	
	/**
	 * 查询
	 * @param key
	 */
	public List<Person> query(Context context,String key){
		// Searches the local store only; the network search lives in ConstactsHttpUtil.query.
		ConstactsDBHelper helper = new ConstactsDBHelper(context);
		List<Person> list = helper.query(key);
		return list;
	}
}
