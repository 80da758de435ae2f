/*
 * Shows the web page whose address comes in the "url" extra, with a progress bar that is visible
 * while the page loads.
 */
package com.dk.mp.apps.jiuye;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;

/**
 * 就业TAB页：显示地址为url的网页（招聘公告、招聘会）
 */
public class JiuYeListActivity extends MyActivity {
	private WebView mWebView;
	private ProgressBar progressbar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_jiuye);
		mWebView = (WebView) findViewById(R.id.webview);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		// JavaScript is on so script-driven pages work.
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 页面内的链接仍在本页打开
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressbar.setProgress(newProgress);
				// newProgress runs from 0 to 100; the bar is hidden at 100 and shown below it, so
				// loading another page in the same view shows it again.
				progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
			}
		});
		// The address comes only from the starting Intent.
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}
}
