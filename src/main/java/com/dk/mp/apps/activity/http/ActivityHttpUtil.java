/*
 * Fetches activity records from the server's activityRest endpoints through
 * HttpClientUtil.getJsonByGet and turns each JSON record into an Activity with
 * getNewsByJSONObject, which the detail and list calls share. A detail response carries one object
 * under data, getNewsList expects an array under data, and getUpdateNewsList reads data as an
 * object with totalPages and list. Errors are printed, and the caller gets null for a detail or an
 * empty or partial list.
 */
package com.dk.mp.apps.activity.http;

import android.content.Context;

import com.dk.mp.apps.activity.entity.Activity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityHttpUtil {
    /**
     * 加载新闻详情
     *
     * @param context
     * @return
     */
    public static Activity getNewsDetail(Context context, String id) {

        try {
            // A null response or any exception leads to the null return at the end.
            JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/activityRest/getDetail?id=" + id);
            if (s != null) {
                Logger.info(s.toString());

                JSONObject jSONObject = s.getJSONObject("data");
                return getNewsByJSONObject(jSONObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All seven keys are read with getString, which throws when a key is missing, so a record
     * lacking any of them becomes null instead of a half-filled Activity.
     */
    private static Activity getNewsByJSONObject(JSONObject newsObject) {
        Activity a = new Activity();
        try {
            a.setId(newsObject.getString("id"));
            a.setName(newsObject.getString("name"));
            a.setAuthor(newsObject.getString("author"));
            a.setPublishTime(newsObject.getString("publishTime"));
            a.setContent(newsObject.getString("content"));
            a.setDesc(newsObject.getString("desc"));
            a.setLoadTime(newsObject.getString("loadTime"));
        } catch (Exception e) {
            e.printStackTrace();
            a = null;
        }
        return a;
    }

    /**
     * 加载新闻列表
     *
     * @param context
     * @return
     */
    public static List<Activity> getNewsList(Context context, String time, int size) {
        List<Activity> list = new ArrayList<Activity>();
        try {
            // A null time is sent as an empty lastTime parameter.
            JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/activityRest/getList?lastTime=" + (time == null ? "" : time));
            if (s != null) {
                JSONArray array = s.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // Records that fail to parse are skipped, so the result can be shorter than
                    // the array.
                    Activity a = getNewsByJSONObject(array.getJSONObject(i));
                    if (a != null) {
                        list.add(a);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 更新信息列表
     *
     * @param context
     * @return
     */
    public static PageMsg getUpdateNewsList(Context context) {
        PageMsg p = new PageMsg();
        List<Activity> list = new ArrayList<Activity>();
        try {

            // Requests with an empty lastTime, the same request getNewsList sends for a null time.
            JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/activityRest/getList?lastTime=");
            if (s != null) {
                JSONObject json = s.getJSONObject("data");
                // Here data is an object holding the page count and the records under list, not
                // the bare array that getNewsList reads.
                p.setTotalPages(json.getLong("totalPages"));
                JSONArray array = json.getJSONArray("list");
                if (array != null) {

                    for (int i = 0; i < array.length(); i++) {
                        Activity a = getNewsByJSONObject(array.getJSONObject(i));
                        if (a != null) {
                            list.add(a);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The PageMsg is returned even after a failure, carrying whatever records were parsed
        // before it.
        p.setList(list);
        return p;
    }
}
