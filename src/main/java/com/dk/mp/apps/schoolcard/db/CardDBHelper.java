/*
 * Keeps a local SQLite cache of card data in four tables: monthly income and spending totals,
 * transactions, problems with their content, and type codes. The constructor opens one writable
 * connection that every method shares, and the first open of the database file runs onCreate, so
 * the tables exist before any read or write. Each save method upserts by a business key through
 * checkExist, updating a matching row or inserting a new one. Every save method and every list or
 * get reader closes the shared connection when done. getLastOfProblem and getLastOfType leave it
 * open, so they can run first, and any later call on the same instance would meet a closed
 * connection.
 */
package com.dk.mp.apps.schoolcard.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.schoolcard.entity.CardCode;
import com.dk.mp.apps.schoolcard.entity.CardTransInfo;
import com.dk.mp.apps.schoolcard.entity.Problem;
import com.dk.mp.apps.schoolcard.entity.Stats;
import com.dk.mp.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CardDBHelper extends SQLiteOpenHelper {

	private static final String T_STATS = "T_STATS";
	private static final String T_TRANS = "T_TRANS";
	private static final String T_PROBLEM = "T_PROBLEM";
	private static final String T_TYPE = "T_CODE";

	private static final String PROBLEM_ID = "PROBLEM_ID";
	private static final String PROBLEM_NAME = "PROBLEM_NAME";
	private static final String PROBLEM_TIME = "PROBLEM_TIME";
	private static final String PROBLEM_CONTENT = "PROBLEM_CONTENT";
	private static final String TRANS_ID = "TRANS_ID";
	private static final String TRANS_IDTYPE = "TRANS_IDTYPE";
	private static final String TRANS_NAMETYPE = "TRANS_NAMETYPE";
	private static final String TRANS_TIME = "TRANS_TIME";
	private static final String TRANS_AMOUNT = "TRANS_AMOUNT";


	private static final String TYPE_ID="TYPE_ID";
	private static final String TYPE_NAME="TYPE_NAME";
	private static final String TYPE_TIME= "TYPE_TIME";

	private static final String STATS_MONTH = "STATS_MONTH";
	private static final String STATS_INCOME = "STATS_INCOME";
	private static final String STATS_OUTPLAY = "STATS_OUTPLAY";

	private SQLiteDatabase sqlitedb;

	public CardDBHelper(Context context) {
		// Database file name and schema version 1; onUpgrade is empty, so the tables are only
		// created when the file is first made.
		super(context, "com.dk.mp.db.card", null, 1);
		sqlitedb = this.getWritableDatabase();
	}

	public void onCreate(SQLiteDatabase db) {
		Logger.info("CardDBHelper onCreate");
		db.execSQL(createStatsTable());
		db.execSQL(createTransTable());
		db.execSQL(createProblemTable());
		db.execSQL(createTypeTable());
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Each table gets an autoincrement id as column 0, followed by the columns in append order;
	 * the readers below fetch by these positions, so reordering the appends shifts every cursor
	 * index.
	 */
	public static String createStatsTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS "
				+ T_STATS + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append("," + STATS_MONTH + " text");
		sql.append("," + STATS_INCOME + " INTEGER");
		sql.append("," + STATS_OUTPLAY + " INTEGER");
		sql.append(" )");

		return sql.toString();
	}

	public String createTransTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS "
				+ T_TRANS + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append("," + TRANS_ID + " text");
		sql.append("," + TRANS_IDTYPE + " text");
		sql.append("," + TRANS_NAMETYPE + " text");
		sql.append("," + TRANS_TIME + " text");
		sql.append("," + TRANS_AMOUNT + " text");
		sql.append(" )");
		return sql.toString();
	}

	public String createProblemTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS "
				+ T_PROBLEM + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		// PROBLEM_CONTENT is appended before PROBLEM_TIME, making content index 3 and time index
		// 4, which getProblemList relies on.
		sql.append("," + PROBLEM_ID + " text");
		sql.append("," + PROBLEM_NAME + " text");
		sql.append("," + PROBLEM_CONTENT + " text");
		sql.append("," + PROBLEM_TIME + " text");
		sql.append(" )");
		return sql.toString();
	}
	public String createTypeTable(){
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS "
				+ T_TYPE + "(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append("," + TYPE_ID + " text");
		sql.append("," +TYPE_NAME + " text");
		sql.append("," +TYPE_TIME + " text");
		sql.append(" )");
		return sql.toString();
	}


	/**
	 * Upserts each transaction keyed on its id; a failing row is logged and skipped so the rest
	 * still save, and the connection is closed afterwards.
	 */
	public void saveTrans(List<CardTransInfo> trans) {
		for (int i = 0; i < trans.size(); i++) {
			CardTransInfo line = trans.get(i);
			try {
				ContentValues cvD = new ContentValues();
				cvD.put(TRANS_ID, line.getId());
				cvD.put(TRANS_IDTYPE, line.getIdType());
				cvD.put(TRANS_NAMETYPE, line.getType());
				cvD.put(TRANS_TIME, line.getTime());
				cvD.put(TRANS_AMOUNT, line.getAmount());
				if (checkExist(T_TRANS, TRANS_ID, line.getId()))
					sqlitedb.update(T_TRANS, cvD, TRANS_ID + "=?",
							new String[] { line.getId() });
				else
					sqlitedb.insert(T_TRANS, null, cvD);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.info("插入消费信息失败" + line.getId());
			}
		}

		sqlitedb.close();
	}
	/**
	 * Unlike saveTrans, one try wraps the whole loop, so the first failing code stops the
	 * remaining ones; finally still closes the connection.
	 */
	public void saveTypes(List<CardCode> trans){
		try {
		for (int i = 0; i < trans.size(); i++) {
			CardCode line = trans.get(i);

				ContentValues cvD = new ContentValues();
				cvD.put(TYPE_ID, line.getId());
				cvD.put(TYPE_NAME, line.getName());
				cvD.put(TYPE_TIME, line.getTime());

				if (checkExist(T_TYPE, TYPE_ID, line.getId()))
					sqlitedb.update(T_TYPE, cvD, TYPE_ID + "=?",
							new String[] { line.getId() });
				else
					sqlitedb.insert(T_TYPE, null, cvD);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		finally {
			sqlitedb.close();
		}

	}

	public void saveProblems(List<Problem> problems) {
		for (int i = 0; i < problems.size(); i++) {
			Problem line = problems.get(i);
			try {
				ContentValues cvD = new ContentValues();
				cvD.put(PROBLEM_ID, line.getIdProblem());
				cvD.put(PROBLEM_NAME, line.getNameProblem());
                // Content is written as an empty string, so re-saving a known problem clears any
                // content stored earlier by saveProblem.
                cvD.put(PROBLEM_CONTENT,"");
				cvD.put(PROBLEM_TIME, line.getTimeProblem());

				if (checkExist(T_PROBLEM, PROBLEM_ID, line.getIdProblem()))
					sqlitedb.update(T_PROBLEM, cvD, PROBLEM_ID + "=?",
							new String[] { line.getIdProblem() });
				else
					sqlitedb.insert(T_PROBLEM, null, cvD);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.info("插入消费类型信息失败" + line.getIdProblem());
			}
		}

		sqlitedb.close();
	}

	/**
	 * Only updates the content of an already stored problem; an id with no row leaves the table
	 * unchanged.
	 */
	public void saveProblem(String id,String content) {

			try {
				ContentValues cvD = new ContentValues();
				cvD.put(PROBLEM_CONTENT, content);
				if (checkExist(T_PROBLEM, PROBLEM_ID, id))
					sqlitedb.update(T_PROBLEM, cvD, PROBLEM_ID + "=?",
							new String[] { id});

			} catch (Exception e) {
				e.printStackTrace();
				Logger.info("插入消费类型信息失败" + id);
			}

		sqlitedb.close();
	}




	// 保存统计
	public void saveStats(Stats stats) {
		try {
			for (int i = 0; i < stats.getMonths().size(); i++) {
				ContentValues cvD = new ContentValues();
				cvD.put(STATS_MONTH, stats.getMonths().get(i));
				cvD.put(STATS_INCOME, stats.getIncome().get(i));
				cvD.put(STATS_OUTPLAY, stats.getOutplay().get(i));
				if (checkExist(T_STATS, STATS_MONTH, stats.getMonths().get(i)))
					sqlitedb.update(T_STATS, cvD, STATS_MONTH + "=?",
							new String[] { stats.getMonths().get(i) });
				else
					sqlitedb.insert(T_STATS, null, cvD);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqlitedb.close();
		}
	}

	// 判断是否存在key
	private boolean checkExist(String table, String clum, String id) {
		boolean exist = false;
		// a null id is matched as the text "null"
		Cursor cur = sqlitedb.rawQuery("SELECT * FROM " + table + " WHERE "
				+ clum + "=?", new String[] { String.valueOf(id) });
		try {
			if (cur != null && cur.getCount() > 0)
				exist = true;
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return exist;
	}

	/**
	 * Rebuilds a Stats with three index-aligned lists sorted by month as text, reading columns 1
	 * to 3. On an error the rows read so far are kept and returned.
	 */
	public Stats getStatsList() {
		Stats s=new Stats();
		Cursor cur = null;
		List<String> months=new ArrayList<String>();
		List<Integer> income=new ArrayList<Integer>();
		List<Integer> outplay=new ArrayList<Integer>();
		try {
			String sql = "SELECT * FROM " + T_STATS + " order by "+STATS_MONTH+" asc";
			cur = sqlitedb.rawQuery(sql,null);
			if (cur != null) {
				while (cur.moveToNext()) {
                    months.add(cur.getString(1));
					income.add(cur.getInt(2));
					outplay.add(cur.getInt(3));
				}
			}
		} catch (Exception e) {
			Logger.info("获取统计信息失败");
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		s.setIncome(income);
        s.setMonths(months);
        s.setOutplay(outplay);
		return s;
	}
	/**
	 * Matches rows whose time text equals month exactly, so month must be in the same form as the
	 * text stored in TRANS_TIME.
	 */
	public List<CardTransInfo> getTransList(String month) {
		List<CardTransInfo> list=new ArrayList<CardTransInfo>();
		Cursor cur = null;
		try {
			String sql = "SELECT * FROM "+T_TRANS+" WHERE "+TRANS_TIME+"=? order by "+TRANS_TIME+" desc";
			cur = sqlitedb.rawQuery(sql, new String[]{month});
			if (cur != null) {
				while (cur.moveToNext()) {
					CardTransInfo d=new CardTransInfo();
                    d.setId(cur.getString(1));
					d.setIdType(cur.getString(2));
					d.setType(cur.getString(3));
					d.setTime(cur.getString(4));
					d.setAmount(cur.getString(5));
					list.add(d);
				}
				// Returning from inside the try still runs the finally, which closes the cursor
				// and the connection.
				return list;
			}
		} catch (Exception e) {
			Logger.info("获取消费记录信息失败");
            return list;
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
        return list;
    }

	public List<CardCode> getTypeList(){
		List<CardCode> list=new ArrayList<CardCode>();
		Cursor cur = null;
		try {
			String sql = "SELECT * FROM "+T_TYPE+" order by "+TYPE_TIME+" asc";
			// The argument array is empty because the query has no placeholders.
			cur = sqlitedb.rawQuery(sql, new String[]{});
			if (cur != null) {
				while (cur.moveToNext()) {
					CardCode d=new CardCode();
					d.setId(cur.getString(1));
					d.setName(cur.getString(2));
					d.setTime(cur.getString(3));
					list.add(d);
				}
				return list;
			}
		} catch (Exception e) {
			Logger.info("获取消费类型信息失败");
			return list;
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return list;
	}
	public List<Problem> getProblemList(){
		List<Problem> list=new ArrayList<Problem>();
		Cursor cur = null;
		try {
			// Newest first, by PROBLEM_TIME compared as text.
			String sql = "SELECT * FROM "+T_PROBLEM+" order by "+PROBLEM_TIME+" desc";
			cur = sqlitedb.rawQuery(sql, new String[]{});
			if (cur != null) {
				while (cur.moveToNext()) {
					Problem d=new Problem();
					d.setIdProblem(cur.getString(1));
					d.setNameProblem(cur.getString(2));
					d.setContentProblem(cur.getString(3));
					d.setTimeProblem(cur.getString(4));
					list.add(d);
				}
				return list;
			}
		} catch (Exception e) {
			Logger.info("获取消费记录信息失败");
			return list;
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return list;
	}

	/**
	 * Returns the content of the last matching row, an empty string when no row matches, and null
	 * if the stored content is null.
	 */
	public String getProblem(String id) {
		List<CardTransInfo> list=new ArrayList<CardTransInfo>();
		Cursor cur = null;
		String content="";
		try {
			String sql = "SELECT "+PROBLEM_CONTENT+" FROM "+T_PROBLEM+" where "+PROBLEM_ID+"=?";
			cur = sqlitedb.rawQuery(sql, new String[]{id});
			if (cur != null) {
				while (cur.moveToNext()) {
					content=cur.getString(0);
				}
				return content;
			}
		} catch (Exception e) {
			Logger.info("获取消费记录信息失败");
			return content;
		} finally {
			if (cur != null) {
				cur.close();
			}
			sqlitedb.close();
		}
		return content;
	}
    /**
     * Reads the greatest PROBLEM_TIME in text order through LIMIT 0,1 (offset 0, one row), or null
     * when the table is empty. Unlike the other readers it leaves the connection open.
     */
    public String getLastOfProblem() {
        String lastTime=null;
        Cursor cur = null;
        try {
            cur = sqlitedb.rawQuery("SELECT PROBLEM_TIME FROM " + T_PROBLEM + " ORDER BY PROBLEM_TIME DESC limit 0,1", null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    Logger.info("getLast  "+cur.getString(0));
                    lastTime=cur.getString(0);
                }
            }
        } catch (Exception e) {
            Logger.info("获取最新一条问题的时间戳失败");
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return lastTime;
    }
	/**
	 * Works like getLastOfProblem on TYPE_TIME: the greatest time as text, or null when no type is
	 * stored, and the connection stays open.
	 */
	public String getLastOfType() {
		String lastType=null;
		Cursor cur = null;
		try {
			cur = sqlitedb.rawQuery("SELECT TYPE_TIME FROM " + T_TYPE + " ORDER BY TYPE_TIME DESC limit 0,1", null);
			if (cur != null) {
				while (cur.moveToNext()) {
					Logger.info("getLast  "+cur.getString(0));
					lastType=cur.getString(0);
				}
			}
		} catch (Exception e) {
			Logger.info("获取消费分类最新一条的时间戳失败");
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return lastType;
	}

}
