/*
 * Caches notices in one SQLite table with a read flag and returns its CREATE statement as a
 * string. insertNotice adds new notices as unread and leaves the flag alone when a notice is saved
 * again; saveRead clears the flag, and updateNotice stores content fetched later. List queries
 * page by the text loadtime column, 20 rows at a time, newest first. Most methods close the
 * database in finally, and open() reopens it before the next call.
 */
package com.dk.mp.apps.notice.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.core.util.Logger;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告本地缓存，表在公共数据库 com.dk.mp.db 中。
 * 每个公开方法在数据库已关闭时重新打开，所以一个实例可以连续调用。
 */
public class NoticeDBHelper {
	private MySQLiteOpenHelper myOpenHelper;
	private SQLiteDatabase sqlitedb;
	private static final String TABLE_NOTICE = "table_notice";
	private static final String ID_NOTICE = "id_notice";
	private static final String NAME = "name";
	private static final String AUTHOR = "author";
	private static final String CONTENT = "content";
	private static final String STATUS = "status";
	private static final String LOADTIME = "loadtime";
	/**
	 * The publish time is stored in a column named "time".
	 */
	private static final String PUBLISHTIME = "time";
	private static final String INTRO = "intro";

	public NoticeDBHelper(Context context) {
		myOpenHelper = new MySQLiteOpenHelper(context);
		sqlitedb = myOpenHelper.getWritableDatabase();
	}

	/**
	 * Every public method calls this first, because the previous call may have closed the handle.
	 */
	private void open() {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
	}

	/**
	 * 创建公告表；status 1为未读，0为已读
	 */
	public static String createNoticeTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_NOTICE).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_NOTICE).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(",").append(AUTHOR).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(STATUS).append(" INTEGER");
		sql.append(",").append(LOADTIME).append(" text");
		sql.append(",").append(PUBLISHTIME).append(" text");
		sql.append(",").append(INTRO).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 保存公告：按公告ID已存在则更新(保留已读状态)，否则插入为未读
	 */
	public void insertNotice(List<Notice> list) {
		open();
		try {
			for (int i = 0; i < list.size(); i++) {
				Notice notice = list.get(i);
				ContentValues cv = new ContentValues();
				cv.put(ID_NOTICE, notice.getId());
				cv.put(NAME, notice.getName());
				cv.put(AUTHOR, notice.getAuthor());
				cv.put(CONTENT, notice.getContent());
				cv.put(LOADTIME, notice.getLoadTime());
				cv.put(PUBLISHTIME, notice.getPublishTime());
				cv.put(INTRO, notice.getDesc());
				// STATUS is put into cv only on the insert branch, so an update leaves the stored
				// flag as it was.
				if (checkNotice(notice.getId())) {
					sqlitedb.update(TABLE_NOTICE, cv, ID_NOTICE + "=?", new String[] { notice.getId() });
				} else {
					cv.put(STATUS, 1);
					sqlitedb.insert(TABLE_NOTICE, null, cv);
				}
				Logger.info("insertNotice:" + notice.getName() + "," + notice.getLoadTime());
			}
		} catch (Exception e) {
			Logger.info("插入公告数据失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 检查公告是否已存在，不关闭数据库
	 */
	private boolean checkNotice(String id) {
		int count = 0;
		// Counts every matching row, so duplicates still count as existing.
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_NOTICE + " WHERE " + ID_NOTICE + "=?",
				new String[] { String.valueOf(id) });
		if (cur != null) {
			count = cur.getCount();
			cur.close();
		}
		return count > 0;
	}

	/**
	 * 比lastTime早的20条公告，按更新时间从新到旧；lastTime为空时取最新20条
	 */
	public List<Notice> getNoticeList(Context context, String lastTime) {
		open();
		List<Notice> list = new ArrayList<Notice>();
		Cursor cur = null;
		try {
			// No category filter, unlike news; args stays null because this query has no
			// placeholders.
			String sql = "SELECT * FROM " + TABLE_NOTICE + " ORDER BY " + LOADTIME + " DESC limit 0,20";
			String[] args = null;
			if (lastTime != null && lastTime.length() > 0) {
				// The strict < skips rows whose loadtime equals lastTime; a page ending at
				// loadtime T is followed by up to 20 rows whose loadtime sorts below T.
				sql = "SELECT * FROM " + TABLE_NOTICE + " WHERE " + LOADTIME + "<? ORDER BY " + LOADTIME
						+ " DESC limit 0,20";
				args = new String[] { lastTime };
			}
			cur = sqlitedb.rawQuery(sql, args);
			while (cur.moveToNext()) {
				list.add(getNotice(cur));
			}
		} catch (Exception e) {
			Logger.info("查询公告列表失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return list;
	}

	/**
	 * 查询一条公告，没有时返回空的Notice
	 */
	public Notice getDetail(Context context, String id) {
		open();
		// Returned unchanged when no row matches; NoticeDetailActivity treats its empty content as
		// failure.
		Notice notice = new Notice();
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_NOTICE + " WHERE " + ID_NOTICE + "=?",
					new String[] { String.valueOf(id) });
			if (cur.moveToFirst()) {
				notice = getNotice(cur);
			}
		} catch (Exception e) {
			Logger.info("获取公告详情失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return notice;
	}

	/**
	 * 读当前行
	 */
	private Notice getNotice(Cursor cur) {
		// Columns are found by name, so this works for SELECT * whatever the column order.
		Notice notice = new Notice();
		notice.setId(cur.getString(cur.getColumnIndex(ID_NOTICE)));
		notice.setName(cur.getString(cur.getColumnIndex(NAME)));
		notice.setAuthor(cur.getString(cur.getColumnIndex(AUTHOR)));
		notice.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
		notice.setStatus(cur.getInt(cur.getColumnIndex(STATUS)));
		notice.setLoadTime(cur.getString(cur.getColumnIndex(LOADTIME)));
		notice.setPublishTime(cur.getString(cur.getColumnIndex(PUBLISHTIME)));
		notice.setDesc(cur.getString(cur.getColumnIndex(INTRO)));
		return notice;
	}

	/**
	 * 保存从服务器取得的公告内容
	 */
	public void updateNotice(Notice notice) {
		// Only the content column changes; an id that is not cached matches no row, and nothing is
		// written.
		open();
		try {
			ContentValues cv = new ContentValues();
			cv.put(CONTENT, notice.getContent());
			sqlitedb.update(TABLE_NOTICE, cv, ID_NOTICE + "=?", new String[] { String.valueOf(notice.getId()) });
		} catch (Exception e) {
			Logger.info("更新公告内容失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 标为已读
	 */
	public void saveRead(Context context, String id) {
		open();
		try {
			ContentValues cv = new ContentValues();
			cv.put(STATUS, 0);
			// An id with no cached row updates nothing.
			sqlitedb.update(TABLE_NOTICE, cv, ID_NOTICE + "=?", new String[] { String.valueOf(id) });
		} catch (Exception e) {
			Logger.info("保存公告已读失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 最新一条公告的更新时间，表为空时返回null；不关闭数据库
	 */
	public String getLast() {
		open();
		String result = null;
		Cursor cur = null;
		try {
			// The newest loadtime in the whole table, used as the refresh bound.
			cur = sqlitedb.rawQuery("SELECT " + LOADTIME + " FROM " + TABLE_NOTICE + " ORDER BY " + LOADTIME
					+ " DESC limit 0,1", null);
			if (cur.moveToFirst()) {
				result = cur.getString(0);
			}
		} catch (Exception e) {
			// A failure is only logged and result stays null, which looks the same as an empty
			// table.
			Logger.info("查询公告更新时间失败");
		} finally {
			if (cur != null)
				cur.close();
		}
		return result;
	}

	/**
	 * 删除所有公告
	 */
	public void delete() {
		open();
		try {
			// Read flags go too, so notices saved again after this come back as unread.
			sqlitedb.delete(TABLE_NOTICE, null, null);
		} catch (Exception e) {
			Logger.info("删除公告失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}
}
