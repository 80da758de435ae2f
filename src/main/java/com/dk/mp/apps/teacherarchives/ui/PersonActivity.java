/*
 * Shows one teacher's archive as six tabs, each a PersonInfoActivity that lists one section of the
 * same data map. The map either arrives ready-made from MainActivity (category "1") or is fetched
 * by staff number from the search screen (category "2"). On both paths it is stored in the map
 * field before mHandler gets a message, and the handler builds every tab from it.
 */
package com.dk.mp.apps.teacherarchives.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dk.mp.apps.teacherarchives.entity.Info;
import com.dk.mp.apps.teacherarchives.entity.SerializableMap;
import com.dk.mp.apps.teacherarchives.http.TeacherArchivesHttp;
import com.dk.mp.apps.teacherarchives.view.AnimTabActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 教师个人档案
 *
 */
public class PersonActivity extends AnimTabActivity {

    /**
     * Holds the section lists under the keys jbxx, gwzw, xlzz, xzjbxx, lxfs and qt. It must be set
     * before mHandler receives any message.
     */
    private SerializableMap map;
    private Context context = this;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent(PersonActivity.this, PersonInfoActivity.class);

            List<Info> list = (List<Info>) map.getMap().get("jbxx");
            Bundle bundle = new Bundle();
            bundle.putSerializable("INFOS", (Serializable) list);
            intent.putExtras(bundle);

            setIndicator("基本信息", 0, intent);

            Intent intent2 = new Intent(PersonActivity.this, PersonInfoActivity.class);
            List<Info> list2 = (List<Info>) map.getMap().get("gwzw");
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("INFOS", (Serializable) list2);
            intent2.putExtras(bundle2);
            setIndicator("岗位职务信息", 1, intent2);

            Intent intent4 = new Intent(PersonActivity.this, PersonInfoActivity.class);
            List<Info> list4 = (List<Info>) map.getMap().get("xlzz");
            Bundle bundle4 = new Bundle();
            bundle4.putSerializable("INFOS", (Serializable) list4);
            intent4.putExtras(bundle4);
            setIndicator("学历资质信息", 2, intent4);

            Intent intent6 = new Intent(PersonActivity.this, PersonInfoActivity.class);
            List<Info> list6 = (List<Info>) map.getMap().get("xzjbxx");
            Bundle bundle6 = new Bundle();
            bundle6.putSerializable("INFOS", (Serializable) list6);
            intent6.putExtras(bundle6);
            setIndicator("薪资基本信息", 3, intent6);

            Intent intent8 = new Intent(PersonActivity.this, PersonInfoActivity.class);
            List<Info> list8 = (List<Info>) map.getMap().get("lxfs");
            Bundle bundle8 = new Bundle();
            bundle8.putSerializable("INFOS", (Serializable) list8);
            intent8.putExtras(bundle8);
            setIndicator("联系方式", 4, intent8);

            Intent intent10 = new Intent(PersonActivity.this, PersonInfoActivity.class);
            List<Info> list10 = (List<Info>) map.getMap().get("qt");
            Bundle bundle10 = new Bundle();
            bundle10.putSerializable("INFOS", (Serializable) list10);
            intent10.putExtras(bundle10);
            setIndicator("其它", 5, intent10);
            initTabWidth();
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String category = bundle.getString("category");
        if ("1".equals(category)) {//从主界面点击直接跳转（只跳转到登录用户信息）
            // Reuses the map passed by MainActivity, so no request is made on this path.
            map = (SerializableMap) bundle.getSerializable("personInfo");
            getData();
        } else if ("2".equals(category)) {//从搜索界面跳转
            String name = bundle.getString("name");
            // The title comes from the search result's name and is set before the data loads.
            setTitle(name);
            String zgh = bundle.getString("zgh");
            getJsxx(zgh);
        }
    }

    /**
     * 加载数据
     */
    public void getData() {
        // The title is the stored user's fourth field when the first field is present; otherwise
        // it is the generic archive title.
        CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(this);
        String[] user = helper.getUser();
        if (user[0] != null) {
            setTitle(user[3]);
        } else {
            setTitle("教师档案");
        }
        // The message is queued rather than handled inline, so the tabs are built after onCreate
        // returns.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 获取教师信息
     */
    public void getJsxx(final String zgh) {
        // Offline, no request is made and no tabs are ever built.
        if (DeviceUtil.checkNet(context)) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    //调用教师信息接口获取数据
                    Map<String, Object> m = TeacherArchivesHttp.getJsxx(context, zgh);
                    // A new wrapper is assigned before the message is sent, so the handler reads
                    // this response.
                    map = new SerializableMap();
                    map.setMap(m);
                    mHandler.sendEmptyMessage(1);
                }
            }).start();
        }
    }

}
