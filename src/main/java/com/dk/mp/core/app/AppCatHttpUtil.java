/*
 * Fetches the app category list from the server and maps each element of jsonp.data to an AppCat.
 */
package com.dk.mp.core.app;

import android.content.Context;

import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用分类查询
 */
public class AppCatHttpUtil {

	/**
	 * 查询应用分类列表
	 * 
	 * @param context
	 * @return 失败时为空列表
	 */
	public static List<AppCat> getAppCatList(Context context) {
		List<AppCat> list = new ArrayList<AppCat>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "home/homeService/listAppCat");
			if (json != null) {
				// A missing key throws and is caught below. The returned list can therefore be
				// partly filled, keeping the items parsed before the bad element.
				JSONArray array = json.getJSONObject("jsonp").getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					AppCat cat = new AppCat();
					cat.setId(item.getString("id"));
					cat.setName(item.getString("name"));
					cat.setTime(item.getString("time"));
					list.add(cat);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.info("getAppCatList:" + list.size());
		return list;
	}
}
