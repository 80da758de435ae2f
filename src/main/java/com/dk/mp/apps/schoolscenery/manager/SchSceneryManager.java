/*
 * Ties the scenery feature's network calls to the local cache. An upload sends the file first and
 * posts the image data only after an HTTP 200. List loading fetches from the server and stores the
 * result through SchSceneryDBHelper. A new helper is built for each database step because each
 * helper method closes its database when done.
 */
package com.dk.mp.apps.schoolscenery.manager;

import android.content.Context;

import com.dk.mp.apps.schoolscenery.db.SchSceneryDBHelper;
import com.dk.mp.apps.schoolscenery.entity.Image;
import com.dk.mp.apps.schoolscenery.entity.Type;
import com.dk.mp.apps.schoolscenery.http.SchSceneryHttpUtil;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.util.http.UploadFile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SchSceneryManager {
	/**
	 * Returns null on success, otherwise an error text. The UUID file name keeps uploads from
	 * colliding, and the returned file id becomes the image's id.
	 */
	public static String uploadImage(Context context, String path, Image image) {
		UploadFile uf = HttpClientUtil.upload(context, path, "schoolscenery",
				image.getIdType(), UUID.randomUUID().toString() + ".jpg");
		String errMsg = null;
		if (uf != null) {
			if (uf.getCode() == 200) {

				image.setId(uf.getFileId());
				boolean result = SchSceneryHttpUtil
						.uploadImage(context, image);
				if (result) {
				} else {
					errMsg = "上传校园风光失败";
				}

			} else {
				errMsg = uf.getMsg();
			}
		} else {
			errMsg = "上传图片失败";
		}
		return errMsg;
	}
	
	
	/**
	 * 拼图片
	 */
	public static String formatImage(List<Image> list) {
		// Joins with commas and no trailing separator, so images a, b, c give "a,b,c" and an empty
		// list gives "".
		StringBuffer id = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				id.append(list.get(i).getImage());
			} else {
				id.append(",").append(list.get(i).getImage());
			}
		}
		return id.toString();
	}
	
		
	/**
	 * 拼图片Name
	 */
	public static String formatName(List<Image> list) {
		StringBuffer id = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				id.append(list.get(i).getName());
			} else {
				id.append(",").append(list.get(i).getName());
			}
		}
		return id.toString();
	}	
	
	
	/**
	 * 获取风光分类列表
	 */
	public static List<Type> getTypeList(Context context) { 
		List<Type> list = new ArrayList<Type>();
		// Offline, the cached categories are returned. Online, new ones are stored first, and the
		// result is still read back from the database.
		if (DeviceUtil.checkNet(context)) {
			list = SchSceneryHttpUtil.getTypeList(context);
			SchSceneryDBHelper helper = new SchSceneryDBHelper(context);
			helper.insertImgType(list);
		}
		SchSceneryDBHelper helper = new SchSceneryDBHelper(context);
		list = helper.getImageTypeList();
		return list;
	}
	
	
	
	/***
	 * 获取更新列表并存入本地
	 * 
	 * @param type
	 *            分类
	 * @param firstTime
	 *            时间
	 */
	public static List<Image> updateList(Context context,String type,
			String firstTime) {
		Logger.info("updateList time:" + firstTime);
		// 获得风光数据
		PageMsg p = SchSceneryHttpUtil.getUpdateList(context, type, firstTime);
	
		// More than one page of updates clears this category's cache before inserting, so the
		// cache is replaced instead of added to.
		if (p.getTotalPages() > 1) {
			SchSceneryDBHelper helper = new SchSceneryDBHelper(context);
			helper.delete(type); // 删除旧的数据
		}
		SchSceneryDBHelper helper = new SchSceneryDBHelper(context);
		helper.insertImg(p.getList());

		Logger.info("updateList  p.getList():" + p.getList().size());
		return p.getList();
	}
}
