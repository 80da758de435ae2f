/*
 * Shows a web page inside a WebView, taking its title and URL from the launching Intent and
 * keeping a loading bar up until the page finishes. onCreate wires the on-screen back button and
 * then calls loadurl. loadurl sets up the WebView, sends the stored session id as a request
 * header, and hands downloads to another app. Both the back button and the hardware back key step
 * back through the WebView history first, and close the activity only when there is no earlier
 * page.
 */
package com.dk.mp.apps.ky.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
@TargetApi(8)
public class KyWebActivity extends MyActivity {

	private LinearLayout progressbar;
	private WebView mWebView;
	private Context context = this;// 上下文环境


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ky_webview);
		String title = getIntent().getStringExtra("title");// 得到标题
		mWebView = (WebView) findViewById(R.id.webview);
		progressbar = (LinearLayout) findViewById(R.id.progressbar);
		setTitle(title);
			// findViewById returns null when the layout has no back view, and the resulting
			// exception is caught here, so the page still loads without the button.
			try {
				Button back = (Button) findViewById(R.id.back);
				back.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (mWebView.canGoBack()) {
							mWebView.goBack(); // goBack()表示返回WebView的上一页面
						}else{
							finish();
						}
					}
				});
			} catch (Exception e) {

			}
		loadurl();// 加载url
	}

	// 加载url
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void loadurl() {
		// Everything below runs only when checkNet reports a connection; otherwise the progress
		// bar stays hidden and nothing is loaded.
		if (DeviceUtil.checkNet(context)) {
			progressbar.setVisibility(View.VISIBLE);
			String url = getIntent().getStringExtra("url");
			Logger.info("url:" + url);
			WebSettings webSetting = mWebView.getSettings();
			webSetting.setJavaScriptEnabled(true);
			webSetting.setLightTouchEnabled(true);
			webSetting.setSupportZoom(false);
			// The JavaScript bridge named "android" is registered only on API 17 and above.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				mWebView.addJavascriptInterface(this, "android");
			}

			mWebView.setVisibility(View.VISIBLE);
			mWebView.requestFocus();
			Map<String, String> extraHeaders = new HashMap<String, String>();
			CoreSharedPreferencesHelper helper=new CoreSharedPreferencesHelper(context);
			extraHeaders.put("idSession",helper.getIdSession());
			// The idSession header carries the session id stored in shared preferences along with
			// the first request for this URL.
			mWebView.loadUrl(url, extraHeaders);
			mWebView.setWebChromeClient(new WebChromeClient()); // 处理JS消息等
			mWebView.setDownloadListener(new DownloadListener() {

				@Override
				public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
					// The WebView does not save downloads itself; the download URL is opened with
					// an ACTION_VIEW Intent, so whichever app handles that link receives it.
					Uri uria = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW,
							uria);
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When there is history, the back key is consumed after going back one page; with no
		// history the activity finishes, and the event still goes to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is hidden only when progress reaches 100, so a partly loaded page keeps it
			// visible.
			if(newProgress==100){
				progressbar.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
