/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.util.HanziToPinyin).
 * This is a stand-in: it uses the platform's ICU "Han-Latin" transliteration.
 */
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 汉字转拼音：每个字一个 Token，target 为不带声调的大写拼音
 */
public class HanziToPinyin {
	private static HanziToPinyin instance;

	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static class Token {
		/** 拉丁字符 */
		public static final int LATIN = 1;
		/** 汉字 */
		public static final int PINYIN = 2;
		/** 其他 */
		public static final int UNKNOWN = 3;

		public int type;
		/** 原字符 */
		public String source;
		/** 拼音（汉字）或原字符 */
		public String target;
	}

	public static synchronized HanziToPinyin getInstance() {
		if (instance == null) {
			instance = new HanziToPinyin();
		}
		return instance;
	}

	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			Token token = new Token();
			token.source = String.valueOf(c);
			// Each character becomes its own token here, while Android's HanziToPinyin joins a run
			// of Latin characters into one token.
			if (c < 128) {
				token.type = Token.LATIN;
				token.target = token.source;
			} else if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
				token.type = Token.PINYIN;
				token.target = transliterator.transliterate(token.source).trim().toUpperCase();
			} else {
				token.type = Token.UNKNOWN;
				token.target = token.source;
			}
			tokens.add(token);
		}
		return tokens;
	}
}
