/*
 * Keeps a local SQLite cache of scenery images and their categories in two tables, SchoolScenery
 * and SchoolSceneryType. The constructor opens a writable database. Each public method reopens it
 * if an earlier call closed it, and closes it when done, so one instance can serve several calls
 * in a row. Inserts skip any row whose remote id is already stored. Reads map cursor columns by
 * position, so they depend on the column order set by the two CREATE statements.
 */
package com.dk.mp.apps.schoolscenery.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dk.mp.apps.schoolscenery.entity.Image;
import com.dk.mp.apps.schoolscenery.entity.Type;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.sqlite.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SchSceneryDBHelper {
	private MySQLiteOpenHelper myOpenHelper;
	/**
	 * Shared by every method; the isOpen checks reopen it through myOpenHelper after a previous
	 * public call has closed it.
	 */
	private SQLiteDatabase sqlitedb;
	
	private static final String TABLE_SW = "SchoolScenery";
	//图片ID
	private static final String ID_SW = "id_sw";
	/**
	 * NAME and IMAGE serve as column names in both tables.
	 */
	private static final String NAME = "name";
	private static final String IMAGE = "image";
	
	//时间
	private static final String TIME = "time";
	//经纬度
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longitude";
	//用户
	private static final String USER = "user";
	//所属类别
	private static final String TYPE = "type";
	
	private static final String TABLE_SWTYPE = "SchoolSceneryType";	
	private static final String ID_TYPE = "id_type";
	
	
	

	public SchSceneryDBHelper(Context context) {
		myOpenHelper = new MySQLiteOpenHelper(context);
		sqlitedb = myOpenHelper.getWritableDatabase();
	}
	
	/**
	 * Column order is id, id_sw, name, image, time, latitude, longitude, user, type, which
	 * getImageList reads back as indexes 1 to 8. IF NOT EXISTS makes running it on an existing
	 * database a no-op.
	 */
	public static String createSchoolSceneryImgTable() {
		StringBuffer sql = new StringBuffer();
		sql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_SW).append("(")
				.append("id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_SW).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(",").append(IMAGE).append(" text");
		sql.append(",").append(TIME).append(" text");
		sql.append(",").append(LATITUDE).append(" text");
		sql.append(",").append(LONGITUDE).append(" text");
		sql.append(",").append(USER).append(" text");
		sql.append(",").append(TYPE).append(" text");
		sql.append(" )");
		return sql.toString();
	}
	
	/**
	 * Columns are id, id_type, name, image; getImageTypeList reads them as indexes 1 to 3, so
	 * adding a column in the middle would shift those reads.
	 */
	public static String createSchoolSceneryTypeTable() {
		StringBuffer sql = new StringBuffer();
		sql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_SWTYPE).append("(")
				.append("id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_TYPE).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(",").append(IMAGE).append(" text");
		
		sql.append(" )");
		return sql.toString();
	}	
	
	public void insertImg(List<Image> list){
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		
		
		for (int i = 0; i < list.size(); i++) {
			Image img=list.get(i);
			// The try is inside the loop, so a failing item is logged and the remaining items are
			// still processed.
			try {
				ContentValues cv = new ContentValues();
			
				cv.put(ID_SW, img.getId()); 	
				cv.put(NAME, img.getName());
				cv.put(IMAGE, img.getImage());				
				cv.put(TIME, img.getTime());
				
				cv.put(LATITUDE, img.getLatitude());
				cv.put(LONGITUDE, img.getLongitude());
				cv.put(USER, img.getUser());
				cv.put(TYPE, img.getIdType());
				
				// An image whose id is already stored is skipped, not updated, so repeated syncs
				// never duplicate rows but also never refresh changed fields.
				boolean isExist = checkImage(img.getId());
				if (!isExist) {
					sqlitedb.insert(TABLE_SW, null, cv);
				}				
				
				
			} catch (Exception e) {
				Logger.info("插入校园风光数据失败:" + img.getName());
				e.printStackTrace();
			} 
		}		

		// An empty list still ends here, closing the database for the next call to reopen.
		sqlitedb.close();
		
	}
	
	
	
	public void insertImgType (List<Type> list){
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		

		// Here the try wraps the whole loop, so one failure stops the remaining types, while
		// finally still closes the database.
		try {
			for (int i = 0; i < list.size(); i++) {
				Type type = list.get(i);
					ContentValues cv = new ContentValues();					
					cv.put(ID_TYPE, type.getId());
					cv.put(NAME, type.getName());
					cv.put(IMAGE, type.getImage());				
					boolean isExist = checkType(type.getId());
					if (!isExist) {
						sqlitedb.insert(TABLE_SWTYPE, null, cv);
					}
					// Logged for every type, whether inserted or skipped as already present.
					Logger.info("插入校园风光分类"+type.getName());				
			}			
		} catch (Exception e) {
			Logger.info("插入校园风光分类数据失败");
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}

	}
	
	
	
	
	/**
	 * True when at least one row has this id_sw. It leaves the database open because the caller
	 * keeps inserting on it.
	 */
	private boolean checkImage(String id) {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		int count = 0;
		String sql = "SELECT * FROM " + TABLE_SW+ " WHERE "+ID_SW+"=?";
		Cursor cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(id) });
		if (cur != null) {
			count = cur.getCount();
		}
		if (cur != null) {
			cur.close();
		}
		return count > 0 ? true : false;
	}
	
	private boolean checkType(String id) {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		int count = 0;
		String sql = "SELECT * FROM " + TABLE_SWTYPE+ " WHERE "+ID_TYPE+"=?";
		Cursor cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(id) });
		if (cur != null) {
			count = cur.getCount();
		}
		if (cur != null) {
			cur.close();
		}
		return count > 0 ? true : false;
	}
	
	/**
	 * 获取表中数据数量
	 */
	public int getCount() {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}

		int count = 0;
		// Counts by loading every row into a cursor and reading its size, so 12 stored images give
		// 12.
		String sql = "SELECT * FROM " + TABLE_SW;
		Cursor cur = sqlitedb.rawQuery(sql, null);
		if (cur != null) {
			count = cur.getCount();
		}
		if (cur != null) {
			cur.close();
		}
		sqlitedb.close();
		return count;
	}
	
	
	/**
	 * Returns all stored categories in table order. On a query error the list built so far is
	 * returned, and an empty table gives an empty list.
	 */
	public List<Type> getImageTypeList() { 
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		
		Cursor cur = null;
		List<Type> list = new ArrayList<Type>();
		try {
			String sql = "SELECT * FROM " + TABLE_SWTYPE;
			 cur = sqlitedb.rawQuery(sql, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					Type ty = new Type();
					ty.setId(cur.getString(1));
					ty.setName(cur.getString(2));
					ty.setImage(cur.getString(3));
					list.add(ty);
				}
			}
			
		} catch (Exception e) {
			Logger.info("查询校园风光分类列表失败");
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();
		}
		Logger.info("查询校园风光分类列表"+list.size());
		return list;
	}	

	
	public List<Image> getImageList(String type) { 
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		List<Image> list = new ArrayList<Image>();
		Cursor cur = null;
		try {			
			// Time is a text column, so DESC sorts by string comparison, not by parsed date.
			String sql = "SELECT * FROM " + TABLE_SW+" WHERE "+TYPE+"=?  ORDER BY "+TIME+" DESC  ";
			 cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(type) });
			if (cur != null) {
				while (cur.moveToNext()) {
					Image im = new Image();
					im.setId(cur.getString(1));
					im.setName(StringUtils.checkEmpty(cur.getString(2)));
					im.setImage(cur.getString(3));
					im.setTime(cur.getString(4));
					im.setLatitude(cur.getString(5));
					im.setLongitude(cur.getString(6));
					im.setUser(cur.getString(7));
					im.setIdType(cur.getString(8));
					list.add(im);
				}
			}				
		} catch (Exception e) {
			Logger.info("查询校园风光列表失败");
		} finally {
			if (cur != null)
				cur.close();
			sqlitedb.close();

		}
		return list;
	}	
	
	
	public void delete(String type) {
		if (!sqlitedb.isOpen()) {
			sqlitedb = myOpenHelper.getWritableDatabase();
		}
		try {
			// Removes every cached image of the given category at once.
			String sql =TYPE+"=?";
			sqlitedb.delete(TABLE_SW, sql, new String[] { String.valueOf(type) });
		} catch (Exception e) {
			Logger.info("删除新闻失败" + type);
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}	
	
	
}
