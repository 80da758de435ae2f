/*
 * Stores pushed messages in table T_MESSAGE and runs each query or update for MessageManager. The
 * constructor opens a writable database and every public method closes it in finally, so one
 * instance serves exactly one call. Errors are logged and turned into default results: 0 for
 * counts, an empty list for pages, null for a missing detail.
 */
package com.dk.mp.main.message.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.core.util.Logger;
import com.dk.mp.main.message.entity.Message;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:
 * 用于处理消息数据（库 com.dk.mp.db）。每个方法用完即关闭数据库，每次操作新建一个实例
 */
public class MessageDBHelper {
	private MySQLiteOpenHelper myOpenHelper;
	private SQLiteDatabase sqlitedb;
	private static final String TABLE_MESSAGE = "T_MESSAGE";
	private static final String ID = "id_message";
	private static final String NAME = "name";
	private static final String CONTENT = "content";
	private static final String AUTHOR = "author";
	private static final String PUBLISHTIME = "publishtime";
	private static final String LOADTIME = "loadtime";
	private static final String STATUS = "status";

	/**
	 * 每页条数
	 */
	public static final int PAGE_SIZE = 20;

	public MessageDBHelper(Context context){
		this.myOpenHelper = new MySQLiteOpenHelper(context);
		sqlitedb= myOpenHelper.getWritableDatabase();
	}

	public static String createTable(){
		// The integer id column is the row key; id_message is a separate text column with no
		// unique constraint, so inserting the same message twice stores two rows.
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_MESSAGE).append("(id INTEGER PRIMARY KEY ");
		sql.append(",").append(ID).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(AUTHOR).append(" text");
		sql.append(",").append(PUBLISHTIME).append(" text");
		// loadtime has integer affinity, so the millisecond strings stored from Message are kept
		// as numbers and ORDER BY and < compare them numerically.
		sql.append(",").append(LOADTIME).append(" INTEGER");
		sql.append(",").append(STATUS).append(" INTEGER");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 批量插入消息
	 * @param list
	 */
	public void insertMessage(List<Message> list){
		// Rows go in one at a time without a transaction; an exception stops the loop and leaves
		// the earlier rows saved.
		try {
			for (int i = 0; i < list.size(); i++) {
				Message m = list.get(i);
				ContentValues cv = new ContentValues();
				cv.put(ID, m.getId());
				cv.put(NAME, m.getName());
				cv.put(CONTENT, m.getContent());
				cv.put(AUTHOR, m.getAuthor());
				cv.put(PUBLISHTIME, m.getPublishTime());
				cv.put(LOADTIME, m.getLoadTime());
				cv.put(STATUS, m.getStatus());
				sqlitedb.insert(TABLE_MESSAGE, null, cv);
			}
		} catch (Exception e) {
			Logger.info("批量插入消息失败");
			e.printStackTrace();
		}finally {
			sqlitedb.close();
		}
	}

	/**
	 * 某状态的消息条数
	 * @param status 1:未读 0:已读
	 * @return 条数
	 */
	public int getCount(int status){
		int count = 0;
		String sql = "SELECT COUNT(*) FROM " + TABLE_MESSAGE + " WHERE " + STATUS + "=?";
		Cursor cur = null;
		try {
			// The status is bound as text; the INTEGER column's affinity makes SQLite compare it
			// as a number.
			cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(status)});
			if (cur.moveToNext()) {
				count = cur.getInt(0);
			}
		} catch (Exception e) {
			Logger.info("查询消息条数失败");
		}finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return count;
	}

	/**
	 * 分页获取某状态的消息，按保存时间倒序
	 * @param status 1:未读 0:已读
	 * @param lastLoadTime 上一页最后一条的保存时间，null取第一页
	 * @return 消息列表
	 */
	public List<Message> getMessageList(int status, String lastLoadTime){
		List<Message> list = new ArrayList<Message>();
		String sql = "SELECT * FROM " + TABLE_MESSAGE + " WHERE " + STATUS + "=?";
		String[] args;
		// Keyset paging: a null lastLoadTime returns the 20 newest rows; passing the last row's
		// loadtime returns the next 20 with strictly smaller values, e.g. after a page ending at
		// 1000 the next page starts below 1000.
		if (lastLoadTime == null) {
			args = new String[]{String.valueOf(status)};
		} else {
			sql += " AND " + LOADTIME + "<?";
			args = new String[]{String.valueOf(status), lastLoadTime};
		}
		// The offset is always 0; the loadtime bound above, not the offset, moves through the
		// pages.
		sql += " ORDER BY " + LOADTIME + " DESC limit 0," + PAGE_SIZE;
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery(sql, args);
			while (cur.moveToNext()) {
				list.add(getMessage(cur));
			}
		} catch (Exception e) {
			Logger.info("查询消息列表失败");
		}finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return list;
	}

	/**
	 * 根据id获取消息详情
	 * @param id 消息id
	 * @return 消息，不存在时为null
	 */
	public Message getDetailById(String id){
		Message m = null;
		String sql = "SELECT * FROM " + TABLE_MESSAGE + " WHERE " + ID + "=?";
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(id)});
			if (cur.moveToNext()) {
				m = getMessage(cur);
			}
		} catch (Exception e) {
			Logger.info("获取消息详情失败");
		}finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return m;
	}

	/**
	 * 修改消息状态
	 * @param ids 消息id
	 * @param status 1:未读 0:已读
	 */
	public void updateStatus(List<String> ids, int status){
		try {
			ContentValues cv = new ContentValues();
			cv.put(STATUS, status);
			for (int i = 0; i < ids.size(); i++) {
				// The same ContentValues is reused for every id; an empty ids list updates nothing
				// but still closes the database.
				sqlitedb.update(TABLE_MESSAGE, cv, ID + "=?", new String[]{ids.get(i)});
			}
		} catch (Exception e) {
			Logger.info("修改消息状态失败");
			e.printStackTrace();
		}finally {
			sqlitedb.close();
		}
	}

	/**
	 * 删除消息
	 * @param ids 消息id
	 */
	public void delete(List<String> ids){
		try {
			for (int i = 0; i < ids.size(); i++) {
				sqlitedb.delete(TABLE_MESSAGE, ID + "=?", new String[]{ids.get(i)});
			}
		} catch (Exception e) {
			Logger.info("删除消息失败");
			e.printStackTrace();
		}finally {
			sqlitedb.close();
		}
	}

	/**
	 * Reads columns by name, so it does not depend on the column order of SELECT *; loadtime comes
	 * back as a string for Message.
	 */
	private Message getMessage(Cursor cur) {
		Message m = new Message();
		m.setId(cur.getString(cur.getColumnIndex(ID)));
		m.setName(cur.getString(cur.getColumnIndex(NAME)));
		m.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
		m.setAuthor(cur.getString(cur.getColumnIndex(AUTHOR)));
		m.setPublishTime(cur.getString(cur.getColumnIndex(PUBLISHTIME)));
		m.setLoadTime(cur.getString(cur.getColumnIndex(LOADTIME)));
		m.setStatus(cur.getInt(cur.getColumnIndex(STATUS)));
		return m;
	}
}
