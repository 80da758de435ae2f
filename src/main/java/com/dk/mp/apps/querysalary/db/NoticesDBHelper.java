/*
 * Stores finance notices in a local SQLite table and serves them back to the notice screens. The
 * constructor opens one writable connection kept in sqlitedb, and every method works on it.
 * insertNotice, getNoticeList, getDetail, saveRead, updateNotice and delete close that connection
 * in finally, so each instance supports one such call, made last; checkExsit, getCountOfNotRead
 * and getLast leave it open and can come first. Status 1 marks a notice unread and 0 read.
 */
package com.dk.mp.apps.querysalary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.querysalary.entity.Notice;
import com.dk.mp.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class NoticesDBHelper extends SQLiteOpenHelper {
    private SQLiteDatabase sqlitedb;
    private static final String TABLE_FNOTICE = "table_fnotice";
    private static final String ID_NOTICE = "id_notice";
    private static final String NAME = "name";
    private static final String AUTHOR = "author";
    private static final String CONTENT = "content";
    private static final String PUBLISHTIME = "time";
    private static final String DESC = "desc";
    private static final String STATUS = "status";
    private static final String LOADTIME = "loadtime";
    //字段的索引
    private static final int ID_NOTICE_CLUM =1;
    private static final int NAME_CLUM =2;
    private static final int AUTHOR_CLUM =3;
    private static final int CONTENT_CLUM =4;
    private static final int STATUS_CLUM =5;
    private static final int LOADTIME_CLUM =6;
    private static final int TIME_CLUM =7;
    private static final int DESC_CLUM =8;

    public NoticesDBHelper(Context context) {
        // Version 1 with an empty onUpgrade: a schema change needs a new version and upgrade code,
        // since CREATE TABLE IF NOT EXISTS will not alter an existing table.
        super(context, "com.dk.mp.db.caiwu.notice", null, 1);
        sqlitedb=getWritableDatabase();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createNoticeTable());
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * 创建通知表
     */
    public static String createNoticeTable(){
    	StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS table_fnotice");
    	sql.append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
    	sql.append(",id_notice text");
    	sql.append(",name text");
    	sql.append(",author text");
    	sql.append(",content text");
    	sql.append(",status INTEGER");
    	sql.append(",loadtime text");
    	sql.append(",time text");
    	sql.append(",desc text");
    	sql.append(" )");
        return sql.toString();
    }

    /**
     * 通知列表项的插入方法
     */
    public void insertNotice(List<Notice> list){
        try{
            for(Notice ap :list){
                ContentValues cv=new ContentValues();
                cv.put(ID_NOTICE,ap.getId());
                cv.put(NAME,ap.getName()==null?"":ap.getName());
                cv.put(AUTHOR,ap.getAuthor()==null?"":ap.getAuthor());
                cv.put(STATUS,1);
                cv.put(LOADTIME,ap.getLoadTime()==null?"":ap.getLoadTime());
                cv.put(PUBLISHTIME,ap.getPublishTime()==null?"":ap.getPublishTime());
                cv.put(DESC,ap.getDesc()==null?"":ap.getDesc());
                if(checkExsit(ap.getId())){//存在，修改
                    sqlitedb.update(TABLE_FNOTICE,cv,ID_NOTICE + "=?",new String[]{ap.getId()});
                }else{//新增
                    sqlitedb.insert(TABLE_FNOTICE,null,cv);
                }
                Logger.info("insertNotice:"+ap.getName()+","+ap.getLoadTime());
            }
        }catch(Exception e){
            e.printStackTrace();
            Logger.info("插入应用数据失败");
        }finally{
            sqlitedb.close();
        }

    }

    /**
     * True when at least one row has this id_notice; duplicates are not rejected here, so the
     * upsert in insertNotice is what keeps ids unique.
     */
    private boolean checkExsit(String id) {
        String sql = "SELECT * FROM "+TABLE_FNOTICE+" WHERE "+ID_NOTICE+"=?";
        Cursor cur=sqlitedb.rawQuery(sql, new String[]{String.valueOf(id)});
        boolean exists = cur!=null&&cur.getCount()>0;
        if(cur!=null)cur.close();
        return exists;
    }

    /**
     * Counts unread rows, those with status 1; returns 0 when the cursor is null.
     */
    public int getCountOfNotRead(){
        String sql = "SELECT * FROM "+TABLE_FNOTICE+" WHERE "+STATUS+"=1";
        int count = 0;
        Cursor cur=sqlitedb.rawQuery(sql, null);
        if(cur!=null){
            count = cur.getCount();
            cur.close();
        }
        return count;
    }

    /**
     * Returns at most 100 notices, newest loadtime first; loadtime is text, so the order is string
     * order. Content is not filled here, and on error the list holds whatever was read before the
     * failure.
     */
    public List<Notice> getNoticeList(Context context){
        List<Notice> list=new ArrayList<Notice>();
        Cursor cur=null;
        try{
            String sql = "SELECT * FROM "+TABLE_FNOTICE+" " +
                    " ORDER BY "+LOADTIME+" DESC limit 0,100";
            cur=sqlitedb.rawQuery(sql, null);
            if(cur!=null){
                while(cur.moveToNext()){
                    Notice notice=new Notice();
                    notice.setId(cur.getString(ID_NOTICE_CLUM));
                    notice.setName(cur.getString(NAME_CLUM));
                    notice.setAuthor(cur.getString(AUTHOR_CLUM));
                    notice.setPublishTime(cur.getString(TIME_CLUM));
                    notice.setStatus(cur.getInt(STATUS_CLUM));
                    notice.setDesc(cur.getString(DESC_CLUM));
                    notice.setLoadTime(cur.getString(LOADTIME_CLUM));
                    list.add(notice);
                }
            }
        }catch(Exception e){
            Logger.info("查询校园风光分类列表失败");
        }finally{
            if(cur!=null)cur.close();
            sqlitedb.close();
        }

        return list;
    }

    /**
     * Always returns a Notice: fields stay unset when the id is not found or the query fails, and
     * if several rows match, the last one read wins.
     */
    public Notice getDetail(Context context,String id){
        Notice notice=new Notice();
        Cursor cur = null;
        try{
            String sql = "SELECT * FROM "+TABLE_FNOTICE+" WHERE "+ID_NOTICE+"=?";
            cur=sqlitedb.rawQuery(sql, new String[]{String.valueOf(id)});
            if(cur.getCount()>0){
                while(cur.moveToNext()){
                    notice.setId(cur.getString(ID_NOTICE_CLUM));
                    notice.setName(cur.getString(NAME_CLUM));
                    notice.setAuthor(cur.getString(AUTHOR_CLUM));
                    notice.setPublishTime(cur.getString(TIME_CLUM));
                    notice.setStatus(cur.getInt(STATUS_CLUM));
                    notice.setDesc(cur.getString(DESC_CLUM));
                    notice.setLoadTime(cur.getString(LOADTIME_CLUM));
                    notice.setContent(cur.getString(CONTENT_CLUM));
                }
            }
            Logger.info("getDetail:" + notice.getName() + "," + notice.getContent());
        }catch(Exception e){
            Logger.info("获取通知详情失败");
        }finally{
            if(cur!=null)cur.close();
            sqlitedb.close();
        }

        return notice;
    }

    /**
     * Marks one notice read by setting status to 0; an unknown id updates nothing.
     */
    public void saveRead(Context context,String id){
        try{
            ContentValues cv=new ContentValues();
            cv.put(STATUS,0);
            sqlitedb.update(TABLE_FNOTICE,cv,ID_NOTICE + "=?",new String[]{id});
        }catch(Exception e){
            e.printStackTrace();
            Logger.info("插入应用数据失败");
        }finally{
            sqlitedb.close();
        }
    }

    /**
     * Writes only the content column, the one insertNotice leaves out, for the row with this
     * notice's id.
     */
    public void updateNotice(Notice notice){
        try{
        	 ContentValues cv=new ContentValues();
             cv.put(CONTENT,notice.getContent());
            sqlitedb.update(TABLE_FNOTICE, cv,ID_NOTICE+"=?",new String[]{String.valueOf(notice.getId())});
        }catch(Exception e){
            e.printStackTrace();
            Logger.info("update 数据失败");
        }finally{
            sqlitedb.close();
        }

    }
    
    /**
     * 得到最新时间
     */
    public String getLast() {
    	 String sql = "SELECT "+LOADTIME+" FROM "+TABLE_FNOTICE+" ORDER BY "+LOADTIME+" DESC limit 0,1";
    	Cursor cur = null;
		try{
		    cur=sqlitedb.rawQuery(sql, null);
		    if(cur!=null&&cur.moveToNext()){
		    	Logger.info("getLast  "+cur.getString(0));
		    	return cur.getString(0);
		    }
		}catch(Exception e){
		    Logger.info("查询通知列表失败");
		}finally{
			if(cur!=null)cur.close();
		}

		return null;
    	
    }
    /**
     * Removes every row, since both the where clause and its arguments are null.
     */
    public void delete(){
        try{
        	sqlitedb.delete(TABLE_FNOTICE, null,null);
        	
        }catch(Exception e){
            e.printStackTrace();
            Logger.info("update 数据失败");
        }finally{
            sqlitedb.close();
        }

    }

}
