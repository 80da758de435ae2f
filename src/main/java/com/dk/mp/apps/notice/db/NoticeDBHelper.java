package com.dk.mp.apps.notice.db;

/**
 * 公告本地缓存，表在公共数据库 com.dk.mp.db 中
 */
public class NoticeDBHelper {
	private static final String TABLE_NOTICE = "table_notice";
	private static final String ID_NOTICE = "id_notice";
	private static final String NAME = "name";
	private static final String AUTHOR = "author";
	private static final String CONTENT = "content";
	private static final String STATUS = "status";
	private static final String LOADTIME = "loadtime";
	private static final String PUBLISHTIME = "time";
	private static final String INTRO = "intro";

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
}
