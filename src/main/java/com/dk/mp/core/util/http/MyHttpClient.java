/*
 * Lazily builds one DefaultHttpClient on a pooling connection manager and returns that same
 * instance to every caller, HttpTask threads included.
 */
package com.dk.mp.core.util.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * 全应用共用的一个 HttpClient（线程安全的连接池，保留 cookie）
 */
public class MyHttpClient {
	private static DefaultHttpClient httpClient;

	/**
	 * Synchronized so that two threads making the first call at once cannot create two clients.
	 * The pool allows 50 connections in all and 20 per route.
	 */
	public static synchronized DefaultHttpClient getHttpClient() {
		if (httpClient == null) {
			PoolingClientConnectionManager cm = new PoolingClientConnectionManager();
			cm.setMaxTotal(50);
			cm.setDefaultMaxPerRoute(20);
			httpClient = new DefaultHttpClient(cm);
		}
		return httpClient;
	}
}
