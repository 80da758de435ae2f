/*
 * SQLite store for schedule entries in its own database file. The constructor opens a writable
 * database and each public method closes it in finally, so one instance serves one call. saveList
 * upserts by entry id, getEventsByMonth counts entries per start day, and the date, minute and id
 * lookups share query, which sorts by start minute. The start_day and start_minute columns are
 * derived from time_start on save, and the lookups match against them.
 */
package com.dk.mp.apps.schedule.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.schedule.entity.Rcap;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程本地存储，独立的数据库文件。
 * 除原始字段外，另存开始日期(yyyy-MM-dd)和开始分钟(yyyy-MM-dd HH:mm)两列，
 * 查询参数补零后与之比较，所以"2015-3-7"和"2015-03-07"两种写法都能查到。
 * 公开方法结束时关闭数据库，每次操作新建一个实例。
 */
public class RcapDBHelper extends SQLiteOpenHelper {

	//数据库字段
	private static final String TABLE_RCAP = "RCAP";
	private static final String ID_RCAP = "id_rcap";
	private static final String TITLE = "title";
	private static final String CONTENT = "content";
	private static final String TIME_START = "time_start";
	private static final String TIME_END = "time_end";
	private static final String LOCATION = "location";
	//开始日期 yyyy-MM-dd
	private static final String START_DAY = "start_day";
	//开始时间到分钟 yyyy-MM-dd HH:mm
	private static final String START_MINUTE = "start_minute";

	/**
	 * Opened in the constructor and closed by whichever public method runs first, so every later
	 * operation needs a new instance.
	 */
	private SQLiteDatabase sqlitedb;

	public RcapDBHelper(Context context) {
		// Version 1 with an empty onUpgrade, so raising the version leaves the existing table as
		// it is.
		super(context, "com.dk.mp.db.rcap", null, 1);
		sqlitedb = this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createRcapTable());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	//建表
	private static String createRcapTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		// This autoincrement id is separate from id_rcap, which all lookups and updates use;
		// id_rcap has no unique constraint, and saveList checks for an existing row before
		// writing.
		sql.append(TABLE_RCAP).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_RCAP).append(" text");
		sql.append(",").append(TITLE).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(TIME_START).append(" text");
		sql.append(",").append(TIME_END).append(" text");
		sql.append(",").append(LOCATION).append(" text");
		sql.append(",").append(START_DAY).append(" text");
		sql.append(",").append(START_MINUTE).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 保存日程：按日程ID已存在则更新，否则插入
	 */
	public void saveList(List<Rcap> list) {
		try {
			for (int i = 0; i < list.size(); i++) {
				Rcap rcap = list.get(i);
				ContentValues cv = new ContentValues();
				cv.put(ID_RCAP, rcap.getId());
				cv.put(TITLE, rcap.getTitle());
				cv.put(CONTENT, rcap.getContent());
				cv.put(TIME_START, rcap.getTime_start());
				cv.put(TIME_END, rcap.getTime_end());
				cv.put(LOCATION, rcap.getLocation());
				// Both derived values come from time_start, so an entry is counted and listed only
				// on the day it starts.
				cv.put(START_DAY, TimeUtils.format(rcap.getTime_start(), "yyyy-M-d", "yyyy-MM-dd"));
				cv.put(START_MINUTE, TimeUtils.format(rcap.getTime_start(), "yyyy-M-d H:m", "yyyy-MM-dd HH:mm"));
				// An existing id_rcap updates every row with that id; otherwise one new row is
				// inserted.
				if (checkRcap(rcap.getId())) {
					sqlitedb.update(TABLE_RCAP, cv, ID_RCAP + "=?", new String[] { rcap.getId() });
				} else {
					sqlitedb.insert(TABLE_RCAP, null, cv);
				}
			}
		} catch (Exception e) {
			Logger.info("保存日程失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 检查日程是否已存在，不关闭数据库
	 */
	private boolean checkRcap(String id) {
		int count = 0;
		// Uses the open database and leaves it open, since saveList still writes after this check.
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_RCAP + " WHERE " + ID_RCAP + "=?",
				new String[] { String.valueOf(id) });
		if (cur != null) {
			count = cur.getCount();
			cur.close();
		}
		return count > 0;
	}

	/**
	 * 一个月每天的日程数
	 * 
	 * @param month yyyy-M 或 yyyy-MM
	 * @return 长度为该月天数，下标0为1号
	 */
	public int[] getEventsByMonth(String month) {
		String m = TimeUtils.format(month, "yyyy-M", "yyyy-MM");
		String lastDay = TimeUtils.getLastDayOfMonth(m + "-01");
		// lastDay is yyyy-MM-dd, so the characters from index 8 give the month length; e.g.
		// 2015-02 gives 28 slots.
		int[] events = new int[Integer.parseInt(lastDay.substring(8))];
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery("SELECT " + START_DAY + " FROM " + TABLE_RCAP + " WHERE " + START_DAY + " LIKE ?",
					new String[] { m + "-%" });
			while (cur.moveToNext()) {
				// Characters 8 and 9 of yyyy-MM-dd are the day, so 2015-03-07 adds one to
				// events[6].
				int day = Integer.parseInt(cur.getString(0).substring(8, 10));
				events[day - 1]++;
			}
		} catch (Exception e) {
			Logger.info("查询月日程失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return events;
	}

	/**
	 * 某天开始的日程，按开始时间排序
	 * 
	 * @param date yyyy-M-d 或 yyyy-MM-dd
	 */
	public List<Rcap> getEventsByDate(String date) {
		String day = TimeUtils.format(date, "yyyy-M-d", "yyyy-MM-dd");
		return query(START_DAY + "=?", day);
	}

	/**
	 * 在某一分钟开始的日程，用于提醒
	 * 
	 * @param time yyyy-MM-dd HH:mm
	 */
	public List<Rcap> getEventsByTime(String time) {
		String minute = TimeUtils.format(time, "yyyy-M-d H:m", "yyyy-MM-dd HH:mm");
		return query(START_MINUTE + "=?", minute);
	}

	/**
	 * 按日程ID取一条日程，没有时为null
	 */
	public Rcap getEventById(String id) {
		List<Rcap> list = query(ID_RCAP + "=?", id);
		// If several rows share the id, only the first in start-minute order is returned.
		return list.isEmpty() ? null : list.get(0);
	}

	private List<Rcap> query(String where, String arg) {
		List<Rcap> list = new ArrayList<Rcap>();
		Cursor cur = null;
		try {
			// where is joined into the SQL text and the value is bound as an argument; the only
			// callers pass fixed column conditions.
			cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_RCAP + " WHERE " + where + " ORDER BY " + START_MINUTE,
					new String[] { arg });
			while (cur.moveToNext()) {
				Rcap rcap = new Rcap();
				rcap.setId(cur.getString(cur.getColumnIndex(ID_RCAP)));
				rcap.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
				rcap.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
				rcap.setTime_start(cur.getString(cur.getColumnIndex(TIME_START)));
				rcap.setTime_end(cur.getString(cur.getColumnIndex(TIME_END)));
				rcap.setLocation(cur.getString(cur.getColumnIndex(LOCATION)));
				list.add(rcap);
			}
		} catch (Exception e) {
			Logger.info("查询日程失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return list;
	}
}
