/*
 * DES-encrypts text with key through Des and renders the bytes as upper-case hex, so the result
 * holds only 0-9 and A-F.
 */
package com.dk.mp.core.app;

import com.dk.mp.core.util.encrypt.Des;

/**
 * 图书馆单点登录参数sn的加密
 */
public class Copy {

	/**
	 * 用key对text做DES加密，返回大写十六进制串，可直接放进url参数
	 */
	public static String encode(String text, String key) throws Exception {
		return Des.toHexString(Des.encrypt(text, key)).toUpperCase();
	}
}
