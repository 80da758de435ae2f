package com.dk.mp.core.util;

/**
 * 核心常量
 */
public class CoreConstants {
	/** 应用下载二维码图片 */
	public static String APKIMAGE = ImageUtil.BASEPICPATH + "apkimage.png";
}
