/*
 * Encrypts a UTF-8 string into raw DES bytes and renders any byte array as lowercase hex, two
 * characters per byte.
 */
package com.dk.mp.core.util.encrypt;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密（DES/ECB/PKCS5Padding，密钥取key的前8个字节）
 */
public class Des {

	public static byte[] encrypt(String data, String key) throws Exception {
		// DESKeySpec throws InvalidKeyException if the UTF-8 key has fewer than 8 bytes.
		DESKeySpec spec = new DESKeySpec(key.getBytes("UTF-8"));
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(spec);
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		// PKCS5 padding rounds up to the next multiple of 8: 5 bytes give 8, and 8 bytes give 16.
		return cipher.doFinal(data.getBytes("UTF-8"));
	}

	/**
	 * 转成小写十六进制字符串
	 */
	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF maps a negative byte into 0-255, so -1 becomes "ff".
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}
}
