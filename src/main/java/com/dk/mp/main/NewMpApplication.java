/*
 * Extends MpApplication startup by setting up the image loader with its default configuration,
 * scheduling a repeating broadcast to MyAlarmReceiver and registering CrashHandler with the
 * application context.
 */
package com.dk.mp.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.dk.mp.util.MyAlarmReceiver;
import com.easemob.chatuidemo.MpApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class NewMpApplication extends MpApplication {
	
	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		//初始化广播接收器
		openBroadcastReceiver();
		
		CrashHandler crashHandler = CrashHandler.getInstance();  
		// 注册crashHandler  
		crashHandler.init(getApplicationContext());
	}
	
	
	private void openBroadcastReceiver(){
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent i = new Intent(this, MyAlarmReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
		// A trigger time of 0 is already past, so the first broadcast fires at once and then
		// repeats every 60000 ms (one minute); RTC does not wake a sleeping device.
		am.setRepeating(AlarmManager.RTC, 0, 60000, pi);
	}
}
