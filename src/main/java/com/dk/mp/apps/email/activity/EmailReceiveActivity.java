/*
 * Fetches mailbox details on a worker thread, then shows the mailbox web page in a WebView and
 * downloads attachments that the page links to. getToken checks the network and starts the fetch,
 * which then posts message -1 to handler. On the main thread, handler calls loadurl or reports an
 * error. loadurl sets up the WebView and a download listener. That listener builds a local path
 * from the link's filename parameter and passes it to download, which opens the saved file on
 * success. The emailInfo and filename fields are written on worker threads and read later on the
 * main thread.
 */
package com.dk.mp.apps.email.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dk.mp.apps.email.utils.EmailHttp;
import com.dk.mp.apps.email.utils.EmailInfo;
import com.dk.mp.apps.email.utils.EmailUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.FileUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.ProgressDialogUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.UUID;

/**
 * 收信界面
 *
 */
public class EmailReceiveActivity extends MyActivity {
	private WebView mWebView;
	/**
	 * Holds the activity itself so anonymous listeners and threads can reach it where `this` would
	 * mean the inner object.
	 */
	private Context context = this;
	private CoreSharedPreferencesHelper helper;
	private EmailInfo emailInfo;
	private LinearLayout neterror;
	/**
	 * Local path of the attachment being downloaded, replaced each time a download starts.
	 */
	private String filename; 
	private ProgressBar progressbar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.core_webview);
		helper = new CoreSharedPreferencesHelper(this);
		mWebView = (WebView)findViewById(R.id.webview);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		setTitle("我的邮箱");
		neterror = (LinearLayout) findViewById(R.id.nonetwork);
		// Tapping the no-network panel reruns the whole fetch-and-load sequence.
		neterror.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getToken();
			}
		});
		// If the layout has no back button, findViewById returns null and the exception from
		// setOnClickListener is swallowed so setup still finishes.
		try {
			Button back = (Button)findViewById(R.id.back);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						EmailReceiveActivity.this.finish();
					}
				}
			});
		} catch (Exception e) {}
		getToken();
				
	}
	
	/**
	 * With no network, no dialog is shown: only the error panel replaces the WebView. Otherwise
	 * the dialog stays up until handler receives message -1.
	 */
	private void getToken() {
		if(DeviceUtil.checkNet(this)){
			showProgressDialog(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					emailInfo = EmailHttp.getEmailUrl(context);
					EmailUtil.getUnReaderCount(context);
					handler.sendEmptyMessage(-1);
				}
			}).start();
		}else{
			neterror.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Created during construction, so its messages run on the main thread. -1 means the fetch
	 * finished and 1 means the attachment link had no filename. Every message hides the progress
	 * dialog.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==-1){
				if(emailInfo!=null){
					loadurl();
				}else{
					showMessage("您的邮箱信息有误");
				}
			}else if(msg.what==0){
				
			}else if(msg.what==1){
				showMessage("下载附件失败");
			}
			
			hideProgressDialog();
		}
	};
	
	/**
	 * Runs only after handler has confirmed that emailInfo is non-null.
	 */
	private void loadurl(){
		this.neterror.setVisibility(View.GONE);
		WebSettings webSetting = mWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setLightTouchEnabled(true);//视觉上的反馈
		webSetting.setSupportZoom(false);//放大缩小
		mWebView.setHapticFeedbackEnabled(false); //关闭触感反馈
		mWebView.setVisibility(View.VISIBLE);
		mWebView.requestFocus(); 
		mWebView.loadUrl(emailInfo.getEmail_url());
		WebViewClient client = new HttpWebViewClient();
		WebChromeClient chrome = new WebChromeClient();
		mWebView.setWebViewClient(client);
		mWebView.setWebChromeClient(chrome);
		mWebView.setDownloadListener(new DownloadListener(){
			@Override
			public void onDownloadStart(final String url, String userAgent,String contentDisposition, String mimetype,long contentLength) {
				if(DeviceUtil.checkNet(context)){
					showProgressDialog(context);
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Logger.info("下载链接："+url);
								Map<String, String> mapRequest = FileUtil.URLRequest(url);
								filename = mapRequest.get("filename");
								Logger.info("下载文件名1："+filename);
								if(StringUtils.isNotEmpty(filename)){
									// For example, filename "a%20b.pdf" decodes to "a b.pdf".
									// getName drops any directory part, and a random UUID is
									// prefixed with no separator, giving DOWNLOADPATH + uuid + "a
									// b.pdf".
									filename = ImageUtil.DOWNLOADPATH+UUID.randomUUID().toString()+new File(URLDecoder.decode(filename, "UTF-8")).getName();
									Logger.info("下载文件名："+filename);
									String host = Uri.parse(url).getHost();
									// The access token is added only when the link's host equals
									// the mailbox page's host, ignoring case. Links to other hosts
									// are fetched unchanged.
									if (host != null && host.equalsIgnoreCase(Uri.parse(emailInfo.getEmail_url()).getHost())) {
										download(url+"&access_token="+emailInfo.getAccessToken(),filename);
									} else {
										download(url,filename);
									}
								}else{
									handler.sendEmptyMessage(1);
								}
							} catch (IOException e) {
								e.printStackTrace();
								hideProgressDialog();
							}
						}
					}).start();
				}
			}
		});
	}
	
	/**
	 * 下载
	 * @param Url
	 * @param path
	 */
	private void download(String Url, final String path) {
		HttpUtils http = new HttpUtils();
		Logger.info("path==="+path);
		// Uses the xUtils download flags: resume is on and auto-rename is off, so the UUID-based
		// path is used as given.
		http.download(Url, path, true, false, new RequestCallBack<File>() {
			@Override
			public void onStart() {
				Logger.info("conn...");
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				Logger.info(current + "/" + total);
			}
			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				ProgressDialogUtil.getIntence(context).dismissDialog();
				Logger.info("下载成功:" + path);
				// Opens the saved file with whatever intent FileUtil.openFile builds for that
				// path.
				context.startActivity(FileUtil.openFile(path));
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ProgressDialogUtil.getIntence(context).dismissDialog();
				showMessage("下载附件失败");
			}
		});
	}
	
	/**
	 * The back key first steps back through WebView history. Only when there is none does it
	 * broadcast "updateEmailCount" and close the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			BroadcastUtil.sendBroadcast(context, "updateEmailCount");
			this.finish();
			flag = super.onKeyDown(keyCode, event);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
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
	
	/**
	 * Hides the bar at 100%. Any other value shows the bar if hidden and sets it; for example, 40
	 * shows the bar at 40.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			
			if (newProgress == 100) {
				progressbar.setVisibility(View.GONE);
			} else {
				if (progressbar.getVisibility() == View.GONE){
					progressbar.setVisibility(View.VISIBLE);
				}
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	
}
