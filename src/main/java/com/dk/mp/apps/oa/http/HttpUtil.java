/*
 * Posts login credentials to the server and returns the "data" string from the JSON reply.
 */
package com.dk.mp.apps.oa.http;

import android.content.Context;

import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtil {

	/**服务器登录
	 * @param context
	 * @param username
	 * @param password
	 * @param osType
	 * @return
	 */
	public static String login(Context context, String username, String password, String osType) {
        // The endpoint receives these parameters under the keys uid, psw and osType.
        Map<String, String> params = new HashMap<>();
		params.put("uid", username);
		params.put("psw", password);
		params.put("osType", osType);
		// Stays null if the reply is null or any step throws, so callers must check for null.
		String data = null;
		try {
			JSONObject jsonResult = HttpClientUtil.getJsonByPost(context,"apps/oa/oaLogin", params);
			if (jsonResult != null){
				// getString throws if "data" is absent. The catch below then leaves the result
				// null.
				data=jsonResult.getString("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	  	return data ;
	}
	
}
