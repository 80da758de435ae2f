/*
 * Stores and reads app settings as key-value pairs in one private SharedPreferences file, opening
 * it afresh on every call so each method stands alone. Login data is kept as one comma-joined
 * string under "user", and getUser splits it back into an array whose first two slots are account
 * and password. getUserInfo combines two stored entries: it parses the JSON saved under
 * "user_info" into a User through the static getUser, then copies the password from the "user"
 * entry. Writes use commit, so each setter has saved its value before it returns.
 */
package com.dk.mp.core.sqlite;

import android.content.Context;
import android.content.SharedPreferences;

import com.dk.mp.core.entity.User;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 值存储对象类
 * 
 */
public class CoreSharedPreferencesHelper {
	/**
	 * All methods open this same file, so a key written by any setter can also be read back
	 * through getValue.
	 */
	private static final String PREFS_NAME = "com.dk.mp.db";
	private Context context;
	
	public CoreSharedPreferencesHelper(Context context) {
		this.context = context;
	}


	public void setValue(String key,String value){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
        editor.putString(key,value);
        editor.commit();
	}
	
	public String getValue(String key){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Returns null when the key was never written.
		String value = settings.getString(key, null);
		return value;
	}
	
	public String[] getUser(){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String user = settings.getString("user", null);
		// 只记录账号，不记录密码
		Logger.info("get user"+(user!=null?user.split(",")[0]:null));
		// After setUser("a","p") this yields {"a","p"}; the four-argument setUser adds photo and
		// user name as slots 2 and 3.
		return user!=null?user.split(","):null;
	}
	
	public void setUser(String user,String psw){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
        editor.putString("user", user+","+psw);
        Logger.info("save user"+user);
        editor.commit();
	}
	
	public void setUser(String user,String psw,String photo,String userName){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
        editor.putString("user", user+","+psw+","+photo+","+userName);
        editor.commit();
	}
	
	public void cleanUser(){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
        // Putting a null string removes the key, so getUser returns null afterwards.
        editor.putString("user",null);
        editor.commit();
	}
	
	public void setIdSession(String idSession){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
        editor.putString("idSession", idSession);
        editor.commit();
	}
	
	public String getIdSession(){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String idSession = settings.getString("idSession", null);
		return idSession;
	}
	
	public void setIdPush(String idPush){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
        editor.putString("idPush", idPush);
        editor.commit();
	}
	
	public String getIdPush(){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String idPush = settings.getString("idPush", null);
		return idPush;
	}
	
	public void setMyAppList(List<String> list){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    // Each entry is wrapped in single quotes and joined by commas, so ["a","b"] is stored as
	    // 'a','b'; an empty list stores an empty string, not null.
	    StringBuffer sb = new StringBuffer();
		for(int i=0;i<list.size();i++){
			if(i==0) {
				sb.append("'"+list.get(i)+"'");
			} else {
				sb.append(",");
				sb.append("'"+list.get(i)+"'");
			}
	    }
	    editor.putString("applist", sb.toString());
	    Logger.info("setAppListOfThis:"+sb.toString());
	    editor.commit();
	}
	
	public String getMyAppList(){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String applist = settings.getString("applist", null);
		return applist;
	}
	
	public User getUserInfo(){
		CoreSharedPreferencesHelper helper  = new CoreSharedPreferencesHelper(context);
		String s = helper.getValue("user_info");
		Logger.info("用户信息:"+s);
		User user = null;
		if(s!=null){
			try {
				JSONObject obj = new JSONObject(s);
				if(obj!=null){
					// Expects {"jsonp":{"code":200,"data":{...}}}; a missing "jsonp" throws and is
					// caught, and any code other than 200 leaves the result null.
					obj = obj.getJSONObject("jsonp");
					if(obj.getInt("code") == 200){
						user = new User();
						user = CoreSharedPreferencesHelper.getUser(obj.getJSONObject("data"));
						// The password comes from slot 1 of the "user" entry and is set only when
						// both stored entries are present.
						String[] u = helper.getUser();
						if (user != null && u != null) {
							user.setPsw(u[1]);
						}
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return user;
	}
	
	/**
	 * Every key except "role" is required: if any is absent, getString throws and the whole result
	 * becomes null; "role" is skipped when it is missing or JSON null.
	 */
	public static User getUser(JSONObject object){
		User user = new User();
		try {
			user.setIdUser(object.getString("userId"));
			user.setNameUser(object.getString("userName"));
			user.setPhoto(object.getString("photo"));
			user.setCity(object.getString("city"));
			user.setEmail(object.getString("email"));
			user.setMobile(object.getString("mobileNum"));
			if(!object.isNull("role")){
				user.setRole(object.getString("role"));
			}
			
			// Department, class and specialty pass through StringUtils.checkEmpty before they are
			// stored on the User.
			user.setXueyuan(StringUtils.checkEmpty(object.getString("departMent")));
			user.setBanji(StringUtils.checkEmpty(object.getString("className")));
			user.setZhuanye(StringUtils.checkEmpty(object.getString("specialtyName")));
		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		}
		return user;
	}
	
	public void setInt(String key,int value){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key,value);
        editor.commit();
	}
	
	public int getInt(String key){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Returns -1 when the key is absent, so a stored -1 cannot be told apart from no value.
		int value = settings.getInt(key, -1);
		return value;
	}
}
