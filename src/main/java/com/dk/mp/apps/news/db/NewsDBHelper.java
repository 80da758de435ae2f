/*
 * Caches news, news categories and news image URLs in three SQLite tables, and returns their
 * CREATE statements as strings for the caller to run. Writes are keyed by the server's news id
 * rather than the row id: saving a news item upserts it and then rewrites all of its image rows.
 * Reads rebuild News objects from the rows, and paging compares the text loadtime column. Most
 * methods close the database in finally; the isOpen check at the start of each method reopens it,
 * so one instance serves a sequence of calls.
 */
package com.dk.mp.apps.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.apps.news.entity.News;
import com.dk.mp.apps.news.entity.Type;
import com.dk.mp.core.util.Logger;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻本地缓存：新闻表、新闻分类表、新闻图片表，都在公共数据库 com.dk.mp.db 中。
 * 每个公开方法在数据库已关闭时重新打开，结束时关闭，所以一个实例可以连续调用。
 */
public class NewsDBHelper {
	/**
	 * Kept so that any method can get a fresh writable handle after an earlier call has closed the
	 * database.
	 */
	private MySQLiteOpenHelper myOpenHelper;
	/**
	 * The current handle; a method replaces it when it finds it closed, and most methods close it
	 * before returning.
	 */
	private SQLiteDatabase sqlitedb;

	//新闻表
	private static final String TABLE_NEWS = "NEWS";
	/**
	 * The server's news id, separate from the autoincrement id column; it is the key that links
	 * NEWS rows to NEWS_IMG rows.
	 */
	private static final String ID_NEWS = "id_news";
	private static final String ID_TYPE = "id_type";
	private static final String TITLE = "title";
	private static final String INTRO = "intro";
	private static final String CONTENT = "content";
	/**
	 * Stored as text, so ORDER BY and the < comparison in getNewsList compare strings; they follow
	 * time order only as far as the stored format sorts that way.
	 */
	private static final String LOADTIME = "loadtime";
	private static final String AUTHOR = "author";
	private static final String PUBLISHTIME = "publishtime";

	//新闻分类表
	private static final String TABLE_NEWS_TYPE = "NEWS_TYPE";
	private static final String NAME = "name";

	//新闻图片表
	private static final String TABLE_NEWS_IMG = "NEWS_IMG";
	private static final String URL = "url";

	public NewsDBHelper(Context context) {
		myOpenHelper = new MySQLiteOpenHelper(context);
		sqlitedb = myOpenHelper.getWritableDatabase();
	}

	/**
	 * 创建新闻表
	 */
	public static String createNewsTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		// The id column is only an internal row key; ID_NEWS has no unique constraint, so one row
		// per news id holds only because insertNews checks before it inserts.
		sql.append(TABLE_NEWS).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_NEWS).append(" text");
		sql.append(",").append(ID_TYPE).append(" text");
		sql.append(",").append(TITLE).append(" text");
		sql.append(",").append(INTRO).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(LOADTIME).append(" text");
		sql.append(",").append(AUTHOR).append(" text");
		sql.append(",").append(PUBLISHTIME).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 创建新闻分类表
	 */
	public static String createNewsTypeTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		// The autoincrement id records insertion order, and getTypeList sorts by it to return
		// categories in the order they were saved.
		sql.append(TABLE_NEWS_TYPE).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_TYPE).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 创建新闻图片表，一条新闻可有多张图片
	 */
	public static String createNewImgTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		// No foreign key ties these rows to NEWS; insertNews deletes and reinserts them per news
		// item, and their id order preserves the image order.
		sql.append(TABLE_NEWS_IMG).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_NEWS).append(" text");
		sql.append(",").append(URL).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 保存新闻：按新闻ID已存在则更新，否则插入；新闻的图片整体替换
	 */
	public void insertNews(List<News> list) {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		try {
			for (int i = 0; i < list.size(); i++) {
				News news = list.get(i);
				ContentValues cv = new ContentValues();
				cv.put(ID_NEWS, news.getId());
				cv.put(ID_TYPE, news.getIdType());
				cv.put(TITLE, news.getName());
				cv.put(INTRO, news.getDesc());
				cv.put(CONTENT, news.getContent());
				cv.put(LOADTIME, news.getLoadTime());
				cv.put(AUTHOR, news.getAuthor());
				cv.put(PUBLISHTIME, news.getPublishTime());
				// Chooses update or insert by whether a row with this news id exists; checkNews
				// uses the open handle and leaves it open, so the loop can go on writing.
				if (checkNews(news.getId())) {
					sqlitedb.update(TABLE_NEWS, cv, ID_NEWS + "=?", new String[] { news.getId() });
				} else {
					sqlitedb.insert(TABLE_NEWS, null, cv);
				}

				// Old image rows are removed before the current list is inserted, so a news item
				// saved again with fewer images keeps no stale URLs, and an empty image list
				// clears them all.
				sqlitedb.delete(TABLE_NEWS_IMG, ID_NEWS + "=?", new String[] { news.getId() });
				for (int j = 0; j < news.getImageList().size(); j++) {
					ContentValues img = new ContentValues();
					img.put(ID_NEWS, news.getId());
					img.put(URL, news.getImageList().get(j));
					sqlitedb.insert(TABLE_NEWS_IMG, null, img);
				}
				Logger.info("insertNews:" + news.getName() + "," + news.getLoadTime());
			}
		} catch (Exception e) {
			Logger.info("插入新闻数据失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 检查新闻是否已存在，不关闭数据库
	 */
	private boolean checkNews(String id) {
		int count = 0;
		// Counts every matching row, so duplicates still read as existing.
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_NEWS + " WHERE " + ID_NEWS + "=?",
				new String[] { String.valueOf(id) });
		if (cur != null) {
			count = cur.getCount();
			cur.close();
		}
		return count > 0;
	}

	/**
	 * 查询一条新闻(含图片)，没有时返回空的News
	 */
	public News getNewsById(String id) {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		// Returned even when no row matches, with null fields and an empty image list; NewsManager
		// tells a miss apart by its empty content.
		News news = new News();
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery("SELECT * FROM " + TABLE_NEWS + " WHERE " + ID_NEWS + "=?",
					new String[] { String.valueOf(id) });
			// Only the first matching row is read if duplicates exist.
			if (cur.moveToFirst()) {
				news.setId(cur.getString(cur.getColumnIndex(ID_NEWS)));
				news.setIdType(cur.getString(cur.getColumnIndex(ID_TYPE)));
				news.setName(cur.getString(cur.getColumnIndex(TITLE)));
				news.setDesc(cur.getString(cur.getColumnIndex(INTRO)));
				news.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
				news.setLoadTime(cur.getString(cur.getColumnIndex(LOADTIME)));
				news.setAuthor(cur.getString(cur.getColumnIndex(AUTHOR)));
				news.setPublishTime(cur.getString(cur.getColumnIndex(PUBLISHTIME)));
			}
			// Closed here because cur is reused for the image query, and the finally block closes
			// only the last cursor assigned.
			cur.close();

			// Images are queried even when no news row was found, and ordered by row id so they
			// come back in the order insertNews stored them.
			cur = sqlitedb.rawQuery("SELECT " + URL + " FROM " + TABLE_NEWS_IMG + " WHERE " + ID_NEWS + "=? ORDER BY id",
					new String[] { String.valueOf(id) });
			while (cur.moveToNext()) {
				news.getImageList().add(cur.getString(0));
			}
		} catch (Exception e) {
			Logger.info("获取新闻详情失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return news;
	}

	/**
	 * 某分类比lastTime早的20条新闻，按更新时间从新到旧；lastTime为空时取最新20条
	 */
	public List<News> getNewsList(String typeId, String lastTime) {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		List<News> list = new ArrayList<News>();
		Cursor cur = null;
		try {
			// Without lastTime this returns the newest 20 rows of the category. With lastTime, the
			// strict < skips every row whose loadtime equals it, so passing the last row's
			// loadtime from one page returns up to 20 strictly older rows.
			String sql = "SELECT * FROM " + TABLE_NEWS + " WHERE " + ID_TYPE + "=? ORDER BY " + LOADTIME
					+ " DESC limit 0,20";
			String[] args = new String[] { String.valueOf(typeId) };
			if (lastTime != null && lastTime.length() > 0) {
				sql = "SELECT * FROM " + TABLE_NEWS + " WHERE " + ID_TYPE + "=? AND " + LOADTIME + "<? ORDER BY "
						+ LOADTIME + " DESC limit 0,20";
				args = new String[] { String.valueOf(typeId), lastTime };
			}
			cur = sqlitedb.rawQuery(sql, args);
			// List rows are built without images; imageList stays empty here, unlike getNewsById.
			while (cur.moveToNext()) {
				News news = new News();
				news.setId(cur.getString(cur.getColumnIndex(ID_NEWS)));
				news.setIdType(cur.getString(cur.getColumnIndex(ID_TYPE)));
				news.setName(cur.getString(cur.getColumnIndex(TITLE)));
				news.setDesc(cur.getString(cur.getColumnIndex(INTRO)));
				news.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
				news.setLoadTime(cur.getString(cur.getColumnIndex(LOADTIME)));
				news.setAuthor(cur.getString(cur.getColumnIndex(AUTHOR)));
				news.setPublishTime(cur.getString(cur.getColumnIndex(PUBLISHTIME)));
				list.add(news);
			}
		} catch (Exception e) {
			Logger.info("查询新闻列表失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return list;
	}

	/**
	 * 保存新闻分类：整体替换原有分类，保持顺序
	 */
	public void insertType(List<Type> list) {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		try {
			// The whole table is emptied first, so an exception partway leaves only the categories
			// inserted before it; NewsManager calls this only with a non-empty list.
			sqlitedb.delete(TABLE_NEWS_TYPE, null, null);
			for (int i = 0; i < list.size(); i++) {
				ContentValues cv = new ContentValues();
				cv.put(ID_TYPE, list.get(i).getId());
				cv.put(NAME, list.get(i).getName());
				sqlitedb.insert(TABLE_NEWS_TYPE, null, cv);
			}
		} catch (Exception e) {
			Logger.info("保存新闻分类失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	/**
	 * 本地保存的新闻分类，按保存顺序
	 */
	public List<Type> getTypeList() {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		List<Type> list = new ArrayList<Type>();
		Cursor cur = null;
		try {
			// Sorting by row id returns categories in the order of the list that insertType last
			// received.
			cur = sqlitedb.rawQuery("SELECT " + ID_TYPE + "," + NAME + " FROM " + TABLE_NEWS_TYPE + " ORDER BY id", null);
			while (cur.moveToNext()) {
				Type type = new Type();
				type.setId(cur.getString(0));
				type.setName(cur.getString(1));
				list.add(type);
			}
		} catch (Exception e) {
			Logger.info("查询新闻分类失败");
			e.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		return list;
	}

	/**
	 * 最新一条新闻的更新时间，表为空时返回null；不关闭数据库
	 */
	public String getLast() {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		String result = null;
		Cursor cur = null;
		try {
			// Takes the newest loadtime across all categories; NewsManager.initNewsList passes it
			// to the server as the refresh bound.
			cur = sqlitedb.rawQuery("SELECT " + LOADTIME + " FROM " + TABLE_NEWS + " ORDER BY " + LOADTIME
					+ " DESC limit 0,1", null);
			if (cur.moveToFirst()) {
				result = cur.getString(0);
			}
		} catch (Exception e) {
			// A failure is only logged and result stays null, which looks the same as an empty
			// table.
			Logger.info("查询新闻更新时间失败");
		} finally {
			if (cur != null)
				cur.close();
		}
		return result;
	}

	/**
	 * 删除所有新闻及其图片(分类保留)
	 */
	public void delete() {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		try {
			// Image rows are removed as well, so none remain for deleted news; the NEWS_TYPE table
			// is left untouched.
			sqlitedb.delete(TABLE_NEWS, null, null);
			sqlitedb.delete(TABLE_NEWS_IMG, null, null);
		} catch (Exception e) {
			Logger.info("删除新闻失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}
}
