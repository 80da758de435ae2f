/*
 * Keeps a local SQLite cache of Activity records in one table and reads and writes it through a
 * single writable handle opened in the constructor. insertTable upserts downloaded records by
 * id_news, using checkNews on the same open handle. Reads return either the latest rows by
 * download_time or a single record by id_news. getNewsList, insertTable, updateNews, getNewsById
 * and delete close the handle when they finish, so an instance can serve only one of those calls,
 * while getLast leaves it open.
 */
package com.dk.mp.apps.activity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.activity.entity.Activity;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDBHelper extends SQLiteOpenHelper {

    //数据库字段
    private static final String ID = "id";
    private static final String ID_NEWS = "id_news";
    private static final String TITLE = "title";
    private static final String INTRO = "intro";
    private static final String CONTENT = "content";
    private static final String DOWNLOADTIME = "download_time";
    private static final String AUTHOR = "author";
    private static final String PUBLISHTIME = "publishtime";
    /**
     * Single table that holds every cached record; the raw queries below spell the name out as
     * NEWS instead of using this constant.
     */
    private static final String TABLE_NEWS = "NEWS";

    //数据库
    private SQLiteDatabase sqlitedb;

    /**
     * Opens the writable database during construction, which runs onCreate the first time the
     * database file is created; every later call on this instance uses the handle kept here.
     */
    public ActivityDBHelper(Context context) {
        super(context, "com.dk.mp.db.activity", null, 1);
        sqlitedb = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.info("BusDBHelper onCreate");
        // The generated statement uses IF NOT EXISTS, so running it when the table is already
        // present does no harm.
        db.execSQL(createNewsTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //建表
    public static String createNewsTable() {
        StringBuffer sql1 = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");

        // Column order matters: id is column 0 and the seven text columns added next take
        // positions 1 to 7 in this order, which getNewsList(String) reads by position.
        sql1.append(TABLE_NEWS + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ");
        sql1.append("," + ID_NEWS + " text");
        sql1.append("," + TITLE + " text");
        sql1.append("," + INTRO + " text");
        sql1.append("," + CONTENT + " text");
        sql1.append("," + DOWNLOADTIME + " text");
        sql1.append("," + AUTHOR + " text");
        sql1.append("," + PUBLISHTIME + " text");
        sql1.append(" )");

        return sql1.toString();
    }

    /**
     * 获得小于指定时间的列表
     *
     * @return
     */
    public List<Activity> getNewsList(String time) {
        List<Activity> list = new ArrayList<Activity>();
        Cursor cur = null;
        try {
            // Default query, used when time is null or empty: the 20 rows with the latest
            // download_time.
            String sql = "SELECT * FROM NEWS  ORDER BY " + DOWNLOADTIME + " DESC limit 0,20";
            String[] args = null;
            if (StringUtils.isNotEmpty(time)) {
                // With a time, only rows whose download_time sorts before it are returned; the
                // column is text, so values compare character by character and "9" sorts after
                // "10".
                sql = "SELECT * FROM NEWS WHERE " + DOWNLOADTIME + "<? " + "ORDER BY " + DOWNLOADTIME + " DESC limit 0,20";
                args = new String[]{time};
            }
            cur = sqlitedb.rawQuery(sql, args);

            if (cur != null) {
                while (cur.moveToNext()) {
                    Activity news = new Activity();

                    // Positional reads skip index 0 (the autoincrement id) and depend on the
                    // column order built in createNewsTable; adding or reordering columns there
                    // would shift every one of these.
                    news.setId(cur.getString(1));
                    news.setName(cur.getString(2));
                    news.setDesc(cur.getString(3));
                    news.setContent(cur.getString(4));
                    news.setLoadTime(cur.getString(5));
                    news.setAuthor(cur.getString(6));
                    news.setPublishTime(cur.getString(7));
                    list.add(news);
                }
            }
        } catch (Exception e) {
            // A failure is only logged, and the rows read before it are still returned.
            Logger.info("\u67e5\u8be2\u65b0\u95fb\u5217\u8868\u5931\u8d25");
        } finally {
            if (cur != null)
                cur.close();
            // Closing the shared handle means this instance cannot run another query, so callers
            // build a new helper for each call.
            sqlitedb.close();
        }
        return list;
    }

    /**
     * 下载后插入表数据
     *
     */
    public void insertTable(List<Activity> list) {

        try {
            // A null list throws here and is caught below; there is no transaction, so a failure
            // part way through leaves the earlier rows already written.
            for (int i = 0; i < list.size(); i++) {
                Activity news = list.get(i);
                ContentValues cv = new ContentValues();

                cv.put(ID_NEWS, news.getId());
                cv.put(TITLE, news.getName());
                cv.put(INTRO, news.getDesc());
                cv.put(CONTENT, news.getContent());
                cv.put(DOWNLOADTIME, news.getLoadTime());
                cv.put(AUTHOR, news.getAuthor());
                cv.put(PUBLISHTIME, news.getPublishTime());

                // Upsert by id_news: an existing row is overwritten with all seven values,
                // otherwise a new row is added, so downloading the same record again does not
                // duplicate it.
                boolean b = checkNews(news.getId());
                if (b) {
                    sqlitedb.update(TABLE_NEWS, cv, ID_NEWS + "=?", new String[]{String.valueOf(news.getId())});
                    Logger.info("\u66f4\u65b0\u6570\u636eok:" + news.getName());
                } else {
                    sqlitedb.insert(TABLE_NEWS, null, cv);
                    Logger.info("\u63d2\u5165\u6570\u636eok:" + news.getName());
                }
            }
        } catch (Exception e) {
            Logger.info("\u63d2\u5165\u6570\u636e\u5931\u8d25");
            e.printStackTrace();
        } finally {
            sqlitedb.close();
        }

    }

    public void updateNews(Activity news) {

        try {
            ContentValues cv = new ContentValues();
            // Only the content column changes; a null news throws on getContent, which is caught
            // and logged, and if no row has a matching id_news nothing is updated.
            cv.put(CONTENT, news.getContent());
            sqlitedb.update(TABLE_NEWS, cv, ID_NEWS + "=?", new String[]{String.valueOf(news.getId())});
            Logger.info("update news ok");

        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("update \u6570\u636e\u5931\u8d25");
        } finally {
            sqlitedb.close();
        }

    }

    /**
     * 检查是否存在记录
     *
     * @param id
     * @return
     */
    private boolean checkNews(String id) {
        int count = 0;
        // This query does not close the database, since insertTable goes on using the same handle
        // for the rest of its list.
        Cursor cur = sqlitedb.rawQuery("SELECT * FROM NEWS WHERE " + ID_NEWS + "=?", new String[]{String.valueOf(id)});
        if (cur != null) {
            count = cur.getCount();
        }
        if (cur != null) {
            cur.close();
        }
        // Any number of matching rows above zero counts as present.
        return count > 0 ? true : false;


    }

    /**
     * 最后一个通知的下载时间
     *
     */
    public String getLast() {
        String result = null;
        Cursor cur = null;
        try {
            // Only the newest download_time is selected, so the loop runs at most once and an
            // empty table leaves null; unlike the other public queries, this one leaves the
            // database open.
            cur = sqlitedb.rawQuery("SELECT " + DOWNLOADTIME + " FROM NEWS ORDER BY " + DOWNLOADTIME + " DESC limit 0,1", null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    Logger.info("getLast  " + cur.getString(0));
                    result = cur.getString(0);
                }
            }
        } catch (Exception e) {
            Logger.info("\u67e5\u8be2\u901a\u77e5\u5217\u8868\u5931\u8d25");
        } finally {
            if (cur != null)
                cur.close();
        }
        return result;
    }

    /**
     * 查询一条新闻
     *
     */
    public Activity getNewsById(String id) {
        Activity news = new Activity();
        Cursor cur = null;
        try {
            cur = sqlitedb.rawQuery("SELECT * FROM NEWS WHERE " + ID_NEWS + "=?", new String[]{String.valueOf(id)});
            // If no row matches, the blank Activity created above is returned, never null; if
            // several rows share the id_news, the last one read fills the object.
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {

                    news.setId(cur.getString(cur.getColumnIndex(ID_NEWS)));
                    news.setName(cur.getString(cur.getColumnIndex(TITLE)));
                    news.setDesc(cur.getString(cur.getColumnIndex(INTRO)));
                    news.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
                    news.setLoadTime(cur.getString(cur.getColumnIndex(DOWNLOADTIME)));
                    news.setAuthor(cur.getString(cur.getColumnIndex(AUTHOR)));
                    news.setPublishTime(cur.getString(cur.getColumnIndex(PUBLISHTIME)));
                }
            }
        } catch (Exception e) {
            Logger.info("\u83b7\u53d6\u65b0\u95fb\u8be6\u60c5\u5931\u8d25");
        } finally {
            if (cur != null)
                cur.close();
            sqlitedb.close();

        }
        return news;
    }

    /**
     * 最新的10条新闻
     *
     */
    public List<Activity> getNewsList() {
        Cursor cur = null;
        List<Activity> list = new ArrayList<Activity>();
        try {
            // Latest 10 rows; columns are looked up by name here, so this query does not depend on
            // column order.
            String sql = "SELECT * FROM NEWS ORDER BY " + DOWNLOADTIME + " DESC limit 0,10";
            cur = sqlitedb.rawQuery(sql, null);

            if (cur != null) {
                while (cur.moveToNext()) {
                    Activity news = new Activity();

                    news.setId(cur.getString(cur.getColumnIndex(ID_NEWS)));
                    news.setName(cur.getString(cur.getColumnIndex(TITLE)));
                    news.setDesc(cur.getString(cur.getColumnIndex(INTRO)));
                    news.setContent(cur.getString(cur.getColumnIndex(CONTENT)));
                    news.setLoadTime(cur.getString(cur.getColumnIndex(DOWNLOADTIME)));
                    news.setAuthor(cur.getString(cur.getColumnIndex(AUTHOR)));
                    news.setPublishTime(cur.getString(cur.getColumnIndex(PUBLISHTIME)));
                    list.add(news);
                }
            }
        } catch (Exception e) {
            Logger.info("\u67e5\u8be2\u65b0\u95fb\u5217\u8868\u5931\u8d25");
        } finally {
            if (cur != null)
                cur.close();
            sqlitedb.close();
        }
        Logger.info("list:" + list.size());
        return list;
    }

    /**
     * 删除所有数据
     */
    public void delete() {

        try {
            // A null where clause removes every row, and the finally block then closes the
            // database like the other writers do.
            sqlitedb.delete("NEWS", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqlitedb.close();
        }
    }
}
