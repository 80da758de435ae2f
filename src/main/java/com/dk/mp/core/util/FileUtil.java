/*
 * Downloads attachments into ImageUtil.DOWNLOADPATH and builds a view intent for a file from its
 * extension's MIME type. Also prunes old files from the image cache and download directories, and
 * splits a URL query into a map.
 */
package com.dk.mp.core.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件工具：附件下载、打开、缓存清理
 */
public class FileUtil {

	/**
	 * 下载文件到 ImageUtil.DOWNLOADPATH + fileName。成功返回0并给handler发what=0，失败返回1并发what=1
	 */
	public static int downFile(String url, String fileName, Handler handler) throws IOException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(60 * 1000);
			// Any status other than 200, redirects included, is a failure: the handler gets 1 and
			// no file is written.
			if (conn.getResponseCode() != 200) {
				Logger.info("downFile fail:" + conn.getResponseCode() + " " + url);
				handler.sendEmptyMessage(1);
				return 1;
			}
			File dir = new File(ImageUtil.DOWNLOADPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(ImageUtil.DOWNLOADPATH + fileName);
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			try {
				byte[] b = new byte[1024];
				int n;
				while ((n = in.read(b)) != -1) {
					out.write(b, 0, n);
				}
				out.flush();
			} catch (IOException e) {
				out.close();
				// 下载不完整的文件不保留
				file.delete();
				throw e;
			}
			out.close();
			in.close();
		} catch (IOException e) {
			// IO failures send 1 to the handler and still rethrow, so the caller gets both the
			// message and the exception.
			handler.sendEmptyMessage(1);
			throw e;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Reached only after the full copy, so what=0 means the file is complete on disk.
		handler.sendEmptyMessage(0);
		return 0;
	}

	/**
	 * 按文件类型打开文件的Intent
	 */
	public static Intent openFile(String path) {
		File file = new File(path);
		String name = file.getName();
		String type = null;
		int index = name.lastIndexOf(".");
		if (index >= 0) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					name.substring(index + 1).toLowerCase());
		}
		if (type == null) {
			type = "*/*";
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type);
		return intent;
	}

	/**
	 * 清除缓存：删除图片缓存目录和下载目录里days天以前的文件，days为0时全部删除
	 */
	public static void delete(int days) {
		// The L on the last factor makes the product a long; days = 7 gives a cutoff 604800000 ms
		// before now.
		long time = System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L;
		deleteFiles(new File(ImageUtil.BASEPICPATH), days, time);
		deleteFiles(new File(ImageUtil.DOWNLOADPATH), days, time);
	}

	private static void deleteFiles(File dir, int days, long time) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteFiles(f, days, time);
			} else if (days == 0 || f.lastModified() < time) {
				f.delete();
			}
		}
	}

	/**
	 * 解析url中的参数为map
	 */
	public static Map<String, String> URLRequest(String url) {
		Map<String, String> map = new HashMap<String, String>();
		int index = url.indexOf("?");
		if (index < 0) {
			return map;
		}
		String[] params = url.substring(index + 1).split("&");
		for (String param : params) {
			// Limit 2 keeps '=' inside a value: "a=b=c" gives a -> "b=c", and a bare "flag" gives
			// flag -> "". Values are not URL-decoded, and a repeated key keeps its last value.
			String[] kv = param.split("=", 2);
			if (kv[0].length() > 0) {
				map.put(kv[0], kv.length > 1 ? kv[1] : "");
			}
		}
		return map;
	}
}
