/*
 * Stand-in for Bmob's old v3 Android API (cn.bmob.v3.Bmob).
 * This is a stand-in: there is no cloud; a test or run hands each table's rows in with setRows.
 */
package cn.bmob.v3;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bmob 初始化；替身里同时保存各表的数据
 */
public class Bmob {
	private static String appId;
	private static final Map<Class<?>, List<?>> ROWS = new HashMap<Class<?>, List<?>>();

	public static void initialize(Context context, String applicationId) {
		appId = applicationId;
	}

	/**
	 * 替身：设置某表（BmobObject 子类）的全部数据
	 */
	public static synchronized void setRows(Class<?> table, List<?> rows) {
		ROWS.put(table, new ArrayList<Object>(rows));
	}

	/**
	 * 替身：取某表的全部数据，没有则为空表
	 */
	static synchronized List<Object> getRows(Class<?> table) {
		List<?> rows = ROWS.get(table);
		return rows == null ? new ArrayList<Object>() : new ArrayList<Object>(rows);
	}
}
