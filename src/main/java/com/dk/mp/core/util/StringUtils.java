/*
 * Static string helpers: null checks for display, a rounded percentage, and a URL turned into a
 * string usable as a file name.
 */
package com.dk.mp.core.util;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * 非null且非空串
	 */
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}

	/**
	 * 显示用：null或"null"返回空串
	 */
	public static String checkEmpty(String str) {
		if (str == null || "null".equals(str)) {
			return "";
		}
		return str;
	}

	/**
	 * 百分比：part/total*100，保留scale位小数（四舍五入），total为0时返回0
	 */
	public static double getDouble(int part, int total, int scale) {
		if (total == 0) {
			return 0;
		}
		// Example: part 1, total 3, scale 2 gives 33.333…, which rounds half up to 33.33.
		BigDecimal b = new BigDecimal(part * 100.0 / total);
		return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 由url生成本地文件名：去掉协议头，把路径、参数里的特殊字符换成"_"
	 */
	public static String filterPath(String url) {
		String name = url.replaceFirst("^[a-zA-Z]+://", "");
		return name.replaceAll("[/\\\\:*?\"<>|&=#%]", "_");
	}
}
