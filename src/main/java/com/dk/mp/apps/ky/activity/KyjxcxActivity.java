/*
 * Shows a server page in a WebView: the layout is set, the web view is configured with scripts on
 * and zoom off, and the page under the configured root URL is loaded.
 */
package com.dk.mp.apps.ky.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;

/**
 * 绩效查询
 */
public class KyjxcxActivity extends MyActivity {

	private WebView webview;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kyjxcx);
		setTitle("绩效查询");

		webview = (WebView) findViewById(R.id.kyjxcxwebview);
		WebSettings webSetting = webview.getSettings();
		// Scripts must run for the page to work, and for the interface added below to be reachable
		// from it.
		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setLightTouchEnabled(true);
		webSetting.setSupportZoom(false);
		webview.setHapticFeedbackEnabled(false);
		// On Android 4.2 and later, scripts in the page reach this activity under the name "android".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webview.addJavascriptInterface(this, "android");
		}
		// No separator is added, so the page path is joined directly onto the rootUrl string
		// resource.
		webview.loadUrl(getResources().getString(R.string.rootUrl) + "apps/ky/jxcx");

	}


}
