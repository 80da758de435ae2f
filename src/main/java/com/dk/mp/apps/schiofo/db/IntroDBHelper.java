/*
 * Holds static CREATE TABLE IF NOT EXISTS statements for three cache tables. It runs no SQL
 * itself, so the code that opens the database must execute the returned strings. Each table has an
 * autoincrement id, a text id column, name and content; the department and school-info tables add
 * image, and the history table adds time instead. Because of IF NOT EXISTS, running a statement
 * again causes no error.
 */
package com.dk.mp.apps.schiofo.db;

/**
 * 校园简介本地缓存：院系部门、校史、学校简介，表在公共数据库 com.dk.mp.db 中
 */
public class IntroDBHelper {
	//院系部门表
	private static final String TABLE_DEPART = "SCHINFO_DEPART";
	private static final String ID_DEPART = "id_depart";
	//校史表
	private static final String TABLE_HISTORY = "SCHINFO_HISTORY";
	private static final String ID_HISTORY = "id_history";
	//学校简介表
	private static final String TABLE_SCHOOLINFO = "SCHINFO";
	private static final String ID_INFO = "id_info";

	/**
	 * Column names shared by all three tables.
	 */
	private static final String NAME = "name";
	private static final String CONTENT = "content";
	private static final String IMAGE = "image";
	private static final String TIME = "time";

	/**
	 * 创建院系部门表
	 */
	public static String createDepartTable() {
		// Produces e.g. "CREATE TABLE  IF NOT EXISTS SCHINFO_DEPART(id INTEGER PRIMARY KEY
		// AUTOINCREMENT ,id_depart text,name text,content text,image text )".
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_DEPART).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_DEPART).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(IMAGE).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 创建校史表
	 */
	public static String createHistoryTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_HISTORY).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_HISTORY).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(TIME).append(" text");
		sql.append(" )");
		return sql.toString();
	}

	/**
	 * 创建学校简介表
	 */
	public static String createSchoolInfoTable() {
		StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		sql.append(TABLE_SCHOOLINFO).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
		sql.append(",").append(ID_INFO).append(" text");
		sql.append(",").append(NAME).append(" text");
		sql.append(",").append(CONTENT).append(" text");
		sql.append(",").append(IMAGE).append(" text");
		sql.append(" )");
		return sql.toString();
	}
}
