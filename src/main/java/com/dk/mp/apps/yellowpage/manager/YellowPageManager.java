/*
 * Static helpers for the yellow-page contacts feature. They fetch the department list from the
 * network only when a connection is present, read department and person lists from a local
 * database helper, and count the days since the value stored under "contact_time". Each call
 * builds its own database or preferences helper, so the methods keep no state between calls.
 */
package com.dk.mp.apps.yellowpage.manager;

import android.content.Context;
import android.os.Environment;

import com.dk.mp.apps.yellowpage.db.YellowPageDBHelper;
import com.dk.mp.apps.yellowpage.entity.DepartMent;
import com.dk.mp.apps.yellowpage.entity.Person;
import com.dk.mp.apps.yellowpage.http.ConstactsHttpUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：黄页的manager
 */
public class YellowPageManager {



    //下载打开的路径
    private final static String DOWNLOADPATH = Environment
            .getExternalStorageDirectory() + "/mobileschool/download/";

    /**
     * 同步通信录
     *
     * @param context
     * @return
     */
    public static List<DepartMent> synchContacts(Context context) {
        // 检查是否有网络
        boolean checkNet = DeviceUtil.checkNet(context);
        // Starts as an empty list so that callers get an empty list, not null, when there is no
        // network. The network result replaces it otherwise.
        List<DepartMent> list = new ArrayList<DepartMent>();
        if (checkNet) {//有网络连接
            list = ConstactsHttpUtil.synchDepartMent(context);
        }
        return list;
    }


    /**
     * 获取黄页数据
     *
     * @param context
     * @return
     */
    public static List<DepartMent> getContacts(Context context) {
        //封装查询条件
        YellowPageDBHelper helper = new YellowPageDBHelper(context);
        // Read from the local database only, with no network access, so the result reflects
        // whatever the last sync stored.
        List<DepartMent> list = helper.getDepartMentList(context);

        return list;
    }


    /**
     * 读取联系人上次加载时间
     *
     * @param context
     * @return
     */
    public static long getCheckTime(Context context) {
        CoreSharedPreferencesHelper sharedPre = new CoreSharedPreferencesHelper(context);
        // The value stored under "contact_time" is compared against now. How a missing stored
        // value counts depends on TimeUtils.getDaysBetween.
        String time = sharedPre.getValue("contact_time");

        // The current time in epoch milliseconds, turned into a string so it matches the stored
        // value's form.
        String time1 = new Date().getTime() + "";

        //查询时间间隔
        long difference = TimeUtils.getDaysBetween(time, time1);

        return difference;
    }


    /**
     * 通过部门ID获取人员列表
     *
     * @param context
     * @param idDepart
     * @return
     */
    public static List<Person> getPersonListByFepart(Context context, String idDepart) {
        //封装查询条件
        YellowPageDBHelper helper = new YellowPageDBHelper(context);
        // Filtering by department is left entirely to the database helper; idDepart is passed
        // through unchanged.
        List<Person> list = helper.getPersonListByDepart(context, idDepart);

        return list;
    }


}
