/*
 * Receives an alarm broadcast, looks up schedule events whose time matches the current minute, and
 * opens AlarmDialog with the first match's title.
 */
package com.dk.mp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.entity.Rcap;
import com.dk.mp.core.activity.dialog.AlarmDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAlarmReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {

        RcapDBHelper rdb = new RcapDBHelper(context);
        // The lookup key has minute precision, so only events stored with exactly the same
        // yyyy-MM-dd HH:mm text are found; several matches still raise one dialog.
        List<Rcap> lists = rdb.getEventsByTime(getNowTime());
        if(lists.size() > 0 ){
	        Intent intents = new Intent(context, AlarmDialog.class);
			intents.putExtra("content", lists.get(0).getTitle());
			intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如在Service或Receiver内启动Activity，此行代码是必须的
			context.startActivity(intents);
	    }
	}

	  private String getNowTime() {
	        Date now = new Date();
	        SimpleDateFormat hehe = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	        return hehe.format(now);
	    }

}
