/*
 * Sends one HTTP GET or form-encoded POST on a new thread through the shared MyHttpClient and
 * parses the response body as a JSON object. The result goes back to the requesting Activity on
 * the UI thread in a Message: its what is the caller's code and its obj is the JSONObject, or
 * null. Only an Activity that implements Handler.Callback receives it; otherwise the result is
 * dropped.
 */
package com.dk.mp.core.util.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 异步请求：在线程中发送请求，结果（JSONObject，失败为 null）以 what 发回界面；
 * 界面需实现 Handler.Callback
 */
public class HttpTask {
	public static final int REQUEST_TYPE_GET = 0;
	public static final int REQUEST_TYPE_POST = 1;

	/**
	 * Any type other than REQUEST_TYPE_POST is sent as a GET, and params are read only for POST.
	 */
	public void start(final RequestObject obj, final int what, final int type) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject json = null;
				try {
					HttpUriRequest request;
					if (type == REQUEST_TYPE_POST) {
						HttpPost post = new HttpPost(obj.getUrl());
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						for (Map.Entry<String, String> entry : obj.getParams().entrySet()) {
							params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
						}
						post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
						request = post;
					} else {
						request = new HttpGet(obj.getUrl());
					}
					request.addHeader("user-agent", "android");
					HttpResponse response = MyHttpClient.getHttpClient().execute(request);
					// Every failure is caught here, including a network error, a body that is not
					// JSON, or null params on a POST, and json is left null.
					json = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The message has no target Handler. It is passed straight to handleMessage rather
				// than queued.
				final Message msg = Message.obtain(null, what, json);
				final Activity activity = obj.getActivity();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (activity instanceof Handler.Callback) {
							((Handler.Callback) activity).handleMessage(msg);
						}
					}
				});
			}
		}).start();
	}
}
