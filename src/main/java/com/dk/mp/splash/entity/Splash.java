/*
 * Value holder pairing a splash image address with its caption text.
 */
package com.dk.mp.splash.entity;

/**
 * 启动页图片与文字
 */
public class Splash {
	private String url;//图片地址
	private String text;//文字

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
