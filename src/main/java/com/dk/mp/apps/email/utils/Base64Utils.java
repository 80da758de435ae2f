/*
 * Base64-encodes a string's UTF-8 bytes.
 */
package com.dk.mp.apps.email.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64编码
 */
public class Base64Utils {

	/**
	 * 字符串(UTF-8)的Base64编码，不换行，用 - 和 _ 代替 + 和 /，可直接放在地址参数中
	 */
	public static String getBase64(String str) {
		try {
			return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP | Base64.URL_SAFE);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Every Java platform must support UTF-8, so this null is not reached in practice.
			return null;
		}
	}
}
