/*
 * Keeps a local SQLite copy of slide news in one table and reads it back. insertTable updates the
 * row whose news id is already stored and inserts otherwise, while updateSlide rewrites only the
 * content column. The readers return the five rows with the greatest load time, the greatest load
 * time alone, or one item's details. All methods share the writable connection opened in the
 * constructor; insertTable, updateSlide, getSlideImageList and getDetailById close it when done,
 * so create a new helper for each of those calls.
 */
package com.dk.mp.main.home.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.core.util.Logger;
import com.dk.mp.main.home.entity.SlideNews;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:
 * 用于处理newslist数据
 */

public class SlideDBHelper {
	private MySQLiteOpenHelper myOpenHelper;
	private SQLiteDatabase sqlitedb;
	private static final String TABLE_SLIDE = "NEWS_SLIDE";
	private static final String ID = "id_news";
	private static final String TITLE = "title";
	private static final String CONTENT = "content";
	private static final String IMG = "img";
	private static final String AUTHOR = "author";
	private static final String PUBLISHTIME = "publishtime";
	private static final String LOADTIME = "loadtime";


	public SlideDBHelper(Context context){
		this.myOpenHelper = new MySQLiteOpenHelper(context);
		sqlitedb= myOpenHelper.getWritableDatabase();
	}

	/**
	 * Column 0 is the integer key id, so id_news through loadtime sit at cursor indexes 1 to 7 in
	 * the order appended here; the readers below fetch by those indexes, so reordering columns
	 * breaks them.
	 */
	public static String createTable(){
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_SLIDE).append("(id INTEGER PRIMARY KEY ");
		sql.append(",").append(ID).append(" text");
		sql.append(",").append(TITLE).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(IMG).append(" text");
		sql.append(",").append(AUTHOR).append(" text");
		sql.append(",").append(PUBLISHTIME).append(" text");
		sql.append(",").append(LOADTIME).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 批量插入新闻数据
		* @param list
	 */
	public void insertTable(List<SlideNews> list){
		// Each item's values are built first, then checkExsit picks insert or update by id_news,
		// so downloading the same item again overwrites its row instead of duplicating it. An
		// exception stops the loop, and items already written stay written.
		try {
			for (int i = 0; i < list.size(); i++) {
				SlideNews news = list.get(i);
				ContentValues cv = new ContentValues();
				cv.put(ID, news.getIdSlide());
				cv.put(TITLE,news.getTitle());
				cv.put(CONTENT, news.getContent());
				cv.put(IMG, news.getImage());
				cv.put(AUTHOR, news.getAuthor());
				cv.put(PUBLISHTIME, news.getPublishtime());
				cv.put(LOADTIME, news.getLoadtime());
				if (!checkExsit(news.getIdSlide())) {
					sqlitedb.insert(TABLE_SLIDE, null, cv);
				}else {
					sqlitedb.update(TABLE_SLIDE, cv, ID + "=?", new String[]{String.valueOf(news.getIdSlide())});
				}
			}
		} catch (Exception e) {
			Logger.info("批量插入huandeng数据失败");
			e.printStackTrace();
		}finally {
			sqlitedb.close();
		}
	}

	/**
	 * 判断该新闻是否已经存在数据库
	 * @param id
	 * @return true:该新闻已经存在，反之false
	 */
	private boolean checkExsit(String id) {
		// Any matching row counts as existing; the cursor is closed in finally, even after the
		// early return.
		Cursor cur = null;
		String sql = "SELECT * FROM " + TABLE_SLIDE + " WHERE " + ID + "=?";
		cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(id)});
		try {
			if (cur != null && cur.getCount() > 0) {
				return true;
			}
			return false;
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
	}

	/**
	 * 更新新闻数据
	 * @param news 新闻实体
	 */
	public void updateSlide(SlideNews news) {
		// Only content changes; if no row has this id, update touches nothing and raises no error.
		try {
			ContentValues cv = new ContentValues();
			cv.put(CONTENT, news.getContent());
			sqlitedb.update(TABLE_SLIDE, cv, ID + "=?", new String[]{String.valueOf(news.getIdSlide())});
			Logger.info("updateSlide TABLE_SLIDE ok" + news.getContent());
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("update 数据失败");
		}finally {
			sqlitedb.close();
		}
	}
	
	/**
	 * 本地获取slide
	 * @return
	 */
	public List<SlideNews> getSlideImageList(){
		List<SlideNews> list = new ArrayList<SlideNews>();
		// Load times are text, so DESC sorts them as strings; limit 0,5 keeps at most five rows.
		String sql = "SELECT * FROM " + TABLE_SLIDE + " ORDER BY " + LOADTIME + " DESC limit 0,5";
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery(sql, null);
			SlideNews slide = null;
			if (cur != null) {
				while (cur.moveToNext()) {
					slide = new SlideNews();
					// Indexes 1, 2 and 4 are id_news, title and img; content, author and the times
					// stay unset for slides.
					slide.setIdSlide(cur.getString(1));
					slide.setTitle(cur.getString(2));
					slide.setImage(cur.getString(4));
					list.add(slide);
				}
			}
		} catch (Exception e) {
			Logger.info("query SLIDE_LIST fail");
		}finally {
			sqlitedb.close();
		}
		return list;
	}

	/**
	 * 获取时间戳最新的一条数据
	 * @return 时间戳
	 */
	public String getLast(){
		// Returns null when the table is empty or the query fails; it does not close the
		// connection, so other calls can follow on this instance.
		String sql = "SELECT " + LOADTIME + " FROM " + TABLE_SLIDE + " ORDER BY " + LOADTIME + " DESC limit 0,1";
		Cursor cur = null;
		String loadtime = null;
		try {
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null && cur.moveToNext()){
				Logger.info("getLast  " + cur.getString(0));
				loadtime = cur.getString(0);
			}
		} catch (Exception e) {
			Logger.info("获取最新一条的时间戳失败");
		}
		return loadtime;
	}

	/**
	 * 根据id获取新闻详情
	 * @param id 新闻id
	 * @return 新闻实体
	 */
	public SlideNews getDetailById(String id){
		// An empty SlideNews, not null, comes back when nothing matches or the query fails; if
		// several rows share the id, the last one read wins.
		SlideNews news = new SlideNews();
		String sql = "SELECT * FROM " + TABLE_SLIDE + " WHERE " + ID + "=?";
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(id)});
			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					news.setIdSlide(cur.getString(1));
					news.setTitle(cur.getString(2));
					news.setContent(cur.getString(3));
					news.setImage(cur.getString(4));
					news.setAuthor(cur.getString(5));
					news.setPublishtime(cur.getString(6));
				}
			}
		} catch (Exception e) {
			Logger.info("获取新闻详情失败");
		}finally {
			sqlitedb.close();
		}
		return news;
	}
}
