/*
 * Handles login, session and profile calls by passing server work to UserHttpUtil and keeping a
 * local copy of the credentials in CoreSharedPreferencesHelper. autoLogin reads the saved
 * credentials and sends them through login. On success, login writes the record again, so a
 * successful manual login is what lets later auto-logins work. Throughout, a Login whose
 * getError() is null means success. loginOut clears the application's login flag only when the
 * server call reports success.
 */
package com.dk.mp.core.activity.user;

import android.app.Activity;
import android.content.Context;

import com.dk.mp.core.R;
import com.dk.mp.core.entity.Login;
import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.easemob.chatuidemo.MpApplication;

import org.json.JSONObject;

/**
 * 用户信息管理控制类
 */
public class UserManager {
	
	/**
	 * 判断会话是否有效
	 * @param context
	 * @return
	 */
    public static boolean checkLogin(Context context){   	
		return UserHttpUtil.checkLogin(context);	
    }
    
    /**
     * 自动登录
     * 1.从本地获取保存的用户信息
     * 2.向服务器发送登录信息
     * @param context
     * @return
     */
	public static Login autoLogin(Activity context){
		// A fresh Login with no error is the default result; it is replaced by whatever login
		// returns when saved credentials exist.
		Login login = new Login();
		try {
			CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
			String[] u = helper.getUser();//获取本地保存的用户信息
			Logger.info("autoLogin==================="+u);
			// A null array means nothing was saved; setting an error keeps the rule that callers
			// test getError() for null to detect success.
			if(u !=null){ 
				// The first two array entries are passed as account and password in that order,
				// and a successful call stores them again.
				login  = UserManager.login(context,u[0],u[1]);//登录
			} else {
				login.setError(context.getResources().getString(R.string.login_error));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while reading preferences or logging in becomes the auto-login failure
			// message instead of propagating to the caller.
			login.setError(context.getResources().getString(R.string.loginauto_fail));
		}
		Logger.info("autoLogin  errormsg==================="+login.getError());
		return login;
	}
	
	
    /**
     * 登录
     * @param context
     * @param userName 帐号
     * @param pws 密码
     * @return
     */
	public static Login login(Activity context,String userName,String pws){
		Login login = UserHttpUtil.login(context, userName, pws);//发送登录信息到服务器
		// Only a null error counts as success, so a failed login never overwrites the saved
		// credentials.
		if(login.getError()==null){//登录成功保存到本地
			CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
			try {
				// A failure while saving is only printed, so the caller still gets a successful
				// Login even if nothing was stored.
				helper.setUser(login.getUser().getIdUser(),  login.getUser().getPsw(), login.getUser().getPhoto(), login.getUser().getNameUser());//保存登录信息到本地
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		return login;
	}
	
    /**
     * 获取用户基本信息
     * @param context
     * @param idUser用户ID
     * @return
     */
	public static User getUser(Context context,String idUser){
		return UserHttpUtil.getUser(context, idUser);
	}
	
    /**
     * 修改用户基本信息
     * @param context
     * @param user 用户信息
     * @return
     */
	public static String modifyUser(Context context,User user){		
		return UserHttpUtil.modifyUser(context,user);	
	}
	
    /**
     * 退出登录
     * @param context
     * @return
     */
    public static boolean loginOut(Activity context){
        boolean bool=UserHttpUtil.loginOut(context);
		if(bool){//退出成功后标记为未登录
			
			((MpApplication)context.getApplication()).setLogin(false);
		} 
		return bool;
    }
	
	/**
	 * JSONObject 转 User
	 * @param json
	 * @return
	 */
	public static User getUser(JSONObject json){
		User user = new User();
		try {
			// getString throws when a key is absent, so one missing field sends control to the
			// catch block.
			user.setIdUser(json.getString("userId"));
			user.setNameUser(json.getString("userName"));
			user.setPhoto(json.getString("photo"));
			user.setCity(json.getString("city"));
			user.setEmail(json.getString("email"));
			user.setMobile(json.getString("mobileNum"));
			user.setXueyuan(StringUtils.checkEmpty(json.getString("departMent")));
			user.setBanji(StringUtils.checkEmpty(json.getString("className")));
			user.setZhuanye(StringUtils.checkEmpty(json.getString("specialtyName")));
		} catch (Exception e) {
			e.printStackTrace();
			// The partly filled object is discarded, so a response missing any one of the nine
			// keys yields null and callers must check for it.
			user = null;
		}
		return user;
	}
	
	
}
