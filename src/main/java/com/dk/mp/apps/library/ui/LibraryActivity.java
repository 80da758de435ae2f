/*
 * Shows the library site in a WebView after signing the user in through a link built from the
 * stored card id and password. onCreate wires up the retry panel, back button and history
 * shortcut, and calls getUrl only when a card id is saved. getUrl builds backUrl on a worker
 * thread and signals the handler, which on the main thread hides the progress dialog and calls
 * loadurl to configure and load the WebView. Back navigation walks the WebView history before
 * closing the activity, and the chrome client drives the progress bar.
 */
package com.dk.mp.apps.library.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.app.Copy;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.framework.R;

@SuppressLint("HandlerLeak")
public class LibraryActivity extends MyActivity {
	private Context context = this;
	private WebView mWebView;
	private LinearLayout neterror;
	private CoreSharedPreferencesHelper share;
	/**
	 * Initial target; getUrl overwrites it with the login link, and if building that throws, this
	 * value is what loadurl opens.
	 */
	private String backUrl = "http://mc.m.5read.com";
	private ProgressBar progressbar;
	private TextView error;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.core_webview);
		mWebView = (WebView) this.findViewById(R.id.webview);
		error = (TextView) this.findViewById(R.id.error);
		share = new CoreSharedPreferencesHelper(context);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		setTitle("图书馆");
		neterror = (LinearLayout) this.findViewById(R.id.nonetwork);
		// Tapping the no-network panel reruns the whole build-link-then-load sequence.
		neterror.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getUrl();
			}
		});
		// The back button lookup and wiring sit in a try block, so a layout without that button is
		// silently tolerated.
		try {
			Button back = (Button) this.findViewById(R.id.back);
			back.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						finish();
					}
				}
			});
		} catch (Exception e) {
		}
		// Without a saved card id there is nothing to sign in with, so the WebView is hidden and a
		// no-records message is shown in its place.
		if (share.getValue("tsg_cardId") != null) {
			getUrl();
		} else {
			mWebView.setVisibility(View.GONE);
			error.setText("没有查询到您的图书信息");
			error.setVisibility(View.VISIBLE);
		}
		this.setRightText("借阅记录",new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,LibraryHistoryActivity.class);
				startActivity(intent);
			}
		});
	}

	public void getUrl() {
		// When offline, no dialog or thread is started here.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(context);
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Logger.info(""+share.getValue("tsg_cardId"));
						// The payload puts the stored card id, password, a fixed group id and
						// today's date in tags, and it is then passed through Copy.encode with a
						// fixed key to form the sn query parameter.
						String sn = "<uid>" + share.getValue("tsg_cardId")+ "</uid><pswd>" + share.getValue("tsg_psw")+ "</pswd><gid>1688</gid><date>" + TimeUtils.getToday()+ "</date>";					
						backUrl = "http://mc.m.5read.com/api/user/loginpoint.jspx?schoolid=1688&sn="+Copy.encode(sn, "SN_KEY_PLACEHOLDER");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Sent even when building the link failed, so the progress dialog is always
					// dismissed and loadurl runs with whatever backUrl holds.
					handler.sendEmptyMessage(1);
				}
			}).start();
		}
	}

	/**
	 * Created on the main thread, so handleMessage runs there and may touch views that the worker
	 * thread must not.
	 */
	private Handler handler =new Handler(){
		public void handleMessage(Message msg) {
			hideProgressDialog();
			loadurl();
		};
	};

	private void loadurl() {
		// Connectivity is checked again because it may have changed while the link was built; if
		// offline, the retry panel replaces the WebView.
		if (DeviceUtil.checkNet(context)) {
			neterror.setVisibility(View.GONE);
			Logger.info("url:" + backUrl);
			WebSettings webSetting = mWebView.getSettings();
			webSetting.setJavaScriptEnabled(true);
			webSetting.setBuiltInZoomControls(false);
			webSetting.setLightTouchEnabled(true);
			webSetting.setSupportZoom(false);
			webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
			mWebView.setHapticFeedbackEnabled(false);
			mWebView.setVisibility(View.VISIBLE);
			mWebView.requestFocus();
			mWebView.loadUrl(backUrl);
			mWebView.setWebViewClient(new HttpWebViewClient());
			mWebView.setWebChromeClient(new WebChromeClient());
			// Downloads are not handled in the WebView; the file URL is handed to whichever app
			// handles ACTION_VIEW for it.
			mWebView.setDownloadListener(new DownloadListener() {
				
				@Override
				public void onDownloadStart(String url, String userAgent,
						String contentDisposition, String mimetype,
						long contentLength) {
					Logger.info("setDownloadListener================="+url);
					Uri uri = Uri.parse(url);  
				      Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				      startActivity(intent);  
					
				}
			});
		} else {
			neterror.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back first steps through WebView history and consumes the key; only with no
		// history left does it finish the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// 网页跳转
	public class HttpWebViewClient extends WebViewClient {

		public boolean shouldOverviewUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) {
			// At 100 the bar is hidden; any lower value re-shows it if hidden and sets its
			// progress, so each new page load brings the bar back.
			if (progress == 100)
				progressbar.setVisibility(View.GONE);
			else {
				if (progressbar.getVisibility() == View.GONE)
					progressbar.setVisibility(View.VISIBLE);
				progressbar.setProgress(progress);
			}
			super.onProgressChanged(view, progress);
		}
	}
}
