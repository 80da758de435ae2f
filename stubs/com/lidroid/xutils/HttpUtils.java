/*
 * Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils.
 * This is a stand-in written from the app's callers only: a real HTTP download (HttpURLConnection)
 * on its own thread, with the callbacks on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求
 */
public class HttpUtils {
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 下载文件
	 *
	 * @param url        地址
	 * @param target     保存路径
	 * @param autoResume 文件已有一部分时从断点续传
	 * @param autoRename 按服务器给的文件名（Content-Disposition）保存在同一目录
	 * @param callBack   回调
	 */
	public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
			final RequestCallBack<File> callBack) {
		// Each call starts its own thread and returns nothing to cancel it with, unlike xUtils,
		// whose download returns an HttpHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onStart();
					}
				});
				try {
					File file = new File(target);
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					long done = autoResume && file.exists() ? file.length() : 0;
					if (done > 0) {
						con.setRequestProperty("Range", "bytes=" + done + "-");
					}
					int code = con.getResponseCode();
					if (code >= 300) {
						fail(callBack, new HttpException(code, con.getResponseMessage()), con.getResponseMessage());
						return;
					}
					if (code != HttpURLConnection.HTTP_PARTIAL) {
						done = 0;
					}
					String disposition = con.getHeaderField("Content-Disposition");
					if (autoRename && disposition != null && disposition.contains("filename=")) {
						String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "");
						file = new File(file.getParentFile(), new File(name).getName());
					}
					if (file.getParentFile() != null) {
						file.getParentFile().mkdirs();
					}
					final long total = done + con.getContentLength();
					InputStream in = con.getInputStream();
					OutputStream out = new FileOutputStream(file, done > 0);
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						done += len;
						final long current = done;
						// Progress is posted after every read of up to 8192 bytes, while xUtils
						// limits onLoading calls by the callback's rate.
						handler.post(new Runnable() {
							@Override
							public void run() {
								callBack.onLoading(total, current, false);
							}
						});
					}
					out.close();
					in.close();
					final File result = file;
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(new ResponseInfo<File>(result));
						}
					});
				} catch (IOException e) {
					fail(callBack, new HttpException(e), e.getMessage());
				}
			}
		}).start();
	}

	private void fail(final RequestCallBack<File> callBack, final HttpException error, final String msg) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, msg);
			}
		});
	}
}
