/*
 * Stand-in for Bmob's old v3 Android API (cn.bmob.v3.datatype.BmobFile).
 * This is a stand-in: a file is just its name and download URL.
 */
package cn.bmob.v3.datatype;

import android.content.Context;

/**
 * 云端文件
 */
public class BmobFile {
	private String fileName;
	private String url;

	public BmobFile(String fileName, String url) {
		this.fileName = fileName;
		this.url = url;
	}

	/**
	 * 文件的下载地址
	 */
	public String getFileUrl(Context context) {
		return url;
	}
}
