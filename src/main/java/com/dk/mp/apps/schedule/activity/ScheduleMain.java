/*
 * Shows a month calendar grid of schedule events and lets the user swipe between months. Swipes
 * change the month offset jumpMonth, then the activity builds a new CalendarAdapter and asks
 * getTodo for that month's event counts. getTodo uses its in-memory map first, then the server
 * through RcapManager, or the local database when offline. Results reach the adapter through
 * mHander message 0. A tap on a day opens that day's events, and a "rcap_refresh" broadcast
 * reloads the shown month from the local database.
 */
package com.dk.mp.apps.schedule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dk.mp.apps.schedule.R;
import com.dk.mp.apps.schedule.adapter.CalendarAdapter;
import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.http.RcapManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScheduleMain extends MyActivity implements GestureDetector.OnGestureListener {

    /**
     * Receives touches from both the activity and the grid; only onFling acts on them.
     */
    private GestureDetector gestureDetector = null;
    private CalendarAdapter calV = null;
    private GridView gridView = null;
    private TextView topText = null;
    private Context context;
    /**
     * Month offset from today's month that the calendar shows: 0 is the current month, 1 the next.
     * It is static, so its value outlives a single activity instance within the process.
     */
    private static int jumpMonth = 0;
    private static int jumpYear = 0;
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";
    /**
     * Event arrays cached per month offset, keyed by jumpMonth as a string (for example "0" or
     * "-1"), so revisiting a month skips the load.
     */
    Map<String, int[]> map = new HashMap<String, int[]>();

    public ScheduleMain(){
        Date date = new Date();
        // The pattern has no zero padding, so the split parts parse as plain integers (month 3,
        // not 03).
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date);
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_rcap);


        setTitle("日程安排");
        context = this;
        gestureDetector = new GestureDetector(this);
        // The adapter works out which month to show from today's date plus the jump offsets.
        calV = new CalendarAdapter(this, jumpMonth, jumpYear, year_c, month_c,
                day_c);
        addGridView();// 添加一个gridView
        gridView.setAdapter(calV);
        getTodo();

        topText = (TextView) findViewById(R.id.tv_month);
        addTextToTopTextView(topText);

        setRightText("新建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(context, RcapDetailActivity.class);
                intent.putExtra("title","新建日程");
                startActivity(intent);
            }
        });

        // Paired with the unregister in onDestroy, so refreshes only arrive while the activity
        // exists.
        BroadcastUtil.registerReceiver(context, mRefreshBroadcastReceiver, "rcap_refresh");
    }

    @Override
    public void onDestroy(){
        unregisterReceiver(mRefreshBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        boolean isFling = false;
        // A horizontal drag of more than 120 pixels counts as a month change. A leftward drag
        // (start x minus end x above 120) moves forward, a rightward drag moves back, and anything
        // shorter returns false.
        if (e1.getX() - e2.getX() > 120) {

            // Re-fetches the same grid view and re-attaches its listeners before the new adapter
            // is set.
            addGridView();
            jumpMonth++; // 下一個月

            Logger.info("---------------" + jumpMonth + "," + jumpYear + ","
                    + year_c + "," + month_c + "," + day_c);
            calV = new CalendarAdapter(this, jumpMonth, jumpYear, year_c,
                    month_c, day_c);

            gridView.setAdapter(calV);
            addTextToTopTextView(topText);

            getTodo();

            isFling = true;
        } else if (e1.getX() - e2.getX() < -120) {

            addGridView();
            jumpMonth--; // 上一個月

            calV = new CalendarAdapter(this, jumpMonth, jumpYear, year_c,
                    month_c, day_c);

            gridView.setAdapter(calV);
            addTextToTopTextView(topText);

            getTodo();

            isFling = true;
        }
        return isFling;

    }

    /**
     * A cache hit updates the adapter at once. On a miss with network, a background thread fetches
     * the month and posts message 0, with the progress dialog shown until the handler hides it.
     * Offline, the local database is read on the calling thread and the same message is posted.
     */
    private void getTodo(){
        if (map.get(jumpMonth+"") != null){
            int[] events = map.get(jumpMonth+"") ;
            calV.setEvent(events);
        }else {
            if (DeviceUtil.checkNet(context)) {
                showProgressDialog(this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The month key is built from the adapter's shown year and month, as
                        // year-month.
                        int[] events = RcapManager.getIntence().getEventsByMonth(ScheduleMain.this.context, calV.getShowYear() + "-" +calV.getShowMonth());
                        map.put(jumpMonth+"", events);
                        ScheduleMain.this.mHander.sendEmptyMessage(0);
                    }
                }).start();
            }else{
                int[] events = new RcapDBHelper(context).getEventsByMonth(calV.getShowYear() + "-" +calV.getShowMonth());
                map.put(jumpMonth+"", events);
                mHander.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Reads only the local database and overwrites the cached entry for the current offset. The
     * server is not asked, because the broadcast follows local changes.
     */
    private void refresh(){
        int[] events = new RcapDBHelper(context).getEventsByMonth(calV.getShowYear() + "-" + calV.getShowMonth());
        map.put(jumpMonth + "", events);
        mHander.sendEmptyMessage(0);
    }

    private Handler mHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Looks up the entry for jumpMonth as it is when the message is handled.
                    calV.setEvent(map.get(jumpMonth+""));
                    hideProgressDialog();
                    break;
            }
        }
    };

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            // The receiver is registered for this action only; the check guards the refresh call.
            if (i.getAction().equals("rcap_refresh")) {
                refresh();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Writes the shown year and month with the 年 and 月 suffixes and a trailing tab, read from the
     * current adapter. It must run after calV is assigned.
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calV.getShowYear()).append("年")
                .append(calV.getShowMonth()).append("月").append("\t");
        view.setText(textDate);
    }

    /**
     * 初始化日历网格的触摸与点击事件
     */
    private void addGridView() {
        gridView = (GridView) findViewById(R.id.gridview);
        // A transparent selector stops the grid drawing its default highlight on the pressed cell.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnTouchListener(new View.OnTouchListener() {
            // 将gridview中的触摸事件回传给gestureDetector
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without this, the grid would consume the touches and horizontal flings over it
                // would never reach onFling.
                return gestureDetector.onTouchEvent(event);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();
                // Accepts positions from startPosition - 7 through endPosition - 7. For example,
                // with start 10 and end 40, positions 3 to 33 open a day and other cells are
                // ignored.
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // The item text is split at the first dot, and only the part before it is used
                    // as the day number.
                    String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0];
                    // 点击到某个日程显示详细信息
                    String scheduleYear = calV.getShowYear();
                    String scheduleMonth = calV.getShowMonth();
                    Intent intent = new Intent(ScheduleMain.this.context, RcapEventsActivity.class);
                    intent.putExtra("date",scheduleYear+"-"+scheduleMonth+"-"+scheduleDay);
                    intent.putExtra("title",scheduleYear+"年"+scheduleMonth+"月"+scheduleDay+"日");
                    startActivity(intent);
                }
            }
        });
    }

}
