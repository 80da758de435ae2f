/*
 * Turns a home-screen app entry into a screen launch, using the Activity passed to the
 * constructor. checkApp is the entry point. It starts an installed APK when the entry has a
 * package name. Otherwise it reads the entry's lock flag through CoreSharedPreferencesHelper and
 * either opens LockActivity or picks a target. The target is a web view via startUrlActivity when
 * the entry has a URL, or an in-app screen via startActivity, which maps the entry id to a fully
 * qualified class name. startActivity and checkApp print and swallow any exception, so a failed
 * launch leaves the user on the current screen.
 */
package com.dk.mp.core.app;

import android.app.Activity;
import android.content.Intent;

import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.locus.LockActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;

/**
 * 应用跳转工具类
 *
 */
public class AppUtil {
	/**
	 * Serves both as the package context for setClassName and as the launcher of every intent, so
	 * it must stay valid while this helper is in use.
	 */
	private Activity context;
	
	public AppUtil(Activity context){
		this.context = context;
	}
	
	/**
	 * 启动应用功能
	 * 
	 * @param id 应用标识
	 * @param folgOpen	打开方式(1=应用内跳转;2=建设中)
	 * @param title 应用名称
	 */
	public void startActivity(String id,String folgOpen,String title){
		Logger.info("跳转id====="+id+" "+folgOpen);
		try{ 
			// The title extra is set before the mode check, so both the in-app and the
			// under-construction screens receive it.
			Intent intent = new Intent();
			intent.putExtra("title", title);
			// Mode "1" picks the class by exact string match on id; an id with no matching branch
			// still reaches the launch below with no target class set.
			if("1".equals(folgOpen)){
				if("60000".equals(id)) {
					intent.setClassName(context,"com.dk.mp.apps.map.SchoolMapActivity");
				}else if("1500000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.querysalary.SalaryTabActivity");
				}else if("200000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.schoolscenery.ui.SchSceneryTypeActivity");
				}else if("3600000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.coursestats.CoursestatsTabActivity");
				}else if("2400000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.examapply.ExamListActivity");
				}else if("3000000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.executebudget.ExecutebudgetMainActivity");
				}else if("1800000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.exam.ExamActivity");
				}else if("2000000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.teachinfo.TeachInfoActivity");
				}else if("3100000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.contacts.ContactsListActivity");
				}else if("3400000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.employment.EmploymentActivity");
				}else if("3800000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.classyellowpage.ClassYellowpageActivity");
				}else if("800000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.statics.activity.LeaveStaticActivity");
				}else if("700000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.leave.activity.LeaveActivity");
				}else if("3700000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.library.ui.LibraryActivity");
				}else if("3300000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.paymentcount.PaymentCountActivity");
				}else if("3200000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.paymentdetail.PaymentDetailMainActivity");
				}else if("1700000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.queryevalteacher.ValTeacherActivity");
				}else if("500000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.welstats.WelcomeStatsActivity");
				}else if("600000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.welcome.activity.WelStudentActivity");
				}else if("2100000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.auxiliaryteach.AuxiliaryTeachActivity");
				}else if("2200000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.coursechoose.CoursechooseTabActivity");
				}else if("3500000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.bus.BusLinesActivity");
				}else if("400000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.queryscore.ui.ScoreMainActivity");
				}else if("1100000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.schiofo.SchIntroTabActivity");
				}else if("900000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.yellowpage.YellowPageActivity");
				}else if("100000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.news.NewsTabActivity");
				}else if("1200000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.notice.NoticeListActivity");
				}else if("1600000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.curriculum.ui.CurriculumActivity");
				}else if("1300000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.schoolcard.ui.CardActivity");
				}else if("1900000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.invigilate.InvigilateActivity");
				}else if("666666".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.teacher.TeacherActivity");
				}else if("888888".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.lose.activity.MainActivity");
				}else if("65357".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.student.StudentActivity");
				}else if("3900000".equals(id)){
					intent.setClassName(context,"com.dk.mp.apps.oa.activity.MainActivity");
				}else if("4000000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.schedule.activity.RcapActivity");
				}else if("909090".equals(id)){
					intent.setClassName(context, "com.dk.edu.fleamarket.ui.MainActivity");
				}else if("4100000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.collegenews.NewsListActivity");
				}else if("4200000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.email.activity.EmailReceiveActivity");
				}else if("4700000".equals(id)){
					CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
					// This branch drops the intent built above and targets HttpWebActivity
					// directly. It passes the account id from the stored user info and the
					// password at index 1 of the comma-split stored login. If either stored value
					// is absent, the lookup throws and the catch below ends the launch.
					intent = new Intent(context, HttpWebActivity.class);
					intent.putExtra("username",helper.getUserInfo().getIdUser());
					intent.putExtra("password", helper.getUser()[1]);
				}else if("4800000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.week.activity.WeekMainActivity");
				}else if("5300000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.activity.ActivityListActivity");
				}else if("5400000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.jiuye.JiuYeTabActivity");
				}else if("5500000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.oanotice.OANoticeTabActivity");
				}else if("5700000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.push.PushMainActivity");
				}else if("5000000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.teacherarchives.ui.MainActivity");
				}else if("4900000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.ky.activity.KyMainActivity");
				}else if("6300000".equals(id)){
					intent.setClassName(context, "com.dk.mp.apps.kynum.activity.KynumActivity");
				} else if ("5600000".equals(id)) {
					intent.setClassName(context, "com.dk.apps.personnum.activity.PersonNumActivity");
				}
				// The new-task flag is added after the branch chain, so it applies to every mode-1
				// intent, including the replaced 4700000 one.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}else if("2".equals(folgOpen)){
				//建设中
				intent.setClass(context, HttpWebActivity.class);
				// Mode "2" always shows the same bundled asset page in the web view; any mode
				// other than "1" or "2" launches nothing.
				intent.putExtra("url", "file:///android_asset/www/jianshezhong.html");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}catch(Exception e){
			// Exceptions are only printed; callers get no signal that the launch failed.
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示应用内容(APP或者H5)
	 * @param app
	 */
	public void checkApp(App app) {
		try{
			// An installed package takes priority, and the lock flag, URL and id are not consulted
			// for such entries.
			if(StringUtils.isNotEmpty(app.getPackageName())){
				//启动APK
				ApkManager.startApkActivity(context, app.getPackageName());
			}else{
				//查看该应用是否需要解锁后打开
				CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
				// Lock flags are stored per app under "lock_" plus the id; for example, id 700000
				// reads key lock_700000.
				String lockValue = helper.getValue("lock_"+app.getId());
				//判断应用是否需要解锁
				if(lockValue == null || "false".equals(lockValue)){
					// Any stored value other than null or "false" counts as locked. Id 4700000
					// goes to the web view even when its URL is empty, so from here it never
					// reaches the credential-passing branch of startActivity.
					if("4700000".equals(app.getId())){
						startUrlActivity(app.getUrl(),app.getName());
					}else if(StringUtils.isNotEmpty(app.getUrl())){
						startUrlActivity(app.getUrl(),app.getName());
					}else{
						//打开应用内跳转功能
						this.startActivity(app.getId(),app.getFlag_open(),app.getName());
					}
				}else{
					//弹出解锁框
					Intent intent = new Intent(context, LockActivity.class);
					// LockActivity receives the url, title, open mode and id, which is everything
					// needed to repeat the launch after verification.
					intent.putExtra("action", "vertify");
					intent.putExtra("url", app.getUrl());
					intent.putExtra("title", app.getName());
					intent.putExtra("flagopen", app.getFlag_open());
					intent.putExtra("title", app.getName());
					intent.putExtra("id", app.getId());
					// Unlike startActivity, this launch adds no new-task flag and relies on the
					// context being an Activity.
					context.startActivity(intent);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * H5打开
	 * @param url
	 * @param name
	 */
	public void startUrlActivity(String url,String name){
		Logger.info("startUrlActivity===="+url);
		// The web view receives only the title and URL. No new-task flag is added, which works
		// because context is an Activity.
		Intent intent = new Intent(context, HttpWebActivity.class);
		intent.putExtra("title", name);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
}
