package com.dk.mp.main.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;
import com.dk.mp.main.message.manager.MessageManager;

public class MessageDetailActivity extends MyActivity {
	private Context context = this;

	private String id;

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mp_message_detail);
		this.setTitle(R.string.message_detail);
		this.findView();
		this.id = this.getIntent().getStringExtra("id");
		this.getDetail(this.id);
		// The history list reloads on action.refreshMsm, so it sees this read mark.
		MessageManager.saveRead(this, this.id);
		BroadcastUtil.sendBroadcast(context, "action.refreshMsm");
	}

	private ProgressBar progressbar;
	private TextView name;
	private TextView time;
	private TextView txt;

	private void findView() {
		this.progressbar = (ProgressBar) this.findViewById(R.id.progressbar);
		this.name = (TextView) this.findViewById(R.id.name);
		this.time = (TextView) this.findViewById(R.id.time);
		this.txt = (TextView) this.findViewById(R.id.txt_content);
		this.webView = (WebView) this.findViewById(R.id.web_content);
		// The chrome client drives the progress bar; setting a WebViewClient keeps navigation
		// inside this web view.
		this.webView.setWebChromeClient(new WebChromeClient());
		this.webView.setWebViewClient(new HttpWebViewClient());
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar hides; any lower value shows it again if hidden, so a later page load
			// restores it.
			if (newProgress == 100) {
				progressbar.setVisibility(View.GONE);
			} else {
				if (progressbar.getVisibility() == View.GONE)
					progressbar.setVisibility(View.VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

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

	private com.dk.mp.main.message.entity.Message notice;
	
	public void getDetail(final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				notice =MessageManager.getDetail(MessageDetailActivity.this, id);
				handler.sendEmptyMessage(1);
			}
		}).start();
	}
	
	/**
	 * Built during construction on the main thread, so handleMessage runs there and may touch
	 * views.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// A null fetch result leaves the screen unchanged.
			if(notice != null){
                Logger.info(notice.getId()+" "+notice.getStatus());
                // Status 1 adds an action.refreshCount broadcast to the refreshMsm one sent from
                // onCreate.
                if(notice.getStatus() == 1){
                    Logger.info(notice.getId()+"saveRead");
                    BroadcastUtil.sendBroadcast(context, "action.refreshCount");
                }
				if (StringUtils.isNotEmpty(notice.getContent())) {
					if (notice.getContent().startsWith("http://")
							|| notice.getContent().startsWith("https://")) {
						webView.loadUrl(notice.getContent());
						webView.setVisibility(View.VISIBLE);
						name.setVisibility(View.GONE);
						time.setVisibility(View.GONE);
						findViewById(R.id.line).setVisibility(View.GONE);
					}else if (notice.getContent().startsWith("file:///")){
						webView.loadUrl(notice.getContent());
						webView.setVisibility(View.VISIBLE);
					} else {
						txt.setText(Html.fromHtml(notice.getContent()));
						txt.setVisibility(View.VISIBLE);
					}
					// Name and time are filled in every branch, though the http branch has hidden
					// them.
					name.setText(notice.getName());
					time.setText(StringUtils.checkEmpty(notice.getPublishTime()));
				}
			}
		};
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web view's history first and finishes the activity only when
		// there is none.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return super.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
