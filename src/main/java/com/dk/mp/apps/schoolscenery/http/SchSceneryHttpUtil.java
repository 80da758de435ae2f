/*
 * Static calls to the scenery service, each turning a JSON reply into entities. getTypeList reads
 * a GET reply. getList and getUpdateList both go through getPage, which posts idType and time plus
 * any extra parameters and reads totalPages and list under jsonp.data. uploadImage posts an
 * image's metadata and reports success from the reply code. Every call catches exceptions and
 * returns an empty result or false instead of throwing.
 */
package com.dk.mp.apps.schoolscenery.http;

import android.content.Context;

import com.dk.mp.apps.schoolscenery.entity.Image;
import com.dk.mp.apps.schoolscenery.entity.Type;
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
 * 校园风光网络请求
 */
public class SchSceneryHttpUtil {

	/**
	 * 获取风光分类列表
	 * 
	 * @return 失败时为空列表
	 */
	public static List<Type> getTypeList(Context context) {
		List<Type> list = new ArrayList<Type>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/schoolscenery/typeList");
			if (json != null) {
				// The array is expected under jsonp.data; a missing key throws, is caught, and the
				// types added so far are returned.
				JSONArray array = json.getJSONObject("jsonp").getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					Type type = new Type();
					type.setId(item.getString("id"));
					type.setName(item.getString("name"));
					type.setImage(item.getString("image"));
					list.add(type);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.info("getTypeList:" + list.size());
		return list;
	}

	/**
	 * 获取一个分类的图片，time为空时取最新的
	 * 
	 * @param idType 分类ID
	 * @param time 时间
	 * @param size 条数
	 * @return 失败时为空列表
	 */
	public static List<Image> getList(Context context, String idType, String time, int size) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("size", String.valueOf(size));
		// Only the list is returned; the total page count read by getPage is dropped.
		return getPage(context, idType, time, params).getList();
	}

	/**
	 * 获取比firstTime新的图片
	 * 
	 * @param type 分类ID
	 * @param firstTime 本地最新一张图片的时间
	 * @return 总页数和图片列表，失败时列表为空
	 */
	public static PageMsg getUpdateList(Context context, String type, String firstTime) {
		// The same request as getList but with an empty map, so no size parameter is sent.
		return getPage(context, type, firstTime, new HashMap<String, String>());
	}

	private static PageMsg getPage(Context context, String idType, String time, Map<String, String> params) {
		PageMsg p = new PageMsg();
		List<Image> list = new ArrayList<Image>();
		try {
			// Writes into the map passed in; both callers supply a new map for each call.
			params.put("idType", idType);
			params.put("time", time);
			JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/schoolscenery/list", params);
			if (json != null) {
				JSONObject data = json.getJSONObject("jsonp").getJSONObject("data");
				// A null reply skips this, leaving totalPages unset and the list empty.
				p.setTotalPages(data.getLong("totalPages"));
				JSONArray array = data.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					Image image = new Image();
					image.setId(item.getString("id"));
					image.setName(item.getString("name"));
					image.setImage(item.getString("image"));
					image.setTime(item.getString("time"));
					image.setLatitude(item.getString("latitude"));
					image.setLongitude(item.getString("longitude"));
					image.setUser(item.getString("user"));
					// idType is copied from the request, not read from the reply.
					image.setIdType(idType);
					list.add(image);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		p.setList(list);
		return p;
	}

	/**
	 * 保存上传的风光图片（图片ID为上传文件的ID）
	 * 
	 * @return 是否成功
	 */
	public static boolean uploadImage(Context context, Image image) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", image.getId());
			params.put("name", image.getName());
			params.put("idType", image.getIdType());
			params.put("latitude", image.getLatitude());
			params.put("longitude", image.getLongitude());
			JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/schoolscenery/upload", params);
			// True only when the reply's jsonp.code is 200; a null reply gives false, and a
			// missing code throws and ends in false below.
			return json != null && json.getJSONObject("jsonp").getInt("code") == 200;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
