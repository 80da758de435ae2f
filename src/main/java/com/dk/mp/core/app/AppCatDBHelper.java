/*
 * Caches app categories in one SQLite table, APP_CAT, held in its own database, with a text id
 * key, a name and an integer time used for ordering. The constructor opens a writable database
 * into a static field. Both insertAppCatList and getAppCat close that database in finally, so each
 * helper instance serves one operation and a new one is built per call.
 */
package com.dk.mp.core.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppCatDBHelper extends SQLiteOpenHelper {

	/** 列名 */
	private static final String NAME = "name";
	/** 列名 */
	private static final String TIME = "time";
	/**
	 * Static and shared by every instance, so each constructor replaces the handle held by earlier
	 * instances.
	 */
	private static SQLiteDatabase sqlitedb;
	/** 主类型表 */
	private static final String T_APPCAT = "APP_CAT";

	public AppCatDBHelper(Context context) {
		super(context, "com.dk.mp.db.APP_CAT", null, 1);
		// Opening here runs onCreate on the first use, so the table exists before any insert or
		// query.
		sqlitedb = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.info("BusDBHelper onCreate");
		db.execSQL(createTypeTable());
	}

	/**
	 * The version stays 1 and this method does nothing, so the table layout is only ever set by
	 * onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private String createTypeTable() {
		StringBuffer sql1 = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql1.append(T_APPCAT);
		sql1.append("(");
		sql1.append("id text PRIMARY KEY ");
		sql1.append(",").append(NAME).append(" text");
		sql1.append(",").append(TIME).append(" Integer");
		sql1.append(" );");
		return sql1.toString();
	}

	public void insertAppCatList(List<AppCat> list) {
		try {
			// Old rows are removed only when new data is present, so an empty list keeps the
			// existing categories instead of clearing them.
			if (list.size() > 0) {
				sqlitedb.delete(T_APPCAT, null, null);
			}
			for (AppCat hashMap : list) {
				ContentValues cv = new ContentValues();
				cv.put("id", hashMap.getId());
				cv.put(NAME, hashMap.getName() == null ? "" : hashMap.getName());
				cv.put(TIME, Integer.valueOf(hashMap.getTime()));
				sqlitedb.insert(T_APPCAT, null, cv);

				Logger.info("////////////////////insertAppCatList................."
						+ hashMap.getId() + "    " + hashMap.getName());
			}
		} catch (Exception e) {
			// The delete and inserts are not wrapped in a transaction, so an exception partway
			// leaves the earlier inserts in place after the delete.
			e.printStackTrace();
			Logger.info("插入应用数据失败");
		} finally {
			sqlitedb.close();
		}
	}

	public List<AppCat> getAppCat() {
		List<AppCat> list = new ArrayList<AppCat>();
		Cursor cur = null;
		try {
			// Columns are read by position, 0 for id and 1 for name, which matches the order in
			// createTypeTable; time is used only for sorting and is not copied into AppCat.
			String sql = "SELECT * FROM  " + T_APPCAT + "  order by time asc";
			cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					AppCat map = new AppCat();
					map.setId(cur.getString(0));
					map.setName(cur.getString(1));
					list.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return list;
	}

}
