/*
 * Manages remote images against an on-disk cache under BASEPICPATH, naming each cached file after
 * StringUtils.filterPath of its full URL. getUrl prefixes relative addresses with the rootUrl
 * resource, read fetches bytes over HttpURLConnection, and save writes them to a file. getBitmap
 * and setImageView combine these, so an image is downloaded once and then decoded from disk.
 * Downloads started from the main thread run on new threads, and results are posted back to the
 * main looper before views are touched.
 */
package com.dk.mp.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Environment;
import android.widget.ImageView;

import com.dk.mp.core.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具：图片缓存目录、下载目录，网络图片下载与显示
 */
public class ImageUtil {
	/** 图片缓存目录 */
	public static String BASEPICPATH = Environment.getExternalStorageDirectory()
			+ File.separator + "czdx" + File.separator + "image" + File.separator;
	/** 附件下载目录 */
	public static String DOWNLOADPATH = Environment.getExternalStorageDirectory()
			+ File.separator + "czdx" + File.separator + "download" + File.separator;

	/**
	 * 按名称取drawable资源id，没有时为0
	 */
	public static int getResource(Context context, String name) {
		// getIdentifier looks the name up among the drawables of this app's own package.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * 下载网络图片，返回图片数据，失败返回null
	 */
	public static byte[] getImage(String url) {
		try {
			return read(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 已缓存的本地图片路径，没有缓存返回null
	 */
	public static String getImagePath(Context context, String url) {
		// The cache file name comes from the full URL, so getUrl runs first to match the name
		// getBitmap stores under.
		File f = new File(BASEPICPATH + StringUtils.filterPath(getUrl(context, url)));
		return f.exists() ? f.getPath() : null;
	}

	/**
	 * 图片保存到 dir+name，返回本地路径；本地没有时下载：主线程上另起线程下载，其他线程上下载完再返回
	 */
	public static String getImageSdcardPath(Context context, String dir, String name,
			final String url) {
		final File f = new File(dir + name);
		if (!f.exists()) {
			final String u = getUrl(context, url);
			Runnable download = new Runnable() {
				@Override
				public void run() {
					try {
						save(u, f);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
			// From the main thread, the path is returned before the file exists. From other
			// threads, the file exists on return unless the download failed.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				new Thread(download).start();
			} else {
				download.run();
			}
		}
		return f.getPath();
	}

	/**
	 * 下载图片到缓存目录
	 */
	public static void downloadCache(String url) throws IOException {
		// Unlike getImagePath, this does not pass the url through getUrl, so it must already be
		// absolute to share a cache file.
		File f = new File(BASEPICPATH + StringUtils.filterPath(url));
		if (!f.exists()) {
			save(url, f);
		}
	}

	/**
	 * 显示网络图片：先显示loading图，后台取缓存或下载，成功显示图片，失败显示error图
	 */
	public static void setImageView(Context context, final ImageView view, String url,
			int loading, final int error) {
		view.setImageResource(loading);
		final String u = getUrl(context, url);
		// Bound to the main looper so the view is only touched on the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bm = null;
				try {
					bm = getBitmap(u);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap bitmap = bm;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						} else {
							view.setImageResource(error);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * 取缓存目录里的图片，没有时先下载到缓存目录
	 */
	static Bitmap getBitmap(String url) throws IOException {
		File f = new File(BASEPICPATH + StringUtils.filterPath(url));
		if (!f.exists()) {
			save(url, f);
		}
		// decodeFile returns null for undecodable data, which setImageView turns into the error
		// image.
		return BitmapFactory.decodeFile(f.getPath());
	}

	/**
	 * 不以http://开头的地址加上服务器根路径
	 */
	static String getUrl(Context context, String url) {
		if (!url.startsWith("http://")) {
			url = context.getResources().getString(R.string.rootUrl) + url;
		}
		return url;
	}

	private static byte[] read(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(60 * 1000);
		try {
			if (conn.getResponseCode() != 200) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int n;
			while ((n = in.read(b)) != -1) {
				out.write(b, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}

	private static void save(String url, File f) throws IOException {
		byte[] data = read(url);
		// Creates the cache or target directory on first use.
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(data);
		out.close();
	}
}
