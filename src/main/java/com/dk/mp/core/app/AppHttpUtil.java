/*
 * Fetches the user's app list from home/homeService/listMyApp and turns each element of the
 * jsonp.data array into an App. Each item is parsed in its own try, so an entry missing a key is
 * skipped while the others are kept. A failed request or bad outer structure returns whatever was
 * collected, possibly an empty list but never null.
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
 * 应用查询
 */
public class AppHttpUtil {

	/**
	 * 查询我开启的应用列表
	 * 
	 * @param context
	 * @param idUser
	 */
	public static List<App> myAppList(Context context, String idUser) {
		List<App> apps = new ArrayList<App>();
		try {
			// idUser is added to the query string as given, without encoding.
			JSONObject json = HttpClientUtil.getJsonByGet(context, "home/homeService/listMyApp?idUser=" + idUser);
			if (json != null) {
				JSONArray array = json.getJSONObject("jsonp").getJSONArray("data");
				Logger.info("updateAppList:=========================" + array.toString());
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					App app = new App();
					try {
						app.setId(item.getString("id"));
						app.setName(item.getString("name"));
						app.setIcon(item.getString("icon"));
						app.setIdCat(item.getString("idCat"));
						app.setUrl(item.getString("url"));
						app.setTime(item.getString("timeModify"));
						app.setFlag_open(item.getString("flagOpen"));
						// For a codeApp with the "package_" prefix, the package name is the second
						// part after splitting on underscores; for example, "package_a_b" gives
						// "a". Otherwise the packageName field is used.
						if (item.getString("codeApp").startsWith("package_")) {
							app.setPackageName(item.getString("codeApp").split("_")[1]);
						} else {
							app.setPackageName(item.getString("packageName"));
						}
						apps.add(app);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.info("updateMyAppList:" + apps.size());
		return apps;
	}

}
