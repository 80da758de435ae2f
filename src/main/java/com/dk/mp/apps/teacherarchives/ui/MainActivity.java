/*
 * Loads the main archive data once on a worker thread and adds one tab, chosen by the TYPE value
 * in the response, that hosts a detail activity. getData shows a loading dialog, stores the
 * response in the shared map field and sends TYPE as the message code. mHandler runs on the UI
 * thread, dismisses the dialog and builds the tab from that same map, or shows the empty view for
 * code 4. The whole response is wrapped in a SerializableMap under a key the target activity reads
 * back, so these key names must match those activities.
 */
package com.dk.mp.apps.teacherarchives.ui;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dk.mp.apps.teacherarchives.R;
import com.dk.mp.apps.teacherarchives.entity.SerializableMap;
import com.dk.mp.apps.teacherarchives.http.TeacherArchivesHttp;
import com.dk.mp.apps.teacherarchives.util.ProgressDialogUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;

import java.util.Map;

/**
 * 教师档案
 *
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends TabActivity {

    private TabHost tabHost;
    private LinearLayout nodata;
    /**
     * Response of the main data call. The worker thread in getData writes it and mHandler reads it
     * after the message arrives, and it is handed whole to whichever tab opens.
     */
    private Map<String, Object> map;
    private Context context = this;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Dismissed before the switch, so every code, including 4 and unknown ones, closes the
            // dialog that getData opened.
            ProgressDialogUtil.getIntence(context).dismissDialog();
            switch (msg.what) {
                case 1://校领导
                    Intent intent3 = new Intent(MainActivity.this, SchoolLeadershipActivity.class);
                    SerializableMap tmpmap3 = new SerializableMap();
                    tmpmap3.setMap(map);
                    Bundle bundle3 = new Bundle();
                    // SchoolLeadershipActivity reads this bundle key back and takes its rows from
                    // the map's own departType entry.
                    bundle3.putSerializable("departType", tmpmap3);
                    intent3.putExtras(bundle3);
                    tabHost.addTab(tabHost
                            .newTabSpec("1")
                            .setIndicator("1")
                            .setContent(intent3));
                    break;
                case 2:
                    Intent intent2 = new Intent(MainActivity.this, DepartActivity.class);
                    SerializableMap tmpmap2 = new SerializableMap();
                    tmpmap2.setMap(map);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("people", tmpmap2);
                    intent2.putExtras(bundle2);
                    intent2.putExtra("category", 1);
                    tabHost.addTab(tabHost
                            .newTabSpec("2")
                            .setIndicator("2")
                            .setContent(intent2));
                    break;
                case 3://本人信息
                    // Only the personal-info tab hides this activity's top bar.
                    findViewById(R.id.layout_top).setVisibility(View.GONE);
                    Intent intent = new Intent(MainActivity.this, PersonActivity.class);
                    SerializableMap tmpmap = new SerializableMap();
                    tmpmap.setMap(map);
                    Bundle bundle = new Bundle();
                    // PersonActivity treats category "1" as the signed-in user's own data and uses
                    // personInfo without making a request.
                    bundle.putString("category", "1");
                    bundle.putSerializable("personInfo", tmpmap);
                    intent.putExtras(bundle);
                    tabHost.addTab(tabHost
                            .newTabSpec("3")
                            .setIndicator("3")
                            .setContent(intent));
                    break;
                case 4:
                    nodata.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    Intent intent5 = new Intent(MainActivity.this, DepartmentListActivity.class);
                    SerializableMap tmpmap5 = new SerializableMap();
                    tmpmap5.setMap(map);
                    Bundle bundle5 = new Bundle();
                    bundle5.putSerializable("depart", tmpmap5);
                    intent5.putExtras(bundle5);
                    tabHost.addTab(tabHost
                            .newTabSpec("5")
                            .setIndicator("5")
                            .setContent(intent5));
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_jsda_main);
        setTitle("教师档案");
        nodata = (LinearLayout) findViewById(R.id.person_nodata);
        tabHost = getTabHost();
        getData();
    }

    /**
     * 加载数据
     */
    public void getData() {
        // Offline, nothing is fetched and no dialog is shown, so the tab host stays empty.
        if (DeviceUtil.checkNet(context)) {
            ProgressDialogUtil.getIntence(this).onLoading("");
            new Thread(new Runnable() {

                @Override
                public void run() {
                    //调用主界面接口获取数据
                    map = TeacherArchivesHttp.getMainData(context);
                    // TYPE is read as a numeric string matching a handler code; for example "3" is
                    // sent as message 3 and opens the personal-info tab.
                    String type = (String) map.get("TYPE");
                    // An empty response or a missing TYPE shows the empty view. A TYPE that is
                    // present but empty sends no message at all.
                    if (map.isEmpty() || (map.get("TYPE") == null)) {
                        mHandler.sendEmptyMessage(4);
                    } else if (StringUtils.isNotEmpty(type)) {
                        mHandler.sendEmptyMessage(Integer.parseInt(type));
                    }
                }
            }).start();
        }
    }

    /**
     * 设置头部，头部标题，这个看项目需求而定
     *
     * @param title 标题内容
     */
    public void setTitle(String title) {
        // onCreate's call with a string literal lands in this String overload rather than
        // Activity.setTitle(CharSequence). If the title view is missing, the exception is
        // swallowed without logging.
        try {
            TextView mytitle = (TextView) findViewById(R.id.title);
            mytitle.setText(title);
        } catch (Exception e) {
        }

        try {
            // The back button closes this activity; if it cannot be found, the error is only
            // logged.
            Button back = (Button) findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
