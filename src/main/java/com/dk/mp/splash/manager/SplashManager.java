/*
 * Runs the splash-stage startup work. It delegates auto-login to UserManager, pulls the user's app
 * list into AppDBHelper, and seeds the slide and news tables through MainManager and NewsManager.
 * The version check is split in two: the static overload does the network fetch and JSON parsing,
 * and the instance overload filters its result.
 */
package com.dk.mp.splash.manager;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.dk.mp.apps.news.manager.NewsManager;
import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppDBHelper;
import com.dk.mp.core.app.AppHttpUtil;
import com.dk.mp.core.entity.Login;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.Manager;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.main.home.manager.MainManager;
import com.dk.mp.splash.entity.Version;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashManager extends Manager{

	public static Login autoLogin(Activity context){
		return UserManager.autoLogin(context);
	}
	
	/**
	 * 保存应用列表到本地数据库中
	 * @param context
	 * @param idUser
	 */
	public static void getMyAppList(Context context,String idUser){
		// An empty list leaves the stored apps in place, because reset runs only when the server
		// returned at least one app; insertAppList still runs either way.
		List<App> list = AppHttpUtil.myAppList(context, idUser);
		if(list.size() >0){
		new AppDBHelper(context).reset();
		}
		new AppDBHelper(context).insertAppList(list);
	}
	
	/**
	 * 保存幻灯片列表到本地数据库中
	 * @param context
	 */
	public static void getSlideList(Context context){
		try{
			MainManager mm = new MainManager();
			//屏幕宽度的三分之一
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
			// Integer division of the display width in pixels, so a 1080-pixel-wide screen gives
			// 360.
			int width=(int) (wm.getDefaultDisplay().getWidth()/3);
			//初始化数据库中的图片
			mm.initList(context,width);
		}catch(Exception e){
			e.printStackTrace();
			new ArrayList<>();
		}
	}
	
	/**
	 * 保存新闻列表到本地数据库中
	 * @param context
	 */
	public static void getNewsList(Context context){
		try{
			NewsManager.initNewsList(context);
		}catch(Exception e){
			e.printStackTrace();
			new ArrayList<>();
		}
	}

	
	public Version checkVersion(Context context){
		// The flag argument is passed as false; a typeUpgrade of "0" is mapped to null just like a
		// failed check, so callers see null for both.
		Version uversion = SplashManager.checkVersion(context, false);
		if(uversion == null){
			uversion = null;
		}else{
			if("0".equals(uversion.getTypeUpgrade())){
				uversion = null;
			}
		}
		return uversion;
	}
	/**
	 * 检查版本升级
	 * @param context
	 * @return
	 */
	public static Version checkVersion(Context context,boolean flag){
		Version uversion = null;
		try{
			if (!DeviceUtil.checkNet(context)) {
				return null;
			}
			// The installed version code goes into the path, e.g. code 12 gives
			// version/info/12?platformName=android.
			String url = "version/info/"+DeviceUtil.getVersionCode(context)+"?platformName=android";
			JSONObject json = HttpClientUtil.getJsonByGet(context,url);
			Logger.info("json:"+json);
			if(json!=null){
				uversion = new Version();
				// Fields are read from jsonp.data; a missing key throws, and the catch turns the
				// whole result into null rather than a partly filled Version.
				JSONObject jsonp = json.getJSONObject("jsonp");
				JSONObject data = jsonp.getJSONObject("data");
				uversion.setDescVersion(data.getString("message"));
				uversion.setUrlDownload(data.getString("updateAction"));
				uversion.setTypeUpgrade(data.getString("typeUpgrade"));
				uversion.setCodeVersion(data.getString("codeVersion"));
				uversion.setNameVersion(data.getString("nameVersion"));
			}
		}catch(Exception e){
			e.printStackTrace();
			uversion = null;
		}
		return uversion;
	}
}
