/*
 * Holds one request for HttpTask, which reads it on a worker thread. activity must not be null,
 * because the result is delivered through its runOnUiThread. params are used only for POST.
 */
package com.dk.mp.core.util.http;

import android.app.Activity;

import java.util.HashMap;

/**
 * 异步请求的内容：发起的界面、完整地址、参数
 */
public class RequestObject {
	private Activity activity;
	private String url;
	private HashMap<String, String> params;

	public RequestObject(Activity activity, String url, HashMap<String, String> params) {
		this.activity = activity;
		this.url = url;
		this.params = params;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getUrl() {
		return url;
	}

	public HashMap<String, String> getParams() {
		return params;
	}
}
