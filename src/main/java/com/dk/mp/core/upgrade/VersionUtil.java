/*
 * Checks a Bmob table for a newer release of the running app and, when one exists, opens
 * UpgradeActivity with its name, download URL and notes; otherwise it can show an up-to-date
 * message. The query runs asynchronously, so the result arrives in the listener after checkVersion
 * has returned.
 */
package com.dk.mp.core.upgrade;

import android.content.Context;
import android.content.Intent;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.entity.T_VERSION;
import com.dk.mp.core.util.DeviceUtil;

import java.util.List;

/**
 * 版本升级 
 */
public class VersionUtil {
	public static String T_VERSION = "T_VERSION";// 表名
	public static final String PACKAGENAME = "PACKAGENAME";// 程序包名
	public static final String ROW_CODE = "ROW_CODE";// 版本号
	
	/** 
	 * 版本检查 
	 * @param activity Context
	 * @param showMsgDialog 是否需要弹出提示信息
	 */
	public static void checkVersion(final Context activity, final boolean showMsgDialog){
		Bmob.initialize(activity, "YOUR_BMOB_APP_ID");
		BmobQuery<T_VERSION> query = new BmobQuery<T_VERSION>();
		// Together these filters keep rows with a higher version code and the same package name,
		// sorted by version code descending and limited to one. The list therefore holds at most
		// the newest newer release: running code 5 with rows 6 and 8 yields only 8.
		query.addWhereGreaterThan(ROW_CODE, DeviceUtil.getVersionCode(activity));// 查询版本大于当前应用版本
		query.addWhereEqualTo(PACKAGENAME, DeviceUtil.getPackage(activity));// 查询相同包名
		query.order("-"+ROW_CODE);// 降序
		query.setLimit(1);
		query.findObjects(activity, new FindListener<T_VERSION>() {

			@Override
			public void onError(int code, String msg) {
			}

			@Override
			public void onSuccess(List<T_VERSION> list) {
				// 如果服务器版本大于当前客户端版本，
				if( list.size() > 0){
				    T_VERSION ver = list.get(0);//取第一条数据
				    Intent it = new Intent(activity, UpgradeActivity.class);
				    it.putExtra("name", ver.getROW_NAME());
				    it.putExtra("url", ver.getROW_FILE_URL().getFileUrl(activity));
				    it.putExtra("info", ver.getROW_INFO());
				    it.putExtra("title", "发现新版本("+ver.getROW_NAME()+")");
				    activity.startActivity(it);
				} else {
					// An empty list means no newer release; the message appears only for checks
					// that asked for it.
					if (showMsgDialog) {// 如果点击弹出提示信息
						MsgDialog.show(activity, "您已经是最新版本");
					}
				}
			}
			
		});
	}
}
