package com.dk.mp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.entity.Rcap;
import com.dk.mp.core.activity.dialog.AlarmDialog;
import com.dk.mp.main.NewMpApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MyAlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void saveEvent(String title, Date start) {
        Rcap rcap = new Rcap();
        rcap.setId("r-" + title);
        rcap.setTitle(title);
        rcap.setContent("在行政楼302");
        rcap.setTime_start(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(start));
        rcap.setTime_end(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start.getTime() + 3600000)));
        rcap.setLocation("行政楼302");
        new RcapDBHelper(app).saveList(Collections.singletonList(rcap));
    }

    private void alarmFires() {
        new MyAlarmReceiver().onReceive(app, new Intent(app, MyAlarmReceiver.class));
    }

    @Test
    public void eventStartingThisMinuteOpensTheAlarmDialog() throws Exception {
        if (Calendar.getInstance().get(Calendar.SECOND) >= 58) {
            Thread.sleep(2500); // stay inside one minute between saving and firing
        }
        saveEvent("教研室会议", new Date());
        alarmFires();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmDialog.class.getName(), started.getComponent().getClassName());
        assertEquals("教研室会议", started.getStringExtra("content"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noEventDueStartsNothing() {
        saveEvent("明天的会议", new Date(System.currentTimeMillis() + 24L * 3600000));
        alarmFires();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void applicationSchedulesTheMinuteAlarm() {
        assertTrue(app instanceof NewMpApplication);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(60000, alarm.getIntervalMs());
        assertEquals(MyAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
