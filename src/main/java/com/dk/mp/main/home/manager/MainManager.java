/*
 * Keeps the local slide table in step with the server in two stages. initList downloads the slide
 * list for a given image width and hands the parsed entries, without bodies, to SlideDBHelper.
 * getSlideDetail reads one slide from that table and downloads its body only when it is still
 * empty. Both read the payload from the "data" member of the "jsonp" object and swallow network
 * and parse errors, so callers only see what reached the database.
 */
package com.dk.mp.main.home.manager;

import android.content.Context;

import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.Manager;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.main.home.db.SlideDBHelper;
import com.dk.mp.main.home.entity.SlideNews;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页幻灯片
 */
public class MainManager extends Manager {

	/**
	 * 从服务器获取幻灯片列表并保存到本地数据库
	 * 
	 * @param context
	 * @param width 图片宽度(屏幕宽度的三分之一)
	 */
	public void initList(Context context, int width) {
		// Created before the request, so the database write below still runs when the request
		// fails, possibly with an empty list.
		List<SlideNews> list = new ArrayList<SlideNews>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "home/homeService/getSlide?width=" + width);
			if (json != null) {
				JSONArray array = json.getJSONObject("jsonp").getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					// Each item has its own try, so an entry missing a key such as "loadTime" is
					// skipped while the rest are still saved.
					try {
						SlideNews slide = new SlideNews();
						slide.setIdSlide(item.getString("id"));
						slide.setTitle(item.getString("title"));
						slide.setImage(item.getString("img"));
						slide.setAuthor(item.getString("author"));
						slide.setPublishtime(item.getString("publishTime"));
						slide.setLoadtime(item.getString("loadTime"));
						list.add(slide);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.info("initSlideList:" + list.size());
		new SlideDBHelper(context).insertTable(list);
	}

	/**
	 * 加载幻灯片详情：先取本地，本地没有正文且有网络时从服务器获取并保存
	 * 
	 * @param context
	 * @param id 幻灯片ID
	 * @return 没有正文时返回null
	 */
	public static SlideNews getSlideDetail(Context context, String id) {
		SlideNews slide = new SlideDBHelper(context).getDetailById(id);
		// The server is asked only when the stored body is empty and the device is online; a body
		// already saved is returned without any request.
		if (!StringUtils.isNotEmpty(slide.getContent()) && DeviceUtil.checkNet(context)) {
			try {
				JSONObject json = HttpClientUtil.getJsonByGet(context, "home/homeService/getSlideDetail?id=" + id);
				if (json != null) {
					JSONObject data = json.getJSONObject("jsonp").getJSONObject("data");
					slide.setIdSlide(id);
					slide.setContent(data.getString("content"));
					new SlideDBHelper(context).updateSlide(slide);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Covers both an offline device and a failed request: with no body the caller gets null
		// rather than a slide it cannot show.
		if (!StringUtils.isNotEmpty(slide.getContent())) {
			slide = null;
		}
		return slide;
	}
}
