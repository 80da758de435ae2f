/*
 * Caches the app list in t_app and records the apps the user turned off in T_APPCLOSE. An app
 * counts as open when its id has no row in T_APPCLOSE. insertAppList upserts rows by id_app.
 * getAppByCat and getAppById drop closed apps through getSmipleAppByCursor, while getAllApp
 * returns every app and records its open state. Each constructor stores the writable database in a
 * static field. insertAppList, updateApp and reset close it in finally, but the query methods
 * leave it open for closeDb, so a new helper is needed after any closing call.
 */
package com.dk.mp.core.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AppDBHelper extends SQLiteOpenHelper {
	// 简单的sqllite数据库封装

	/** 主应用表 */
	private static final String T_APP = "t_app";
	/** 应用关闭表 */
	private static final String T_CLOSE = "T_APPCLOSE";
	/**
	 * Static, so every instance shares the handle set by the most recent constructor, and a close
	 * by one instance affects the others.
	 */
	private static SQLiteDatabase sqlitedb;
	private Context context;

	/** 列名 */
	private static final String PACKAGE = "packageName";
	/** 列名 */
	private static final String ID_APP = "id_app";
	/** 列名 */
	private static final String NAME_APP = "name_app";
	/** 列名 */
	private static final String ICON = "icon";
	/** 列名 */
	private static final String IDCAT = "id_cat";
	/** 列名 */
	private static final String URL = "url";
	/** 列名 */
	private static final String GUEST = "guest";
	/** 列名 */
	private static final String TIME = "time";
	/** 标记是否开启 */
	private static final String FLOG_OPEN = "FLOG_OPEN";

	public AppDBHelper(Context context) {
		super(context, "com.dk.mp.db.t_app", null, 1);
		sqlitedb = getWritableDatabase();
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.info("BusDBHelper onCreate");
		// Both tables are created together the first time the database is opened.
		db.execSQL(createTable());
		db.execSQL(createTable2());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/** 创建主结构表 */
	private String createTable() {
		StringBuffer sql1 = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql1.append(T_APP);
		sql1.append("(");
		// This surrogate key is not the app's identity; upserts and lookups match on id_app.
		sql1.append("id INTEGER PRIMARY KEY AUTOINCREMENT ");
		// Ids are handled as strings, but this column has INTEGER affinity, so numeric ids are
		// stored as integers and still match the string arguments bound in queries.
		sql1.append(",").append(ID_APP).append(" INTEGER");
		sql1.append(",").append(NAME_APP).append(" text");
		sql1.append(",").append(ICON).append(" text");
		sql1.append(",").append(PACKAGE).append(" text");
		sql1.append(",").append(IDCAT).append(" text");
		sql1.append(",").append(URL).append(" text");
		sql1.append(",").append(GUEST).append(" text");
		// Time is stored as text, so "order by time asc" sorts lexically; for example "10" comes
		// before "9" unless values have a fixed width.
		sql1.append(",").append(TIME).append(" text");
		sql1.append(",").append(FLOG_OPEN).append(" text");
		sql1.append(" );");
		return sql1.toString();
	}

	/** 创建关闭表 */
	private String createTable2() {
		StringBuffer sql1 = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql1.append(T_CLOSE);
		sql1.append("(");
		sql1.append("id INTEGER PRIMARY KEY AUTOINCREMENT ");
		// Closing the same app twice adds two rows, but reopening deletes every matching row and
		// checkClose only tests for zero, so duplicates do no harm.
		sql1.append(",").append(ID_APP).append(" INTEGER");
		sql1.append(" );");
		return sql1.toString();
	}

	/** 插入主表数据 */
	public void insertAppList(List<App> list) {
		try {
			Logger.info("insertAppList*******************************"
					+ list.size());
			for (App app : list) {
				ContentValues cv = new ContentValues();
				cv.put(ID_APP, app.getId());
				cv.put(NAME_APP, app.getName());
				cv.put(ICON, app.getIcon());
				cv.put(PACKAGE, app.getPackageName());
				cv.put(IDCAT, app.getIdCat());
				cv.put(URL, app.getUrl());
				cv.put(GUEST, app.getGuest());
				cv.put(TIME, app.getTime());
				cv.put(FLOG_OPEN, app.getFlag_open());
				// Each item costs one lookup query. A matching row is updated in place and keeps
				// its surrogate id, and rows for apps missing from the list are never removed
				// here; reset clears them.
				if (checkExsit(app.getId())) {
					sqlitedb.update(T_APP, cv, ID_APP + "=?", new String[] { String.valueOf(app.getId()) });
					Logger.info("update应用数据ok");
				} else {
					sqlitedb.insert(T_APP, null, cv);
					Logger.info("insert应用数据ok");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入应用数据失败");
		} finally {
			// The database is closed only after the whole loop, so every item shares one open
			// handle.
			sqlitedb.close();
		}
	}

	/** 判断是否已经有数据 */
	private boolean checkExsit(String id) {
		// This query runs on the shared handle, so it must run before insertAppList closes it in
		// finally.
		int count = 0;
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + T_APP + " WHERE "
				+ ID_APP + "=?", new String[] { String.valueOf(id) });
		if (cur != null) {
			count = cur.getCount();
		}
		if (cur != null) {
			cur.close();
		}

		return count > 0;
	}

	/**
	 * 查询app
	 * 
	 * @param idCat
	 *            可选参数，分类的id
	 * @return
	 */
	public List<App> getAppByCat(String idCat) {
		Logger.info("=====idCat=====" + idCat);
		List<App> list = new ArrayList<App>();
		Cursor cur = null;
		try {
			String sql = "SELECT * FROM " + T_APP;
			String[] args = null;
			// An empty or null category id skips the filter, so every open app is returned.
			if (StringUtils.isNotEmpty(idCat)) {
				sql += " where " + IDCAT + "=?";
				args = new String[] { idCat };
			}
			sql += "  order by " + TIME + " asc";
			Logger.info("getAppByCat:" + sql);
			// Passing null arguments is valid when the SQL has no placeholders.
			cur = sqlitedb.rawQuery(sql, args);
			if (cur != null) {
				while (cur.moveToNext()) {
					App app = getSmipleAppByCursor(cur);
					// A null result means the app is closed, so it is left out of the list.
					if (app != null) {
						list.add(app);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("获取我开启的所有应用（包括本地应用和第三方应用） 失败");
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		Logger.info("=====list=====" + list.size());
		return list;
	}

	/**
	 * 获取所有的应用（包括本地应用和第三方应用）
	 * 
	 * @return
	 */
	public List<App> getAllApp() {
		List<App> list = new ArrayList<App>();
		Cursor cur = null;
		try {
			String sql = "SELECT * FROM " + T_APP + " order by " + TIME
					+ " asc";
			Logger.info("sql:" + sql);
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					App app = new App();
					app.setId(cur.getString(cur.getColumnIndex(ID_APP)));
					app.setName(cur.getString(cur.getColumnIndex(NAME_APP)));
					app.setIcon(cur.getString(cur.getColumnIndex(ICON)));
					app.setPackageName(cur.getString(cur
							.getColumnIndex(PACKAGE)));
					app.setUrl(cur.getString(cur.getColumnIndex(URL)));
					app.setIdCat(cur.getString(cur.getColumnIndex(IDCAT)));
					// checkClose returns true for an open app, and the boolean is passed as the
					// string "true" or "false". Unlike getAppByCat, closed apps stay in this list.
					app.setOpen(checkClose(
							cur.getString(cur.getColumnIndex(ID_APP))) + "");
					app.setGuest(cur.getString(cur.getColumnIndex(GUEST)));
					list.add(app);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("获取我开启的所有应用（包括本地应用和第三方应用） 失败");
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		Logger.info("=====list=====" + list.size());
		return list;
	}

	private App getSmipleAppByCursor(Cursor cur) {
		App app = new App();
		app.setId(cur.getString(cur.getColumnIndex(ID_APP)));
		app.setName(cur.getString(cur.getColumnIndex(NAME_APP)));
		app.setIcon(cur.getString(cur.getColumnIndex(ICON)));
		app.setPackageName(cur.getString(cur.getColumnIndex(PACKAGE)));
		app.setUrl(cur.getString(cur.getColumnIndex(URL)));
		app.setIdCat(cur.getString(cur.getColumnIndex(IDCAT)));
		app.setGuest(cur.getString(cur.getColumnIndex(GUEST)));
		app.setFlag_open(cur.getString(cur.getColumnIndex(FLOG_OPEN)));
		// 已关闭的应用不返回
		if (!checkClose(cur.getString(cur.getColumnIndex(ID_APP)))) {
			// Returning null lets callers drop closed apps. checkClose runs another query for each
			// row while this cursor is still open.
			app = null;
		}
		return app;
	}

	/** 关闭数据库 */
	public void closeDb() {
		// The isOpen check avoids closing again after a method that already closed the shared
		// handle.
		if (sqlitedb.isOpen()) {
			sqlitedb.close();
		}
	}

	/** 开关应用 */
	public void updateApp(String idApp, boolean bool) {
		try {
			ContentValues cv = new ContentValues();

			// false closes the app by adding a row to T_APPCLOSE; true reopens it by deleting
			// every row for that id.
			if (!bool) {
				cv.put(ID_APP, idApp);
				sqlitedb.insert(T_CLOSE, null, cv);
				Logger.info("关闭应用======================");
			} else {
				sqlitedb.delete(T_CLOSE, ID_APP + "=?", new String[] { idApp });
				Logger.info("开启应用======================");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqlitedb.close();

		}
	}

	/** 判断应用是否开启（未关闭时返回true） */
	public boolean checkClose(String idApp) {
		// Despite the name, the result is true when the app is open; for example, zero rows in
		// T_APPCLOSE returns true.
		int count = 0;
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + T_CLOSE + " WHERE "
				+ ID_APP + "=?", new String[] { String.valueOf(idApp) });
		if (cur != null) {
			count = cur.getCount();
		}
		if (cur != null) {
			cur.close();
		}
		Logger.info("判断是否关闭：====" + idApp + "  " + count);
		return count == 0;
	}

	public void reset() {
		try {
			// Only t_app is cleared; T_APPCLOSE is kept, so apps the user closed stay closed after
			// a reset and a refill.
			sqlitedb.delete(T_APP, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入应用数据失败");
		} finally {
			sqlitedb.close();
		}
	}

	public App getAppById(String id) {

		App app = null;
		Cursor cur = null;
		try {
			String sql = "SELECT * FROM " + T_APP + " where " + ID_APP + " =?";
			Logger.info("getAppByCat:" + sql);
			cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(id) });
			if (cur != null) {
				// The loop keeps only the last matching row, and that becomes null if the app is
				// closed.
				while (cur.moveToNext()) {
					app = getSmipleAppByCursor(cur);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("获取我开启的所有应用（包括本地应用和第三方应用） 失败");
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return app;
	}

}
