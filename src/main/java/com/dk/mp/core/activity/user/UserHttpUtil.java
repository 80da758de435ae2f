/*
 * Wraps the user-related server calls: session check, login, fetching and editing a profile, and
 * logout. Each call goes through HttpClientUtil and reads a reply whose "jsonp" object carries an
 * integer code, where 200 means success. Any exception, including a missing key, is printed and
 * turned into the method's failure value (false, null or an error text) instead of being thrown.
 * login is the one call with side effects: on success it stores the whole reply under "user_info"
 * and the session id through CoreSharedPreferencesHelper.
 */
package com.dk.mp.core.activity.user;

import android.app.Activity;
import android.content.Context;

import com.dk.mp.core.R;
import com.dk.mp.core.entity.Login;
import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户相关的服务器请求（所有用户相关的地址都在这里）
 */
public class UserHttpUtil {
	/** 会话检查 */
	private static final String URL_CHECK_LOGIN = "home/homeService/checkLogin";
	/** 登录（HttpClientUtil 对此地址不追加 uid/pwd） */
	private static final String URL_LOGIN = "login";
	/** 用户信息 */
	private static final String URL_GET_USER = "home/homeService/getUser";
	/** 修改用户信息 */
	private static final String URL_MODIFY_USER = "home/homeService/modifyUser";
	/** 注销 */
	private static final String URL_LOGIN_OUT = "home/homeService/loginOut";

	/**
	 * 判断会话是否有效
	 * @param context
	 * @return 服务器回答 code 200 为有效
	 */
	public static boolean checkLogin(Context context) {
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, URL_CHECK_LOGIN);
			if (json != null) {
				// getJSONObject and getInt throw when "jsonp" or "code" is absent, and the catch
				// below then yields false.
				return json.getJSONObject("jsonp").getInt("code") == 200;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 登录：成功时保存用户信息(user_info)和会话(idSession)
	 * @param context
	 * @param userId 帐号
	 * @param password 密码
	 * @return 成功时 user 不为空，失败时 error 为提示信息
	 */
	public static Login login(Activity context, String userId, String password) {
		Login login = new Login();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("password", password);
		try {
			JSONObject json = HttpClientUtil.getJsonByPost(context, URL_LOGIN, map);
			if (json == null) {
				login.setError(context.getResources().getString(R.string.server_error));
				return login;
			}
			JSONObject jsonp = json.getJSONObject("jsonp");
			if (jsonp.getInt("code") != 200) {
				// A rejected login uses the server's "msg" text when present and otherwise falls
				// back to the local login_error string.
				login.setError(jsonp.optString("msg", context.getResources().getString(R.string.login_error)));
				return login;
			}
			User user = CoreSharedPreferencesHelper.getUser(jsonp.getJSONObject("data"));
			// A null user from the parser counts as a failed login even though the code was 200.
			if (user == null) {
				login.setError(context.getResources().getString(R.string.login_error));
				return login;
			}
			// The password the caller typed is kept on the returned User; it is not taken from the
			// reply.
			user.setPsw(password);
			CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
			// Stores the full reply with its jsonp wrapper, not only the data object.
			helper.setValue("user_info", json.toString());
			// The session id is optional. When it is absent, this method leaves any stored
			// idSession untouched.
			if (jsonp.has("idSession")) {
				helper.setIdSession(jsonp.getString("idSession"));
			}
			login.setUser(user);
		} catch (Exception e) {
			e.printStackTrace();
			login.setError(context.getResources().getString(R.string.server_error));
		}
		// Runs on every path, so a successful login logs "login error:null".
		Logger.info("login error:" + login.getError());
		return login;
	}

	/**
	 * 获取用户基本信息
	 * @param context
	 * @param idUser 用户ID
	 * @return 失败为 null
	 */
	public static User getUser(Context context, String idUser) {
		try {
			// idUser is appended as given, without URL encoding.
			JSONObject json = HttpClientUtil.getJsonByGet(context, URL_GET_USER + "?idUser=" + idUser);
			if (json != null) {
				return CoreSharedPreferencesHelper.getUser(json.getJSONObject("jsonp").getJSONObject("data"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 修改用户基本信息
	 * @param context
	 * @param user 用户信息
	 * @return 成功为 null，失败为提示信息
	 */
	public static String modifyUser(Context context, User user) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", user.getIdUser());
		map.put("userName", user.getNameUser());
		map.put("photo", user.getPhoto());
		map.put("city", user.getCity());
		map.put("email", user.getEmail());
		map.put("mobileNum", user.getMobile());
		try {
			JSONObject json = HttpClientUtil.getJsonByPost(context, URL_MODIFY_USER, map);
			if (json != null) {
				JSONObject jsonp = json.getJSONObject("jsonp");
				if (jsonp.getInt("code") == 200) {
					return null;
				}
				// A non-200 reply returns the server msg, or the generic server_error text if
				// there is none. A null reply or an exception falls through to server_error below.
				return jsonp.optString("msg", context.getResources().getString(R.string.server_error));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return context.getResources().getString(R.string.server_error);
	}

	/**
	 * 注销会话
	 * @param context
	 * @return 服务器回答 code 200 为成功
	 */
	public static boolean loginOut(Activity context) {
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, URL_LOGIN_OUT);
			if (json != null) {
				return json.getJSONObject("jsonp").getInt("code") == 200;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
