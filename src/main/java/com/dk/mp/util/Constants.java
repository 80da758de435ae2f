/*
 * Holds a debug switch and the same czdx database and cache paths as CheckVersionUtil, computed
 * from external storage at class load.
 */
package com.dk.mp.util;

import android.os.Environment;

import java.io.File;

public class Constants {

	// 调试模式
	public static final boolean DEBUG = true;

	// 数据库路径
	public static final String DATABASE_PATH = Environment.getExternalStorageDirectory()+ File.separator + "czdx" + File.separator;
	// 文件缓存路径
	public static final String CACHE_PATH = DATABASE_PATH + "/cache" + "/";

}
