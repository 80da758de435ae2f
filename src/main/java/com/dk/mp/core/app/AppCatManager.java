/*
 * Refreshes the category cache from the server when the network is available, and reads it back
 * with one extra catch-all entry added at the end.
 */
package com.dk.mp.core.app;

import android.content.Context;

import com.dk.mp.core.util.Manager;

import java.util.List;

/**
 * 应用分类管理
 */
public class AppCatManager extends Manager {

	public static void initAppCatList(Context context) {
		if(checkNet(context)){
			List<AppCat> typeList=AppCatHttpUtil.getAppCatList(context);
			AppCatDBHelper h = new AppCatDBHelper(context);
			h.insertAppCatList(typeList);
		}
	}

	/**
	 * 查询app的分类
	 * 
	 * @param context
	 * @return
	 */
	public static List<AppCat> getAppCat(Context context) {
		AppCatDBHelper h = new AppCatDBHelper(context);
		List<AppCat> list = h.getAppCat();
		AppCat map = new AppCat();
		// The appended entry has a null id and the name 全部, so it always sorts last regardless of
		// the stored times.
		map.setId(null);
		map.setName("全部");
		list.add(map);
		return list;
	}


}
