/*
 * Calls the news endpoints through HttpClientUtil and turns their JSON into News and Type objects;
 * every response is read under jsonp.data. The two list calls go through getPage, which builds a
 * PageMsg, and every news object goes through the strict getNewsByJSONObject. Exceptions are
 * caught and printed, so callers receive empty lists or null and never an exception.
 */
package com.dk.mp.apps.news.http;

import android.content.Context;

import com.dk.mp.apps.news.entity.News;
import com.dk.mp.apps.news.entity.Type;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新闻网络请求
 */
public class NewsHttpUtil {

	/**
	 * 获取某分类比firstTime新的新闻，分类为空时不分类，firstTime为空时取最新一页
	 * 
	 * @param context
	 * @param typeId 分类ID
	 * @param firstTime 最新一条新闻的更新时间
	 * @return 总页数和新闻列表，失败时列表为空
	 */
	public static PageMsg updateNewsList(Context context, String typeId, String firstTime) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("idType", typeId);
		params.put("firstTime", firstTime);
		// The totalPages from this endpoint is kept; NewsManager treats a value above 1 as a sign
		// that the local cache is too far behind, and clears it.
		return getPage(context, "apps/news/list", params);
	}

	/**
	 * 获取某分类比lastTime早的新闻(下一页)，lastTime为空时取最新一页
	 * 
	 * @param context
	 * @param typeId 分类ID
	 * @param lastTime 最后一条新闻的更新时间
	 * @param size 条数
	 * @return 新闻列表，失败时为空
	 */
	@SuppressWarnings("unchecked")
	public static List<News> getNewsList(Context context, String typeId, String lastTime, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("idType", typeId);
		params.put("lastTime", lastTime);
		// size lets a caller ask only for the rows missing from a local page: with 13 rows cached,
		// NewsManager asks for 20 - 13 = 7.
		params.put("size", String.valueOf(size));
		// Only the list is returned; the page count from this endpoint is dropped.
		return getPage(context, "apps/news/pageList", params).getList();
	}

	/**
	 * 请求一页新闻：jsonp.data 的 totalPages 和 list
	 */
	private static PageMsg getPage(Context context, String url, Map<String, String> params) {
		// setList is always reached, because the catch block does not return, so the PageMsg
		// carries a list that is empty on failure.
		PageMsg p = new PageMsg();
		List<News> list = new ArrayList<News>();
		try {
			JSONObject json = HttpClientUtil.getJsonByPost(context, url, params);
			if (json != null) {
				JSONObject data = json.getJSONObject("jsonp").getJSONObject("data");
				// The page count is set before the list is parsed, so a failure in reading list
				// can leave a page count next to an empty list.
				p.setTotalPages(data.getLong("totalPages"));
				JSONArray array = data.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					News news = getNewsByJSONObject(array.getJSONObject(i));
					// Items missing a field come back null and are skipped, so one bad entry does
					// not drop the rest of the page.
					if (news != null) {
						list.add(news);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		p.setList(list);
		return p;
	}

	/**
	 * 获取新闻分类
	 * 
	 * @param context
	 * @return 分类列表，失败时为空
	 */
	public static List<Type> getType(Context context) {
		List<Type> list = new ArrayList<Type>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/news/type");
			if (json != null) {
				// Here data is the array itself, unlike the list endpoints where it is an object
				// holding list; an exception partway returns the categories parsed so far.
				JSONArray array = json.getJSONObject("jsonp").getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					Type type = new Type();
					type.setId(array.getJSONObject(i).getString("id"));
					type.setName(array.getJSONObject(i).getString("name"));
					list.add(type);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取新闻详情
	 * 
	 * @param context
	 * @param id 新闻ID
	 * @return 失败时返回null
	 */
	public static News getNewsDetail(Context context, String id) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", id);
			JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/news/detail", params);
			if (json != null) {
				Logger.info(json.toString());
				// The same strict parser is used, so a detail that lacks any field, imageList
				// included, gives null.
				return getNewsByJSONObject(json.getJSONObject("jsonp").getJSONObject("data"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解析一条新闻，缺少任一字段时返回null
	 */
	private static News getNewsByJSONObject(JSONObject object) {
		// getString and getJSONArray throw when a key is missing, so every field is required; the
		// partly filled News is dropped by setting it to null.
		News news = new News();
		try {
			news.setId(object.getString("id"));
			news.setIdType(object.getString("idType"));
			news.setName(object.getString("name"));
			news.setAuthor(object.getString("author"));
			news.setPublishTime(object.getString("publishTime"));
			news.setContent(object.getString("content"));
			news.setDesc(object.getString("desc"));
			news.setLoadTime(object.getString("loadTime"));
			JSONArray images = object.getJSONArray("imageList");
			for (int i = 0; i < images.length(); i++) {
				news.getImageList().add(images.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
			news = null;
		}
		return news;
	}
}
