/*
 * Creates the app's single local SQLite database, com.dk.mp.db, by running each feature helper's
 * create-table statement in onCreate.
 */
package com.dk.mp.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.news.db.NewsDBHelper;
import com.dk.mp.apps.notice.db.NoticeDBHelper;
import com.dk.mp.apps.schiofo.db.IntroDBHelper;
import com.dk.mp.apps.schoolscenery.db.SchSceneryDBHelper;
import com.dk.mp.main.home.db.SlideDBHelper;
import com.dk.mp.main.message.db.MessageDBHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "com.dk.mp.db";
	/**
	 * onCreate runs only when the database file does not exist yet; an existing install that sees
	 * a higher VERSION goes to onUpgrade, which here changes nothing.
	 */
	public static final int VERSION = 1;
	
	public MySQLiteOpenHelper(Context context){
		super(context,DATABASE_NAME,null,VERSION);
	}
	
	/**
	 * Slide, message, news, notice, school introduction and scenery tables are all made in one
	 * pass, so a table added here reaches only freshly created databases.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		//创建幻灯图片表
		db.execSQL(SlideDBHelper.createTable());
		
		//创建消息表
		db.execSQL(MessageDBHelper.createTable());
		
		//创建新闻表
		db.execSQL(NewsDBHelper.createNewsTable());
		//创建新闻分类表
		db.execSQL(NewsDBHelper.createNewsTypeTable());
		//创建新闻图片表
		db.execSQL(NewsDBHelper.createNewImgTable());

		//创建通知表
		db.execSQL(NoticeDBHelper.createNoticeTable());
		
		//创建校园简介部门表
		db.execSQL(IntroDBHelper.createDepartTable());
		//创建校史表
		db.execSQL(IntroDBHelper.createHistoryTable());
		//创建校园简介表
		db.execSQL(IntroDBHelper.createSchoolInfoTable());
		
		//创建校园风景图片表
		db.execSQL(SchSceneryDBHelper.createSchoolSceneryImgTable());
		//创建校园风景分类表
		db.execSQL(SchSceneryDBHelper.createSchoolSceneryTypeTable());

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {		
	}
	
}
