package com.dk.mp.apps.news.manager;

import android.content.Context;

import com.dk.mp.apps.news.db.NewsDBHelper;
import com.dk.mp.apps.news.entity.News;
import com.dk.mp.apps.news.http.NewsHttpUtil;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.Manager;
import com.dk.mp.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class NewsManager extends Manager {

	/**
	 * 启动时预加载新闻：取比本地最新一条更新的新闻存入本地；
	 * 服务器返回多于一页时先清空本地新闻
	 * 
	 * @param context
	 */
	public static void initNewsList(Context context) {
		if (DeviceUtil.checkNet(context)) {
			NewsDBHelper helper = new NewsDBHelper(context);
			String time = helper.getLast();
			PageMsg pageMsg = NewsHttpUtil.updateNewsList(context, time);
			if (pageMsg.getTotalPages() > 1) {
				helper.delete();
			}
			helper.insertNews(pageMsg.getList());
			Logger.info("initNewsList:" + pageMsg.getList().size());
		}
	}

	/**
	 * 加载新闻详情：先取本地，本地没有正文且有网络时从服务器获取并保存
	 * 
	 * @param context
	 * @param id 新闻ID
	 * @return 没有正文时返回null
	 */
	public static News getNewsDetail(Context context, String id) {
		NewsDBHelper helper = new NewsDBHelper(context);
		News news = helper.getNewsById(id);
		if (!StringUtils.isNotEmpty(news.getContent()) && DeviceUtil.checkNet(context)) {
			Logger.info("NewsDetail from server");
			news = NewsHttpUtil.getNewsDetail(context, id);
			if (news != null) {
				List<News> list = new ArrayList<News>();
				list.add(news);
				helper.insertNews(list);
			}
		}
		if (news != null && !StringUtils.isNotEmpty(news.getContent())) {
			news = null;
		}
		return news;
	}
}
