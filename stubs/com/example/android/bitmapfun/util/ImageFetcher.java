/*
 * Stand-in for the Android "BitmapFun" sample's com.example.android.bitmapfun.util.ImageFetcher.
 * This is a stand-in written from the app's callers only: it hands its work to Universal Image Loader
 * (its display options; the app loads no image through it).
 */
package com.example.android.bitmapfun.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 网络图片加载，交给 Universal Image Loader
 */
public class ImageFetcher {
	/**
	 * The context and imageSize are ignored in this stub, unlike BitmapFun, whose ImageFetcher
	 * downloads and resizes images.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

	/**
	 * @param imageSize 图片的目标边长（像素），由 Universal Image Loader 按控件大小决定
	 */
	public ImageFetcher(Context context, int imageSize) {
	}

	/**
	 * 加载中显示的图片
	 */
	public void setLoadingImage(int resId) {
		options = new DisplayImageOptions.Builder().cloneFrom(options).showImageOnLoading(resId).build();
	}
}
