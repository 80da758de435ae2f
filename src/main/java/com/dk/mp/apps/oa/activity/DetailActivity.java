/*
 * Shows the HTML passed in the "content" extra inside a WebView. filterHtml first strips width and
 * height attributes and forces every img to full width; the page is then wrapped with a viewport
 * and style and loaded with JavaScript and zoom turned off.
 */
package com.dk.mp.apps.oa.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;

public class DetailActivity extends MyActivity{

	private String content;
	private WebView mWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa_detail_zw);
		setTitle("公文详情");
		content = this.getIntent().getStringExtra("content");
		
		content = filterHtml(content);
		mWebView = (WebView) this.findViewById(R.id.id_html_content);
		
		showData();
	}

	/**
	 * The initial scale of 100 and the device-width viewport, together with the disabled zoom,
	 * keep the page fitted to the screen width.
	 */
	private void showData() {
		mWebView.setInitialScale(100);
		WebSettings webSetting = mWebView.getSettings();
		// 禁用js
		webSetting.setJavaScriptEnabled(false);
		// 关闭缩放控件
		webSetting.setBuiltInZoomControls(false);
		// 关闭轻触模式
		webSetting.setLightTouchEnabled(false);
		webSetting.setSupportZoom(false);

		StringBuffer s = new StringBuffer();
		s.append("<!DOCTYPE HTML ><html><head>");
		s.append("<meta http-equiv='Content-Type' content='text/html; charset=UTF-8'>");
		s.append("<meta name='viewport' content='width=device-width,  initial-scale=1' />");
		s.append(style() + "</head> <body>");
		s.append(content);
		s.append("</body></html>");

		// No base URL is given, so any relative links or image paths in the content have nothing
		// to resolve against.
		mWebView.loadDataWithBaseURL(null, s.toString(), "text/html", "utf-8", null);
	}
	
	/**
	 * Works in three passes. First, every width="..." and height="..." attribute is removed from
	 * every tag, not just img. Next, an existing style on an img is replaced with full width.
	 * Last, img tags without a style get one added. For example, <img src="a.png" width="300">
	 * becomes <img src="a.png" > and then <img src="a.png" style="width:100%;height:auto;" />.
	 */
	public String filterHtml(String html){
		return html
				.replaceAll("width=\".*?\"|height=\".*?\"", "")
				.replaceAll("(<img .*?) style=\".*?\"", "$1 style=\"width:100%;height:auto;\"")
				.replaceAll("(<img\\b(?![^>]*\\sstyle=)[^>]*?)\\s*/?>", "$1 style=\"width:100%;height:auto;\" />");
	}
	
	private String style(){
		StringBuffer s = new StringBuffer();
		s.append("<style type='text/css'>");
		s.append("html,body {margin: 10 auto;}");
		s.append("</style>");
		return s.toString();
	}
}
