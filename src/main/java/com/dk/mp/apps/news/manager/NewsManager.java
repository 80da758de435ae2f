/*
 * Coordinates the local cache and the server for news: it reads through NewsDBHelper first, fills
 * gaps from NewsHttpUtil when the network is available, and writes server results back into the
 * cache. Paging uses loadTime: the newest cached value bounds a refresh, and the oldest shown
 * value bounds the next page. Each method creates its own NewsDBHelper; because that helper
 * reopens the database it closed, several calls on one helper can follow each other.
 */
package com.dk.mp.apps.news.manager;

import android.content.Context;

import com.dk.mp.apps.news.db.NewsDBHelper;
import com.dk.mp.apps.news.entity.News;
import com.dk.mp.apps.news.entity.Type;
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
			// A null category asks for all categories; time is null when the table is empty, which
			// asks for the newest page.
			PageMsg pageMsg = NewsHttpUtil.updateNewsList(context, null, time);
			// More than one page of newer items means the cache is dropped instead of being kept
			// with a gap between the old rows and the new ones.
			if (pageMsg.getTotalPages() > 1) {
				helper.delete();
			}
			helper.insertNews(pageMsg.getList());
			Logger.info("initNewsList:" + pageMsg.getList().size());
		}
	}

	/**
	 * 新闻分类：有网络时从服务器获取并保存，返回本地保存的分类(没有时为空)
	 * 
	 * @param context
	 */
	public static List<Type> getType(Context context) {
		if (DeviceUtil.checkNet(context)) {
			List<Type> types = NewsHttpUtil.getType(context);
			// An empty result, which is also what a failed request returns, keeps the saved
			// categories instead of wiping them, since insertType replaces the whole table.
			if (types.size() > 0) {
				new NewsDBHelper(context).insertType(types);
			}
		}
		return new NewsDBHelper(context).getTypeList();
	}

	/**
	 * 某分类的第一页：先取本地，不足20条且有网络时从服务器补足并保存
	 * 
	 * @param context
	 * @param typeId 分类ID
	 */
	public List<News> getFirstPage(Context context, String typeId) {
		return nextPageNewsList(context, typeId, null);
	}

	/**
	 * 某分类比firstTime新的新闻；服务器返回多于一页时先清空本地新闻，再保存
	 * 
	 * @param context
	 * @param typeId 分类ID
	 * @param firstTime 列表中最新一条的更新时间
	 */
	@SuppressWarnings("unchecked")
	public PageMsg updateNewsList(Context context, String typeId, String firstTime) {
		NewsDBHelper helper = new NewsDBHelper(context);
		// The network is not checked here; a failed request gives an empty list, so no items are
		// written.
		PageMsg p = NewsHttpUtil.updateNewsList(context, typeId, firstTime);
		if (p.getTotalPages() > 1) {
			helper.delete();
		}
		helper.insertNews(p.getList());
		Logger.info("updateNewsList:" + p.getList().size());
		return p;
	}

	/**
	 * 某分类比lastTime早的一页：先取本地，不足20条且有网络时从服务器补足并保存
	 * 
	 * @param context
	 * @param typeId 分类ID
	 * @param lastTime 列表中最后一条的更新时间，为空时取第一页
	 */
	public List<News> nextPageNewsList(Context context, String typeId, String lastTime) {
		NewsDBHelper helper = new NewsDBHelper(context);
		List<News> list = helper.getNewsList(typeId, lastTime);
		Logger.info("news from db:" + list.size());
		if (list.size() < 20 && checkNet(context)) {
			// Example: lastTime null with 13 cached rows requests 7 items older than the 13th
			// row's loadTime; with no cached rows, lastTime is sent unchanged.
			String time = lastTime;
			if (list.size() > 0) {
				time = list.get(list.size() - 1).getLoadTime();
			}
			List<News> temp = NewsHttpUtil.getNewsList(context, typeId, time, 20 - list.size());
			Logger.info("news from server:" + temp.size());
			// Server items are cached so that the next request for the same range is answered
			// locally.
			helper.insertNews(temp);
			list.addAll(temp);
		}
		return list;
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
		// A missing row, where getNewsById returns an empty News, or a row without content leads
		// to a server fetch when online.
		if (!StringUtils.isNotEmpty(news.getContent()) && DeviceUtil.checkNet(context)) {
			Logger.info("NewsDetail from server");
			// This replaces the local result; if the request fails, news becomes null.
			news = NewsHttpUtil.getNewsDetail(context, id);
			if (news != null) {
				List<News> list = new ArrayList<News>();
				list.add(news);
				helper.insertNews(list);
			}
		}
		// Turns an offline miss, or a detail whose content is empty, into null, so callers only
		// need to test for null.
		if (news != null && !StringUtils.isNotEmpty(news.getContent())) {
			news = null;
		}
		return news;
	}
}
