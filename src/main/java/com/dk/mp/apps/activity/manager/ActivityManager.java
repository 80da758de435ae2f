/*
 * Combines the local SQLite cache with the server: list pages of 20 are read from ActivityDBHelper
 * first and topped up from ActivityHttpUtil when fewer than 20 rows are cached and checkNet allows
 * it, and downloaded rows are saved back into the cache. Most ActivityDBHelper methods close the
 * database when they finish, so a new helper is built for each database call. Details come from
 * the cache when it holds content and otherwise from the server, with the content written back.
 * Two methods run their downloads on background threads.
 */
package com.dk.mp.apps.activity.manager;

import android.content.Context;

import com.dk.mp.apps.activity.db.ActivityDBHelper;
import com.dk.mp.apps.activity.entity.Activity;
import com.dk.mp.apps.activity.http.ActivityHttpUtil;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.Manager;
import com.dk.mp.core.util.StringUtils;

import java.util.List;

public class ActivityManager extends Manager {

    /**
     * 加载第一页数据
     *
     * @param context
     * @return
     */
    public List<Activity> getFirstPage(Context context) {
        ActivityDBHelper newsDBHelper = new ActivityDBHelper(context);
        List<Activity> list = newsDBHelper.getNewsList(null);
        Logger.info("db:" + list.size());
        // Example: with 12 cached rows and a network, the server is asked for the other 8, after
        // the load time of the last row, which is the oldest because the cache query sorts by
        // download time descending.
        if (list.size() < 20 && checkNet(context)) {
            String time = null;
            if (list.size() > 0) {
                time = list.get(list.size() - 1).getLoadTime();
            }
            List<Activity> temp = ActivityHttpUtil.getNewsList(context, time, 20 - list.size());
            Logger.info("server:" + temp.size());
            // getNewsList closed the first helper's database, so saving needs a new helper.
            ActivityDBHelper newsDBHelper2 = new ActivityDBHelper(context);
            newsDBHelper2.insertTable(temp);
            // Server rows are appended after the cached ones, in the order they were received.
            list.addAll(temp);
        }
        return list;
    }

    /**
     * 更新新闻信息列表内容
     *
     * @param context
     */
    public PageMsg updateNewsList(Context context) {
        ActivityDBHelper newsDBHelper = new ActivityDBHelper(context);
        PageMsg p = ActivityHttpUtil.getUpdateNewsList(context);
        if (p.getTotalPages() > 1) {//当总共大于1页的时候清空表，重新加载
            newsDBHelper.delete();
            // delete() closes the database, so a new helper is needed
            newsDBHelper = new ActivityDBHelper(context);
        }
        // When there is only one page, the table is not cleared and the rows are upserted over the
        // cache, so existing records are kept and refreshed.
        newsDBHelper.insertTable(p.getList());
        Logger.info("updateNewsList :" + p.getList().size());

        return p;
    }

    /**
     * 加载下一页数据
     *
     * @param context
     * @return
     */
    public List<Activity> nextPageNewsList(Context context, String lastTime) {
        ActivityDBHelper newsDBHelper = new ActivityDBHelper(context);
        List<Activity> list = newsDBHelper.getNewsList(lastTime);
        // Same top-up as the first page, but it starts from the caller's lastTime instead of the
        // oldest cached row.
        if (list.size() < 20 && checkNet(context)) {
            List<Activity> temp = ActivityHttpUtil.getNewsList(context, lastTime, 20 - list.size());
            ActivityDBHelper newsDBHelper2 = new ActivityDBHelper(context);
            newsDBHelper2.insertTable(temp);
            list.addAll(temp);
        }
        Logger.info("nextPageNewsList :" + list.size());
        return list;
    }

    /**
     * 加载新闻详情
     *
     * @param context
     * @param id
     * @return
     */
    public static Activity getNewsDetail(Context context, String id) {
        //先判断数据库是否有值
        ActivityDBHelper newsDBHelper = new ActivityDBHelper(context);
        // getNewsById returns an empty Activity rather than null, so a missing cache entry shows
        // up as empty content.
        Activity news = newsDBHelper.getNewsById(id);
        if (!StringUtils.isNotEmpty(news.getContent()) && DeviceUtil.checkNet(context)) {
            Logger.info("NewsDetail from server");
            // The server result replaces the cached object and may be null; only a non-null result
            // is written back, and only its content column.
            news = ActivityHttpUtil.getNewsDetail(context, id);
            if (news != null) {
                ActivityDBHelper newsDBHelper2 = new ActivityDBHelper(context);
                newsDBHelper2.updateNews(news);
            }
        }
        if (news != null) {
            // A null or empty author or publish time becomes an empty string.
            news.setAuthor(StringUtils.isNotEmpty(news.getAuthor()) ? news.getAuthor() : "");
            news.setPublishTime(StringUtils.isNotEmpty(news.getPublishTime()) ? news.getPublishTime() : "");

            // A record that still has no content is returned as null, so callers get either a full
            // detail or nothing.
            if (!StringUtils.isNotEmpty(news.getContent())) {
                news = null;
            }
        }

        return news;
    }

    /**
     * 自动更新新闻内容
     *
     */
    public void aotuGetNewsDetail(final Context context, final List<Activity> list) {
        // Fetches details one after another on a background thread and returns at once; a failed
        // fetch passes null to updateNews, which logs it, and the loop moves on.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    // each update closes the database, so use a fresh helper per item
                    ActivityDBHelper newsDBHelper = new ActivityDBHelper(context);
                    Activity news = ActivityHttpUtil.getNewsDetail(context, list.get(i).getId());
                    newsDBHelper.updateNews(news);
                }
            }
        }.start();


    }

    /**
     * 缓存网络图片
     *
     * @param imgList
     */
    public void saveNetImage(final List<String> imgList) {
        new Thread() {
            @Override
            public void run() {
                // Each download has its own try, so one failing image does not stop the rest.
                for (int i = 0; i < imgList.size(); i++) {
                    try {
                        ImageUtil.downloadCache(imgList.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
